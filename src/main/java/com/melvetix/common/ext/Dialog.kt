package com.melvetix.common.ext

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.melvetix.common.DeviceUtils

/**
 * Each helper returns the dialog itself, so calls can be chained; nothing happens if there is no
 * window.
 */
fun Dialog.transparentBackground() = apply {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun Dialog.setDimAmount(dim: Float) = apply {
    window?.setDimAmount(dim)
}

/**
 * Width is a fraction of the screen width, e.g. 0.8 on a 1080 px screen gives 864 px.
 */
infix fun Dialog.width(weight: Float) = apply {
    window?.apply {
        attributes?.apply {
            width = (DeviceUtils.getScreenWidth() * weight).toInt()
        }
        // reassign so the window applies the changed layout params
        attributes = attributes
    }
}

/**
 * Height is a fraction of the screen height; Full (1.0) fills it.
 */
infix fun Dialog.height(weight: Float) = apply {
    window?.apply {
        attributes?.apply {
            height = (DeviceUtils.getScreenHeight() * weight).toInt()
        }
        // reassign so the window applies the changed layout params
        attributes = attributes
    }
}

/**
 * Takes a pixel value or a layout params constant such as MATCH_PARENT, not a fraction.
 */
infix fun Dialog.height(height: Int) = apply {
    window?.apply {
        attributes?.apply {
            this.height = height
        }
        // reassign so the window applies the changed layout params
        attributes = attributes
    }
}

infix fun Dialog.gravity(gravity: Int) = apply {
    window?.setGravity(gravity)
}

val Dialog.Full
    get() = 1.0F
