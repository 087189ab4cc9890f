package com.melvetix

import android.app.Application
import com.melvetix.common.Common
import com.melvetix.filebase.Filebase
import com.melvetix.widget.Widget

object Infrastructure {

    private var application: Application? = null

    /**
     * Stores the application first because each module's init below reads it through
     * getApplication(). The modules are initialised in the order Filebase, Common, Widget.
     */
    fun init(application: Application): Infrastructure {
        this.application = application

        Filebase.init(getApplication())
        Common.init(getApplication())
        Widget.init(getApplication())

        return this
    }

    fun getApplication(): Application {
        return this.application
                ?: throw RuntimeException("Please init the infrastructure module on your application class first!!")
    }

    /**
     * Returns this so these calls can be chained after init.
     */
    fun coverFilebase(configuration: Filebase.Configuration): Infrastructure {
        Filebase.fasebaseConfiguration = configuration
        return this
    }

    fun coverCommon(configuration: Common.Configuration): Infrastructure {
        Common.commonConfiguration = configuration
        return this
    }

}
