/*
 * Base class for card-style dialogs. A subclass supplies its content through onCreateView, which
 * the constructor calls once; the result is placed in a card container with a transparent
 * background, a width fraction and a dim amount. The activity's lifecycle drives visibility: stop
 * dismisses a showing dialog and remembers that, start shows it again, and destroy cancels it.
 * Show is skipped once the activity is destroyed. Touch events go first to an optional
 * IGestureDetector, which gets the default handling as a callback.
 */
package com.melvetix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ixrodex.R
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import com.melvetix.widget.dialog.gesture.IGestureDetector

abstract class EasierCardDialog : Dialog, LifecycleObserver {
    constructor(activity: AppCompatActivity):this(activity, 0)

    private var mActivity: AppCompatActivity? = null
    private lateinit var mCreatedView: View
    private var mGestureDetector: IGestureDetector? = null
    constructor(activity: AppCompatActivity, themeResId: Int)
    :super(activity, themeResId){
        mActivity = activity
        // Observed through the activity, which show() also checks, since the dialog's own context
        // can be a theme wrapper rather than the activity.
        activity.lifecycle.addObserver(this)
        // The subclass view is placed inside the card container
        val mContainer = activity.inflate(R.layout.easier_card_dialog,
                (window?.decorView?.rootView as FrameLayout?), false) as ViewGroup
        val inflater = mContainer.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // onCreateView runs inside the base constructor, before the subclass's own initializers
        // and constructor body, so an override must not rely on subclass fields.
        mCreatedView = onCreateView(inflater, mContainer)
        mContainer.addView(mCreatedView)
        setContentView(mContainer)
        transparentBackground()
        width(0.8f)
        setDimAmount(0.42f)
    }

    open fun cancelable(cancelable: Boolean): EasierCardDialog{
        setCancelable(cancelable)
        return this
    }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Subclasses find their child views through this view from onCreateView.
     */
    protected fun getCreatedView() = mCreatedView

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a detector set, its result is returned and the lambda lets it defer to the default
        // handling; with no detector, the default runs directly.
        return mGestureDetector?.onTouchEvent(event) {
            super.onTouchEvent(event)
        } ?: super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return mGestureDetector?.dispatchTouchEvent(event) {
            super.dispatchTouchEvent(event)
        } ?: super.dispatchTouchEvent(event)
    }

    override fun show() {
        // The constructor always sets mActivity, so context is used only if mActivity is null.
        val owner: Any = mActivity ?: context
        if(owner !is LifecycleOwner){
            super.show()
            return
        }
        if(owner.lifecycle.currentState == Lifecycle.State.DESTROYED){
            return
        }
        super.show()
    }

    fun setGestureDetector(gestureDetector: IGestureDetector?):EasierCardDialog{
        mGestureDetector = gestureDetector
        return this
    }

    /**
     * Set only when onLifecycleStop hid the dialog, so a dialog the caller dismissed is not
     * brought back on start.
     */
    private var isAutoDismissOnLifecycle: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop(){
        if(isShowing){
            dismiss()
            isAutoDismissOnLifecycle = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart(){
        if(isAutoDismissOnLifecycle){
            show()
        }
        // Cleared on every start, so one stop and start pair re-shows the dialog at most once.
        isAutoDismissOnLifecycle = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy(){
        // Cancel rather than dismiss, so any cancel listener runs when the activity goes away.
        if(isShowing){
            cancel()
        }
    }
}
