/*
 * Extension functions store a String, Int, Float, string set or Boolean under a key. Each opens
 * the preferences file through SP and writes with apply, which commits asynchronously. The file
 * defaults to the configured name, read at each call, so a later setFasebaseConfiguration changes
 * where new writes go.
 */
package com.melvetix.filebase

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.melvetix.filebase.Filebase.application
import com.melvetix.filebase.Filebase.mFasebaseConfig

fun String.sp(key: String, file: String = mFasebaseConfig.MSPFileName) {
    SP(file)
        .edit()
        .putString(key, this)
        .apply()
}

fun Int.sp(key: String, file: String = mFasebaseConfig.MSPFileName) {
    SP(file)
        .edit()
        .putInt(key, this)
        .apply()
}

fun Float.sp(key: String, file: String = mFasebaseConfig.MSPFileName) {
    SP(file)
        .edit()
        .putFloat(key, this)
        .apply()
}

fun Set<String>.sp(key: String, file: String = mFasebaseConfig.MSPFileName) {
    SP(file)
        .edit()
        .putStringSet(key, this)
        .apply()
}

fun Boolean.sp(key: String, file: String = mFasebaseConfig.MSPFileName) {
    SP(file)
        .edit()
        .putBoolean(key, this)
        .apply()
}

fun SP(file: String = mFasebaseConfig.MSPFileName): SharedPreferences {
    return application.getSharedPreferences(file, MODE_PRIVATE)
}
