/*
 * Lambda shortcuts for animation listeners: each registers an anonymous listener whose callbacks
 * forward to the given functions. The ValueAnimator version takes optional start, end and cancel
 * actions that default to doing nothing. The Animation version forwards only the end event, and
 * repeat events are ignored in both.
 */
package com.v6.utils.extFun

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Animation

fun ValueAnimator.addListener(onAnimationStart: (animation: Animator) -> Unit ={}, onAnimationEnd: (animation: Animator) -> Unit={}, onAnimationCancel: (animation: Animator) -> Unit={}) {
    this.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd(animation)
        }

        // An Animator that is cancelled also reports end afterwards, so onAnimationEnd runs after
        // onAnimationCancel too.
        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            onAnimationStart(animation)
        }
    })
}

fun Animation.setAnimationListener(onAnimationEnd: (animation: Animation?) -> Unit) {
    this.setAnimationListener(object : Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationEnd(animation)
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })
}
