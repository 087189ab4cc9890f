/*
 * Keeps the process-wide Application and a shared Configuration for the common module. init must
 * run before getApplication, which throws a RuntimeException otherwise. Configuration setters
 * return the same instance so calls can chain, and the image binding adapters read its debug flag
 * and image URI prefix.
 */
package com.melvetix.common

import android.app.Application

object Common {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    fun getApplication(): Application {
        if (application == null) throw RuntimeException("Please init the common module on your application class first!!")
        return application!!
    }

    private var mCommonConfiguration = Configuration()

    fun getMCommonConfiguration(): Configuration {
        return mCommonConfiguration
    }

    fun setCommonConfiguration(commonConfiguration: Configuration): Common {
        mCommonConfiguration = commonConfiguration
        return this
    }

    class Configuration {

        private var isDebug: Boolean = false
        /**
         * bindImage and bindCycleImage prepend this to a name that matched no resource, but only
         * when it starts with "http".
         */
        private var bindImageUri: String = ""

        fun isDebug(): Boolean {
            return isDebug
        }

        fun getBindImageUri(): String {
            return bindImageUri
        }

        fun isDebug(isDebug: Boolean): Configuration {
            this.isDebug = isDebug
            return this
        }

        fun setBindImageUri(bindImageUri: String): Configuration {
            this.bindImageUri = bindImageUri
            return this
        }

    }
}
