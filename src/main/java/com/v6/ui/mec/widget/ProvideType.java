/*
 * A class annotation kept at runtime that carries a layout id, so code can read a bean's or a
 * binder's row type by reflection.
 */
package com.v6.ui.mec.widget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the row layout a chooser bean is shown with, or a binder binds (the same layout id as its
 * getLayoutId).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProvideType {
    int typeId();
}
