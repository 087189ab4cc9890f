/*
 * Holds the Application and initializes the Filebase, Common and Widget modules from it in that
 * order. init must run before application is read, and the cover methods pass configurations to
 * Filebase and Common, returning this so calls can be chained.
 */
package com.melvetix

import android.app.Application
import com.melvetix.common.Common
import com.melvetix.filebase.Filebase
import com.melvetix.widget.Widget

object Infrastructure {

    private var app: Application? = null

    fun init(application: Application): Infrastructure {
        app = application

        Filebase.init(application)
        Common.init(application)
        Widget.init(application)

        return this
    }

    val application: Application
        get() = app
                ?: throw RuntimeException("Please init the infrastructure module on your application class first!!")

    fun coverFilebase(configuration: Filebase.Configuration): Infrastructure {
        Filebase.setFasebaseConfiguration(configuration)
        return this
    }

    fun coverCommon(configuration: Common.Configuration): Infrastructure {
        Common.setCommonConfiguration(configuration)
        return this
    }

}
