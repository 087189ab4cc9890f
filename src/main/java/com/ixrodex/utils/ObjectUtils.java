/*
 * Copies field values from one object into another by reflection, matching fields by name across
 * each class and its superclasses. coverSameField gathers both field lists with allFields and
 * pairs them by name. It checks that the types are compatible through ClassType.equalsType. It
 * then copies a non-null value or, when both sides are null, fills a default through
 * mergeBasicField. A failure on one field is logged and the loop goes on to the next.
 */
package com.ixrodex.utils;

import android.text.TextUtils;

import com.melvetix.common.logger.LoggerKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectUtils {

    /**
     * Writes another's non-null values into origin; a null another leaves origin untouched, and
     * origin must be non-null because its class is read first.
     */
    public static void coverSameField(Object origin, Object another) {
        if (another == null) return;
        Class<?> originClass = origin.getClass();
        Class<?> anotherClass = another.getClass();
        List<Field> originFields = allFields(originClass);
        List<Field> anotherFields = allFields(anotherClass);
        for (int i = 0; i < originFields.size(); ++i) {
            Field originField = originFields.get(i);
            originField.setAccessible(true);
            try {
                Field anotherField = null;
                // The first field with that name wins; allFields lists a class's own fields before
                // its superclass's, so a subclass field shadows an inherited one.
                for (Field field : anotherFields) {
                    if (field.getName().equals(originField.getName())) {
                        anotherField = field;
                        break;
                    }
                }
                if (anotherField != null) {
                    anotherField.setAccessible(true);
                    // Fields named serialVersionUID and CREATOR are never copied. Types must be
                    // identical or share a ClassType other than OTHER, so an int field accepts an
                    // Integer value.
                    if (!anotherField.getName().equals("serialVersionUID")
                            && !anotherField.getName().equals("CREATOR")
                            && ClassType.equalsType(anotherField.getType(), originField.getType())) {
                        if (anotherField.get(another) != null) {
                            // An empty String in another is not copied, so it cannot wipe out a
                            // filled value in origin.
                            if ((anotherField.getType() == String.class
                                    || anotherField.getType() == char.class)
                                    && TextUtils.isEmpty(String.valueOf(anotherField.get(another)))) {
                            } else {
                                originField.set(origin, anotherField.get(another));
                                LoggerKt.printInfo("-->coverSameField: " + originField.getName() + " have set the value `" + originField.get(origin) + "`", "coverSameField");
                            }
                        } else {
                            // A default is set only when both sides are null, so an existing
                            // origin value survives a null in another.
                            if (originField.get(origin) == null) {
                                mergeBasicField(origin, originField, ClassType.getType(originField.getType()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any reflection failure lands here and skips only this field.
                LoggerKt.printError("-->coverSameField: " + originField.getName() + " have no such from " + anotherClass.getName(), "coverSameField");
            }
        }
    }

    /**
     * Walks superclasses recursively and stops at Object or at a null superclass, so inherited
     * private fields are included.
     */
    private static ArrayList<Field> allFields(Class<?> type) {
        ArrayList<Field> fields = new ArrayList<>(Arrays.asList(type.getDeclaredFields()));
        Class<?> fatherClass = type.getSuperclass();
        if (fatherClass != null && !fatherClass.getName().equals("java.lang.Object")) {
            fields.addAll(allFields(fatherClass));
        }
        return fields;
    }

    /**
     * Sets an empty string, false or 0 depending on the category; OTHER leaves the field
     * unchanged.
     */
    private static void mergeBasicField(Object origin, Field currentField, ClassType classType) throws IllegalAccessException {
        if (classType == ClassType.STRING || classType == ClassType.CHAR) {
            currentField.set(origin, "");
        } else if (classType == ClassType.BOOLEAN) {
            currentField.set(origin, false);
        } else if (classType == ClassType.INTEGER
                || classType == ClassType.LONG
                || classType == ClassType.DOUBLE
                || classType == ClassType.FLOAT
                || classType == ClassType.BYTE) {
            currentField.set(origin, 0);
        }
    }

    public enum ClassType {
        INTEGER,
        LONG,
        DOUBLE,
        FLOAT,
        STRING,
        CHAR,
        BYTE,
        BOOLEAN,
        OTHER;

        /**
         * Two distinct classes that both map to OTHER never match, for example two different list
         * classes.
         */
        static boolean equalsType(Class<?> t1, Class<?> t2) {
            return t1 == t2 || (getType(t1) == getType(t2) && !getType(t1).name().equals(OTHER.name()));
        }

        /**
         * A primitive and its wrapper map to one category, e.g. double and Double both give
         * DOUBLE.
         */
        static ClassType getType(Class<?> type) {
            if (type == int.class || type == Integer.class) {
                return INTEGER;
            } else if (type == Double.class || type == double.class) {
                return DOUBLE;
            } else if (type == Float.class || type == float.class) {
                return FLOAT;
            } else if (type == String.class) {
                return STRING;
            } else if (type == Character.class || type == char.class) {
                return CHAR;
            } else if (type == Byte.class || type == byte.class) {
                return BYTE;
            } else if (type == Boolean.class || type == boolean.class) {
                return BOOLEAN;
            }
            return OTHER;
        }
    }
}
