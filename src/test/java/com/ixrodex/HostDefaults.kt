/*
 * Gives the test JVM a default uncaught-exception handler, installed when the test run starts,
 * that prints the thread's name and the stack trace.
 */
package com.ixrodex

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Test host: Android's runtime gives each app process a default uncaught-exception handler before
 * the application starts, and the application class's crash handler keeps it to hand crashes on.
 * The test JVM has none; this listener (surefire's `listener` property) installs one that prints.
 */
class HostDefaults : RunListener() {
    override fun testRunStarted(description: Description?) {
        // Installs the handler only when none is set, so a handler already in place is kept.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in ${thread.name}")
                error.printStackTrace()
            }
        }
    }
}
