/*
 * Extension helpers on Context that convert between dp and pixels, read a colour resource, and
 * decide whether the device looks rooted. When AppConfig.useSupperRootChecking is set, isRooted
 * hands the whole decision to RootBeer. Otherwise it runs cheap checks in order and returns at the
 * first hit, ending with shell probes through canExecuteCommand.
 */
package com.cyrozo.ixrodex.temp.extFun

import android.content.Context
import android.util.TypedValue

import com.ixrodex.AppConfig
import com.scottyab.rootbeer.RootBeer

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

fun Context.dip2px(dpValue: Float): Int {
    val r = this.resources
    // applyDimension returns a float and toInt truncates it, so this rounds down, unlike px2dip
    // below.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.displayMetrics).toInt()

}


fun Context.px2dip(pxValue: Float): Int {
    // Adding 0.5 before truncating rounds positive input to the nearest integer: 99 px at density
    // 2.0 gives 49.5 + 0.5 = 50.0, so 50.
    return (pxValue / this.resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.getColorExt(c:Int):Int{
    return this.resources.getColor(c)
}

/**
 *
 *Function：检测当前手机是否ROOT
 *@return 是否ROOT
 *
 */
fun Context.isRooted(): Boolean {
    val useSupperRootChecking: Boolean = AppConfig.useSupperRootChecking
    if (useSupperRootChecking) {
        val rootBeer = RootBeer(this)
        return rootBeer.isRooted || rootBeer.isRootedWithoutBusyBoxCheck
    }
    val buildTags = android.os.Build.TAGS
    if (buildTags != null && buildTags.contains("test-keys")) {
        return true
    }
    try {
        if (File("/system/app/Superuser.apk").exists()) {
            return true
        }
    } catch (ignored: Exception) {
    }
    // Any one probe that prints output counts as rooted, and the probes run left to right until
    // one succeeds.
    return (canExecuteCommand("/system/xbin/which su") || canExecuteCommand("/system/bin/which su")
            || canExecuteCommand("which su") || canExecuteCommand("busybox which su"))
}

fun Context.canExecuteCommand(command: String): Boolean {
    var process: Process? = null
    return try {
        process = Runtime.getRuntime().exec(command)
        // A command counts as runnable only if it writes at least one line to stdout. A start
        // failure or an empty output gives false.
        BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
    } catch (e: Exception) {
        false
    } finally {
        // Runs on both the success and the exception path.
        process?.destroy()
    }
}
