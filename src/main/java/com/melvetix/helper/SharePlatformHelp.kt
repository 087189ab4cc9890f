package com.melvetix.helper

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.melvetix.common.base.BasicActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * share a message to twitter
 */
fun BasicActivity.shareTwitter(message: String) {
    //Set the type of sharing that you want to do
    val share = Intent(Intent.ACTION_SEND)
    // The text goes in EXTRA_TEXT so the same intent can be handed straight to the matched Twitter
    // activity.
    share.putExtra(Intent.EXTRA_TEXT, message)
    share.type = "text/plain"

    //Find the application that shares text and search for twitter
    var result = false
    val pm = packageManager
    // Only activities that accept this exact text/plain SEND intent are listed; the first package
    // starting with com.twitter.android wins.
    for (info in pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)) {
        if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
            share.setClassName(info.activityInfo.packageName, info.activityInfo.name)
            result = true
            break
        }
    }

    //If the application is found, start the activity.  Otherwise, step in to plan B
    if (result) startActivity(share)
    else {
        // Fallback when no Twitter app is found: open the web tweet page, with the message
        // URL-encoded into the query string.
        val intentToTweet = Intent()
        intentToTweet.putExtra(Intent.EXTRA_TEXT, message)
        intentToTweet.action = Intent.ACTION_VIEW
        intentToTweet.data = Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(message))
        startActivity(intentToTweet)
        Toast.makeText(this, "Twitter app isn't found,", Toast.LENGTH_LONG).show()
    }
}

/**
 * URLEncoder gives form encoding, so a space becomes "+", e.g. "a b" -> "a+b". On failure the
 * tweet text is empty.
 */
private fun urlEncode(s: String): String {
    return try {
        URLEncoder.encode(s, "UTF-8")
    } catch (ex: UnsupportedEncodingException) {
        ex.printStackTrace()
        ""
    }
}

/**
 * share url to facebook
 */
fun BasicActivity.shareFaceBook(urlToShare: String) {
    // The intent is reassigned below when the Facebook app is missing, so it is a var.
    var intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    // putting link
    intent.putExtra(Intent.EXTRA_TEXT, urlToShare)
    var isShareFacebook = false
    // search for activities that got intent filter
    val resInfos = packageManager.queryIntentActivities(intent, 0)
    for (info in resInfos) {
        // The package name is lower-cased before the prefix check, so a match here does not depend
        // on letter case.
        val packageName = info.activityInfo.packageName.toLowerCase()
        // searh for facebook Package
        if (packageName.startsWith("com.facebook.katana")) {
            // hit Facebook
            intent.setPackage(info.activityInfo.packageName)
            isShareFacebook = true
            break
        }
    }
    if (!isShareFacebook) {
        // The URL is put in the query without encoding, so any '&' or '#' inside it changes what
        // the sharer receives.
        val url = "https://www.facebook.com/sharer/sharer.php?u=$urlToShare"
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
    startActivity(intent)
}
