/*
 * Attaches an Animator.AnimatorListener to a ValueAnimator, so that callers pass only the
 * callbacks they need as named lambdas and every other callback defaults to a no-op. The lambdas
 * are crossinline because they are called from inside the anonymous listener object rather than
 * directly in the inlined body.
 */
package com.v6.ui.podcast.ui.download.weight

import android.animation.Animator
import android.animation.ValueAnimator

/**
 *@description  给 ValueAnimator 赋值 AnimatorListener 扩展函数
 */
inline fun ValueAnimator.addListener(
  crossinline onAnimationStart: (Animator) -> Unit = {},
  crossinline onAnimationEnd: (Animator) -> Unit = {},
  crossinline onAnimationCancel: (Animator) -> Unit = {},
  crossinline onAnimationRepeat: (Animator) -> Unit = {}
) {
  addListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
      onAnimationRepeat.invoke(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
      onAnimationEnd.invoke(animator)
    }

    override fun onAnimationCancel(animator: Animator) {
      onAnimationCancel.invoke(animator)
    }

    override fun onAnimationStart(animator: Animator) {
      onAnimationStart.invoke(animator)
    }

  })
}
