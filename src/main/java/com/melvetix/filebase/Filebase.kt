/*
 * Holds the process-wide Application and a Configuration that the other helpers read for their
 * defaults. init must run before anything reads application, including Configuration's
 * MExternalPublicDir getter when no directory was set. Configuration setters return the same
 * instance so calls can be chained, and the result is then installed with
 * setFasebaseConfiguration.
 */
package com.melvetix.filebase

import android.app.Application

object Filebase{

    private var app: Application? = null

    var mFasebaseConfig = Configuration()
        private set

    class Configuration {

        var isDebug = false              //调试模式
            private set
        private var mSPFileName = ""     //SharedPreferences文件名,默认appdata.sp
        private var mExternalPublicDir = ""  //外部公共目录名，默认为包名

        val MSPFileName: String
            get(){
                // An empty name, which is the initial value, falls back to appdata.sp.
                return if (mSPFileName.isEmpty()) "appdata.sp" else mSPFileName
            }

        val MExternalPublicDir: String
            get(){
                // Reads Filebase.application, so it throws if init was not called.
                return if (mExternalPublicDir.isEmpty()) application.packageName else mExternalPublicDir
            }

        fun isDebug(isDebug: Boolean): Configuration {
            this.isDebug = isDebug
            return this
        }

        fun setSPFileName(mSPFileName: String): Configuration {
            this.mSPFileName = mSPFileName
            return this
        }

        fun setExternalPublicDir(mExternalPublicDir: String): Configuration {
            this.mExternalPublicDir = mExternalPublicDir
            return this
        }
    }

    fun init(application: Application): Filebase {
        Filebase.app = application
        return this
    }

    val application: Application
        get() {
            if (app == null) {
                throw RuntimeException("Please init the filebase module on your application class first!!")
            }
            return app!!
        }

    /**
     * Replaces the whole configuration, so later default sp calls use its file name.
     */
    fun setFasebaseConfiguration(fasebaseConfig: Configuration): Filebase {
        mFasebaseConfig = fasebaseConfig
        return this
    }

}
