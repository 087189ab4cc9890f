/*
 * Shows a loading dialog with a message and ties its visibility to a LifecycleOwner. The
 * constructor registers the dialog as an observer, inflates the loading layout, and sets a
 * transparent, dimmed window that cannot be cancelled by default. The message and cancelable
 * methods return the dialog so calls can be chained. When the owner stops, a showing dialog is
 * dismissed and flagged; on the next start it is shown again, and on destroy it is cancelled.
 */
package com.melvetix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.melvetix.R
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.transparentBackground

class CXProgressDialog : Dialog, LifecycleObserver{
    private val mContainer: View
    /**
     * Set only when onLifecycleStop hid the dialog, so onLifecycleStart re-shows this dialog but
     * not one the caller dismissed.
     */
    private var autoDismiss = false
    val lifecycle: LifecycleOwner

    constructor(context: Context, lifecycle: LifecycleOwner)
            :this(context, lifecycle, 0)

    constructor(context: Context, lifecycle: LifecycleOwner, themeResId: Int)
    :super(context, themeResId){
        this.lifecycle = lifecycle
        lifecycle.lifecycle.addObserver(this)
        setCancelable(false)
        mContainer = context.inflate(R.layout.inf_loading_dialog,
                (window?.decorView?.rootView as FrameLayout?), false)
        setContentView(mContainer)
        transparentBackground()
        setDimAmount(0.3f)
    }

    fun message(message: String): CXProgressDialog{
        mContainer.findViewById<TextView>(R.id.inf_loading_message)
                .text = message
        return this
    }

    fun message(res: Int): CXProgressDialog{
        return message(mContainer.string(res))
    }

    fun cancelable(cancelable: Boolean): CXProgressDialog{
        setCancelable(cancelable)
        return this
    }

    override fun show() {
        // A show call after destroy would leave a window that no later lifecycle event removes, so
        // it is ignored.
        if(lifecycle.lifecycle.currentState == Lifecycle.State.DESTROYED){
            return
        }
        super.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop(){
        if(isShowing){
            dismiss()
            autoDismiss = true
        }
    }

    // Shows the dialog again if it was hidden by the owner stopping
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart(){
        if(autoDismiss){
            show()
        }
        // Cleared on every start, so one stop and start pair re-shows the dialog at most once.
        autoDismiss = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy(){
        if(isShowing){
            cancel()
        }
    }
}
