/*
 * Copies field values from one object to another by reflection. converSameObject needs both
 * objects to have the same runtime class and pairs that class's own declared fields by position.
 * coverSameField matches fields by name across the target's whole class hierarchy, skips fields
 * whose types differ, and does not overwrite with empty strings. In both, a null source value
 * keeps a non-null target value, and a field that is null on both sides goes to mergeBasicField
 * for a default. A failure on one field is caught so the remaining fields are still processed.
 */
package pellara.widget.utils;

import android.text.TextUtils;

import com.melvetix.common.logger.LoggerKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectUtils {

    public static void converSameObject(Object to, Object from) {


        // Objects of different classes are left untouched.
        if (!to.getClass().getName().equals(from.getClass().getName())) {

            return;

        }

        Class toClass = to.getClass();
        Class fromClass = from.getClass();
        // Both arrays come from the same class, so index i names the same field in each. Inherited
        // fields are not included.
        Field[] toFields = toClass.getDeclaredFields();
        Field[] fromFields = fromClass.getDeclaredFields();
        for (int i = 0; i < toFields.length; i++) {
            try {
                // Skips serialVersionUID, the usual constant for serialisation.
                if (fromFields[i].getName().equals("serialVersionUID")) {
                    continue;
                }
                toFields[i].setAccessible(true);
                fromFields[i].setAccessible(true);
                if (fromFields[i].get(from) != null) {
                    toFields[i].set(to, fromFields[i].get(from));
                } else {
                    // With a null source, a target that already has a value keeps it; only a
                    // target that is also null gets a default.
                    if (toFields[i].get(to) != null) {
                        continue;
                    } else {

                        mergeBasicField(to, toFields[i], ClassType.getType(toFields[i].getType()));
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * <p>1.对象与对象之间进行同名同类型字段覆盖 </p>
     * <p>2.目标对象的字段包括父类字段 </p>
     *
     * @param to   目标对象
     * @param from 来源对象
     */
    public static void coverSameField(Object to, Object from) {

        // A null source copies nothing; a null target fails at getClass.
        if (from == null) {
            return;
        }

        Class fromClass = from.getClass();
        Class toClass = to.getClass();


        // The fields of the target include inherited ones, and the source field is looked up the
        // same way, on the source class and then its superclasses. Names the source lacks are
        // logged and skipped.
        List<Field> aliasFields = allFields(toClass);

        for (int i = 0; i < aliasFields.size(); i++) {

            Field toField = aliasFields.get(i);

            toField.setAccessible(true);

            try {

                // If the source hierarchy has no field with this name, field throws
                // NoSuchFieldException. That exception is logged below and the loop moves on to
                // the next target field.
                Field fromField = field(fromClass, toField.getName());
                fromField.setAccessible(true);
                if (fromField.getName().equals("serialVersionUID")) {
                    continue;
                }

                // Primitive and wrapper forms of the same kind count as equal; for example, int
                // and Integer match. Two different classes of kind OTHER never match.
                if (!ClassType.equalsType(fromField.getType(), toField.getType())) {
                    continue;
                }


                fromField.setAccessible(true);

                if (fromField.get(from) != null) {

                    // 空字符串不覆盖
                    if (fromField.getType() == String.class || fromField.getType() == char.class) {
                        // For strings, "" from the source is skipped, so an empty value never
                        // wipes out the target's text.
                        String value = String.valueOf(fromField.get(from));
                        if (!TextUtils.isEmpty(value)) {
                            toField.set(to, fromField.get(from));
                        } else {
                            continue;
                        }
                    } else {
                        toField.set(to, fromField.get(from));
                    }
                    // Logs the value as read back from the target after it is set.
                    LoggerKt.printInfo("-->coverSameField: " + toField.getName() + " have set the value `" + toField.get(to) + "`", "coverSameField");

                } else {
                    if (toField.get(to) != null) {
                        continue;
                    } else {

                        mergeBasicField(to, toField, ClassType.getType(toField.getType()));

                    }
                }
            } catch (NoSuchFieldException ex) {
                LoggerKt.printError("-->coverSameField: " + toField.getName() + " have no such from " + fromClass.getName(), "coverSameField");
            } catch (IllegalAccessException | IllegalArgumentException e) {
                e.printStackTrace();

            }

        }

    }

    // deeply field list
    private static ArrayList<Field> allFields(Class<?> clazz) {

        // Starts with the class's own declared fields, then adds each superclass's fields
        // recursively up to Object. Subclass fields come first, and static fields are included.
        ArrayList<Field> allFields = new ArrayList<>(Arrays.asList(clazz.getDeclaredFields()));

        Class superClazz = clazz.getSuperclass();

        if (superClazz != null) {

            allFields.addAll(allFields(superClazz));
        }
        return allFields;
    }


    private static Field field(Class<?> clazz, String fieldName) throws NoSuchFieldException {

        // Because of that order, a subclass field shadows a superclass field of the same name.
        for (Field field : allFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new NoSuchFieldException(fieldName);
    }


    /**
     * 给值为null的基础类型字段填充默认值
     */
    private static void mergeBasicField(Object to, Field field, ClassType type) throws IllegalAccessException {


        // Writes "" for STRING and CHAR, false for BOOLEAN, and the Integer 0 for the numeric
        // kinds. A field of kind OTHER stays null.
        if (type == ClassType.STRING || type == ClassType.CHAR) {
            field.set(to, "");
        } else if (type == ClassType.BOOLEAN) {
            field.set(to, false);
        } else if (type == ClassType.INTEGER || type == ClassType.LONG ||
                type == ClassType.DOUBLE || type == ClassType.FLOAT || type == ClassType.BYTE) {
            field.set(to, 0);
        }

    }


    public enum ClassType {
        INTEGER, LONG, DOUBLE, FLOAT, STRING, CHAR, BYTE, BOOLEAN, OTHER;

        static boolean equalsType(Class<?> from, Class<?> to) {
            // Identical classes always match, even when both are OTHER. Otherwise both classes
            // must map to the same kind, and that kind must not be OTHER; for example, double and
            // Double both give DOUBLE, while List and Map are both OTHER and fail.
            return from == to || (getType(from) == getType(to) && !getType(from).name().equals(OTHER.name()));
        }

        /**
         * Each primitive maps to the same kind as its wrapper, and any type not listed gives
         * OTHER.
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
