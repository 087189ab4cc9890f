/*
 * Top-level logging functions, exposed to Java as static methods of LogWith. Each one writes the
 * message under the tag through android.util.Log.
 */
@file:JvmName("LogWith")

package torrito.lib

import android.util.Log

/** Logs [message] under [tag] at error level; [owner] is the object reporting. */
fun e(owner: Any, tag: String, message: String) {
    Log.e(tag, message)
}

/** Logs [message] under [tag] at info level; [owner] is the object reporting. */
fun i(owner: Any, tag: String, message: String) {
    Log.i(tag, message)
}
