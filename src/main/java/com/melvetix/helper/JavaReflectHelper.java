/*
 * Searches the target's class, then each superclass in turn, for the named method and calls it.
 */
package com.melvetix.helper;

import java.lang.reflect.Method;

/** Reflection helpers. */
public class JavaReflectHelper {
    /**
     * Calls the no-argument method [methodName] of [target] (declared in its class or a superclass, any
     * visibility); true when it was found and ran without throwing.
     */
    public static boolean callRefMethod(Object target, String methodName) {
        Class<?> clazz = target.getClass();
        // getDeclaredMethod sees only one class's own methods, so each miss moves up a level until
        // null ends the loop with false.
        while (clazz != null) {
            try {
                Method method = clazz.getDeclaredMethod(methodName);
                method.setAccessible(true);
                method.invoke(target);
                return true;
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
            } catch (Exception e) {
                // Any other failure, including an exception thrown by the called method, gives
                // false without searching further.
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
