/*
 * Holds the remote version data for both platforms and decides whether the installed Android build
 * is older than the remote minimum or the remote latest version. Each check turns the local
 * app_version string and one remote version string into a single number with getVersionNumber,
 * then compares the two.
 */
package com.cyrozo.ixrodex.ui.main

import android.content.Context
import android.util.Log
import com.cyrozo.ixrodex.R

data class VersionBean(
    val iosMinVersion: String = "3.0.0",
    val androidCurrentVersion: String = "0.9.5",
    val iosCurrentVersion: String = "",
    val androidLink: String = "",
    var androidMinVersion: String = "",
    val iosLink: String = ""
) {

    /**
     * 低于最低版本。
     */
    fun isBelowMiniVersion (context: Context) : Boolean {
        // Drops the first character of the app_version resource before splitting on dots, so the
        // resource must carry one prefix character ahead of the numbers.
        val locals: Array<String> = context.getString(R.string.app_version).substring(1, context.getString(R.string.app_version).length).split("\\.".toRegex()).toTypedArray()
        val remotes: Array<String> = androidMinVersion.split("\\.".toRegex()).toTypedArray()

        val local = getVersionNumber(locals)
        val remoteMini = getVersionNumber(remotes)

        Log.d("cx version :", "local is $local")
        Log.d("cx version :", "remote mini is $remoteMini")
        // With the default empty androidMinVersion, the remote value fails to parse and becomes 0,
        // so this returns false.
        return local < remoteMini
    }

    /**
     * 低于最新版本。
     */
    fun isBelowLatestVersion (context: Context) : Boolean {
        val locals: Array<String> = context.getString(R.string.app_version).substring(1, context.getString(R.string.app_version).length).split("\\.".toRegex()).toTypedArray()
        val remotes: Array<String> = androidCurrentVersion.split("\\.".toRegex()).toTypedArray()

        val local = getVersionNumber(locals)
        val latestVerion = getVersionNumber(remotes)

        Log.d("cx version :", "local is $local")
        Log.d("cx version :", "remote latest is $latestVerion")
        return local < latestVerion
    }


    // 主.次.修订 -> 单个可比较的数字，解析失败时为 0
    private fun getVersionNumber(arr: Array<String>): Long {

        return try {
            // For example, "1.2.3" gives 1*1000000 + 2*10000 + 3 = 1020003. Fewer than three
            // parts, or a part that is not a number, throws and falls through to 0.
            arr[0].toInt() * 1000000L + arr[1].toInt() * 10000L + arr[2].toInt()
        } catch (exc: Exception) {
            exc.printStackTrace()
            0L
        }
    }
}
