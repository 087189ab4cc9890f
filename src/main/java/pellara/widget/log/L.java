/*
 * Sends messages to logcat at debug, error, verbose and info level, under the fixed tag unless one
 * is passed.
 */
package pellara.widget.log;

import android.util.Log;

/** Logcat output of the old code. */
public class L {
    private static final String TAG = "pellara";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void showLog(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
