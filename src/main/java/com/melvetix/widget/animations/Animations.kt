/*
 * Wraps Kotlin lambdas in the platform listener interfaces and attaches them to the animation.
 * Each lambda defaults to doing nothing, and the listener is returned so the caller can keep or
 * remove it.
 */
package com.melvetix.widget.animations

import android.animation.Animator
import android.view.animation.Animation

/** Listens to the view animation with the given callbacks. */
fun Animation.addListener(
    onStart: (Animation) -> Unit = {},
    onEnd: (Animation) -> Unit = {},
    onRepeat: (Animation) -> Unit = {}
): Animation.AnimationListener {
    val listener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = onStart(animation)
        override fun onAnimationEnd(animation: Animation) = onEnd(animation)
        override fun onAnimationRepeat(animation: Animation) = onRepeat(animation)
    }
    // A view Animation holds a single listener, so this call replaces whatever listener was set
    // before rather than adding one.
    setAnimationListener(listener)
    return listener
}

/** Listens to the start and end of the view animation. */
fun Animation.addListener(
    start: (Animation) -> Unit = {},
    end: (Animation) -> Unit = {}
): Animation.AnimationListener = addListener(onStart = start, onEnd = end, onRepeat = {})

/** Listens to the animator with the given callbacks. */
fun Animator.addListener(
    onStart: (Animator) -> Unit = {},
    onEnd: (Animator) -> Unit = {},
    onCancel: (Animator) -> Unit = {},
    onRepeat: (Animator) -> Unit = {}
): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = onStart(animator)
        override fun onAnimationEnd(animator: Animator) = onEnd(animator)
        override fun onAnimationCancel(animator: Animator) = onCancel(animator)
        override fun onAnimationRepeat(animator: Animator) = onRepeat(animator)
    }
    // An Animator keeps a list of listeners, so this one is added beside any listeners already
    // attached.
    addListener(listener)
    return listener
}
