/*
 * Debug logging helper. String.valueOf turns a null message into "null".
 */
package valronor.base;

import android.util.Log;

/** Logcat output of the map module, tagged with the reporting object's class. */
public class AnyKt {
    public static void d(Object owner, String message) {
        Log.d(owner.getClass().getSimpleName(), String.valueOf(message));
    }
}
