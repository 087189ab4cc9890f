/*
 * A callback with one method, which takes and returns nothing.
 */
package com.cyrozo.ixrodex;

/**
 * An action without arguments or result.
 */
public interface Action0 {
    void call();
}
