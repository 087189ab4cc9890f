/*
 * Registers animator lifecycle callbacks as lambdas.
 */
package com.melvetix.ext

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * 添加生命周期回调的监听事件
 */
fun ValueAnimator.addListener(
        onAnimationStart: (animation: Animator) -> Unit = {},
        onAnimationEnd: (animation: Animator) -> Unit = {},
        onAnimationCancel: (animation: Animator) -> Unit = {},
        onAnimationRepeat: (animation: Animator) -> Unit = {}
) {
    // Each parameter defaults to a no-op, so callers can pass only the callbacks they need by
    // name. Each call adds a new listener and leaves earlier ones in place.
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
