/*
 * Holds one shared Application for the networking code; init must run before application(), which
 * otherwise throws a RuntimeException.
 */
package torrito.lib.network

import android.app.Application

class NetworkUtils private constructor() {

    companion object {
        /**
         * Created eagerly with the companion; init returns it for chaining.
         */
        private val service = NetworkUtils()

        fun instance(): NetworkUtils {
            return service
        }
    }

    private var app: Application? = null

    private fun getApp(): Application {
        return app
            ?: throw RuntimeException("You need init the NetworkUtils first.")
    }

    fun init(application: Application): NetworkUtils {
        this.app = application
        return this
    }

    fun application(): Application {
        return getApp()
    }
}
