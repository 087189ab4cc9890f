/*
 * Loads animators and view animations with the fragment's context, and posts work to its
 * activity's UI thread.
 */
package com.melvetix.common.ext

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.fragment.app.Fragment

fun Fragment.loadStateListAnimator(@AnimatorRes animator: Int): StateListAnimator =
        AnimatorInflater.loadStateListAnimator(context, animator)

fun Fragment.loadAnimation(@AnimRes anim: Int): Animation =
        AnimationUtils.loadAnimation(context, anim)

fun Fragment.runOnUiThread(action: () -> Unit) {
    // When no activity is attached, the action is silently dropped.
    activity?.runOnUiThread { action() }
}
