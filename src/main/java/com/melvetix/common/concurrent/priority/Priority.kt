/*
 * Three levels whose values IPriorityRunnable.compareTo subtracts to order waiting tasks.
 */
package com.melvetix.common.concurrent.priority

/** How soon a queued task runs: higher first. */
enum class Priority(val value: Int) {
    LOW(0), DEFAULT(1), HIGH(2)
}
