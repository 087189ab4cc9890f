/*
 * Context and Activity helpers for opening the SMS composer and for showing or hiding the soft
 * keyboard. Each keyboard helper looks up InputMethodManager itself and uses a window token or a
 * focused EditText.
 */
package com.melvetix.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun Context.sendSMS(phone: String, message: String) {
    // The smsto scheme with ACTION_SENDTO opens a messaging app with this number filled in; the
    // message goes in the "sms_body" extra and is not sent here.
    val uri = Uri.parse("smsto:$phone")
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    intent.putExtra("sms_body", message)
    startActivity(intent)
}

fun Activity.closeKeyBoard() {
    try {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs a window token, so nothing happens when no view in the Activity has focus.
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    } catch (e: Exception) {
        // Failures are printed and swallowed, so callers never see an exception.
        e.printStackTrace()
    }
}

fun Context.showKeyBoard(edt: EditText) {
    try {
        edt.apply {
            isFocusable = true
            requestFocus()
            // Posting defers the toggle to the view's message queue, so it runs after the focus
            // request has been handled.
            post(object : Runnable {
                override fun run() {
                    val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            })
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.closeKeyBoardByView(v: EditText) {
    // Uses the given EditText's token, so it works without an Activity's current focus.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
