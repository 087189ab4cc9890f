/*
 * Routes deep links out of a BasicActivity. Each function builds a VIEW intent with the new-task
 * flag and asks the package manager whether any installed app handles it. When none does, it falls
 * back to an app-store page, the browser, or the in-app router SimpleRouter.analysisUrl.
 */
package com.ixrodex.redirect

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.openBrowser
import com.melvetix.common.ext.openMarket
import com.melvetix.common.ext.toast

/**
 * 外链跳转官网App
 */
fun BasicActivity.launchSafeZone(safeZoneUri: Uri) {
    // Store page URI, used only when no installed app handles safeZoneUri.
    val uri = Uri.parse("market://details?id=com.criticalarc.safezoneapp")

    Intent(Intent.ACTION_VIEW).apply {
        data = safeZoneUri
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.run {
        // resolveActivity returns null when no activity can handle the intent, which lets the code
        // choose the fallback instead of having startActivity throw.
        if (resolveActivity(packageManager) != null) {
            startActivity(this)
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }.run {
                // The store intent is not checked beforehand, so a missing store app shows up as
                // ActivityNotFoundException and is turned into a toast.
                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    this@launchSafeZone.toast("Please install SafeZone from the Android Market.")
                }
            }
        }
    }
}

fun BasicActivity.launchOrMarket(deepLink: Uri, packageName: String) {
    Intent(Intent.ACTION_VIEW).apply {
        data = deepLink
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.run {
        if (resolveActivity(packageManager) != null) {
            startActivity(this)
        } else {
            // The fallback opens the store listing for the given package name instead of the deep
            // link.
            this@launchOrMarket.openMarket(packageName)
        }
    }
}

/**
 * 用来处理外部链接
 * 以及其他第三方
 */
fun BasicActivity.toExternalUri(deepLink: String) {
    val uri = Uri.parse(deepLink)
    Intent(Intent.ACTION_VIEW).apply {
        data = uri
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.run {
        // Branch order matters. The myqc scheme always goes to the in-app router, even if another
        // app claims it. Otherwise an external handler wins, then links with the P_EXTERNAL prefix
        // open in the browser, and anything left goes to the in-app router.
        when {
            uri.scheme == "myqc" -> {
                // Condition 1 - myqc:// 由 APP 内部处理
                SimpleRouter.analysisUrl(this@toExternalUri, deepLink)
            }
            resolveActivity(packageManager) != null -> {
                // Condition 2 - can open external app
                // 该类型的 Scheme 是可以由系统判断并且找到合适的 APP 进行处理
                startActivity(this)
            }
            deepLink.startsWith(SimpleRouter.P_EXTERNAL.path) -> {
                // Condition 3 - open with web
                this@toExternalUri.openBrowser(deepLink)
            }
            else -> {
                // Condition 4 - open with app page
                // 走 APP 内页面的方式
                SimpleRouter.analysisUrl(this@toExternalUri, deepLink)
            }
        }
    }
}
