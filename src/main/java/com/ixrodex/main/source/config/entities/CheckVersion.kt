/*
 * Holds server-supplied minimum and current app versions with store links, and compares the
 * installed version against them. Both checks read the app_version string resource, drop its first
 * character, split the rest on dots and turn the parts into one comparable number with
 * getVersionNumber. The same conversion on both sides keeps the comparison consistent.
 */
package com.ixrodex.main.source.config.entities

import android.content.Context
import android.os.Parcelable
import com.ixrodex.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckVersion(
    val iosMinVersion: String = "3.0.0",
    val androidCurrentVersion: String = "0.9.5",
    val iosCurrentVersion: String = "",
    val androidLink: String = "",
    var androidMinVersion: String = "",
    val iosLink: String = "",
) : Parcelable {

    fun isBelowMiniVersion(context: Context): Boolean {
        // Drops the first character of the resource before parsing, so the resource must be a
        // one-character prefix followed by dotted numbers, or parsing fails and yields 0.
        val cleanUICurrvalVersion = context.getString(R.string.app_version)
            .let { it.substring(1, it.length) }
        val cuCurrentVersionNumbers =
            cleanUICurrvalVersion.split("\\.".toRegex()).toTypedArray()

        val currentVersionNumbers =
            androidMinVersion.split("\\.".toRegex()).toTypedArray()

        // With the default empty androidMinVersion the right side parses to 0, so this returns
        // false and no minimum is enforced.
        return getVersionNumber(cuCurrentVersionNumbers) < getVersionNumber(currentVersionNumbers)
    }

    fun isBelowLatestVersion(context: Context): Boolean {
        val cleanUICurrvalVersion = context.getString(R.string.app_version)
            .let { it.substring(1, it.length) }
        val cuCurrentVersionNumbers =
            cleanUICurrvalVersion.split("\\.".toRegex()).toTypedArray()

        val currentVersionNumbers =
            androidCurrentVersion.split("\\.".toRegex()).toTypedArray()

        return getVersionNumber(cuCurrentVersionNumbers) < getVersionNumber(currentVersionNumbers)
    }

    /**
     * Packs major, minor and patch as major*1000000 + minor*10000 + patch, so "2.5.13" becomes
     * 2050013. Ordering holds only while minor stays below 100 and patch below 10000, and parts
     * after the third are ignored.
     */
    private fun getVersionNumber(versionNumbers: Array<String>): Long {
        var version: Long

        try {
            version =
                versionNumbers[0].toInt() * 1000000L + versionNumbers[1].toInt() * 10000L + versionNumbers[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            version = 0L
        }

        return version
    }

}
