/*
 * Keeps the application passed to init in a private field; reading application before init throws
 * RuntimeException, and a later init replaces the stored application.
 */
package com.melvetix.widget

import android.app.Application

/** The widget module's hold on the application, set once from the application class. */
object Widget {
    private var app: Application? = null

    fun init(application: Application): Widget {
        app = application
        return this
    }

    val application: Application
        get() = app ?: throw RuntimeException("Please init the widget module on your application class first!!")
}
