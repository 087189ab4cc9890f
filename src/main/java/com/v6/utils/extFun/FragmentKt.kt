/*
 * Load a state list animator or a view animation from a resource id with the fragment's context,
 * so the fragment must be attached.
 */
package com.v6.utils.extFun

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment

fun Fragment.loadStateListAnimator(animator: Int): StateListAnimator? {
    return AnimatorInflater.loadStateListAnimator(context, animator)
}

fun Fragment.loadAnimation(anim: Int): Animation? {
    return AnimationUtils.loadAnimation(context, anim)
}
