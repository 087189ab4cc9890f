/*
 * Lets a ValueAnimator take any subset of the four lifecycle callbacks as lambdas, and omitted
 * callbacks default to no-ops.
 */
@file:JvmName("ValueAnimatorKt")

package com.ixrodex.podcast.download.weight

import android.animation.Animator
import android.animation.ValueAnimator

typealias BlockListener = (Animator) -> Unit
fun ValueAnimator.addListener(
    onAnimationStart: BlockListener = {},
    onAnimationEnd: BlockListener = {},
    onAnimationCancel: BlockListener = {},
    onAnimationRepeat: BlockListener = {}
) {
    // Each call adds another forwarding listener, so repeated calls stack rather than replace.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat.invoke(animation)
        }
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }
        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel.invoke(animation)
        }
        override fun onAnimationStart(animation: Animator) {
            onAnimationStart.invoke(animation)
        }
    })
}
