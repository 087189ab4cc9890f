/*
 * Keeps a static reference to the application object from its construction on, so instance() works
 * anywhere in the process and throws before then. onCreate runs the platform's onCreate first,
 * then Infrastructure.init, CxMetrics.init and AppConfig's title-bar setup, in that order. uuid()
 * reads its value from DeviceUuidFactory.
 */
package com.ixrodex.basic

import android.app.Application
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.utils.DeviceUuidFactory
import com.melvetix.Infrastructure

/**
 * The application base of the new code: the one application object (the manifest's application
 * class derives from it), reachable anywhere through instance(), with the device id through uuid().
 */
open class BusinessApp : Application() {

    init {
        // Published on construction, so code running from a subclass's onCreate, even before
        // super.onCreate, can already reach instance().
        mInstance = this
    }

    override fun onCreate() {
        super.onCreate()
        Infrastructure.init(this)
        CxMetrics.init(this)
        AppConfig.initGlobalTitleBar()
    }

    companion object {
        private var mInstance: BusinessApp? = null

        @JvmStatic
        fun instance(): BusinessApp {
            // Null only before the application object is constructed; after that the same object
            // is always returned.
            return mInstance ?: throw IllegalStateException("The application has not been created yet")
        }

        /**
         * The device id kept by DeviceUuidFactory, the same value on every call.
         */
        @JvmStatic
        fun uuid(): String = DeviceUuidFactory.uuid.toString()
    }
}
