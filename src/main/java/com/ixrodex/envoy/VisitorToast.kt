package com.ixrodex.envoy

import android.widget.Toast
import com.melvetix.common.base.BasicFragment

/** A short message from a visitor page (nothing once the page has left its activity). */
internal fun BasicFragment.toast(msg: String) {
    context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
}
