/*
 * Builds an alert dialog from a layout inside the given activity, filled in through chained calls
 * that each return the dialog itself. Title and message calls set the text and hide their view
 * when the text is empty. Button calls show the button, set its label and click action, and show
 * the divider only when both buttons are visible. The dialog watches the activity lifecycle: it
 * hides on stop, reappears on start if it was hidden that way, cancels on destroy, and never shows
 * once the activity is destroyed.
 */
package com.melvetix.widget.dialog

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.melvetix.R
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.width

class CXDialog @JvmOverloads constructor(private val activity: FragmentActivity,
                     themeResId: Int = 0
    ) : Dialog(activity, themeResId), LifecycleObserver {
    /**
     * Root of the inflated layout; every builder call finds its child views here by id.
     */
    private val mContainer: View
    // Set when the dialog was hidden on ON_STOP, so it is shown again on ON_START
    private var autoDismiss: Boolean = false

    init {
        activity.lifecycle.addObserver(this)
        val rootView = window?.decorView?.rootView as FrameLayout?
        setCancelable(false)
        mContainer = activity.inflate(R.layout.inf_alert_dialog, rootView, false)
        setContentView(mContainer)

        transparentBackground()
        width(0.8f)
        setDimAmount(0.42f)
    }

    fun title(title: String) = this.apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_title).text = title
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_title).visible(title.isNotEmpty())
    }
    fun title(res: Int) = title(mContainer.string(res))

    fun message(message: String) = this.apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).text = message
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).visible(message.isNotEmpty())
    }
    /**
     * Unlike the String overload, this one sets LinkMovementMethod so link spans in the text
     * respond to taps; a plain String argument resolves to the String overload and gets no link
     * handling.
     */
    fun message(message: CharSequence) = this.apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).text = message
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).visible(message.isNotEmpty())
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Gravity is set first, then the text goes through the String overload, which also handles
     * visibility.
     */
    fun message(message: String, gravity: Int) = this.apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).gravity = gravity
        message(message)
    }
    fun message(res: Int) = message(mContainer.string(res))

    fun cancelable(cancelable: Boolean) = this.apply {
        setCancelable(cancelable)
    }

    /**
     * The receiver runs with the dialog as its receiver and by default only dismisses it.
     */
    fun onPositive(button: String, receiver: CXDialog.() ->Unit = { dismiss() }) = this.apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).visible()
        // The divider follows the other button's current visibility, so calling onPositive and
        // then onNegative gives: first call sees negative hidden and hides the divider, second
        // sees positive visible and shows it.
        mContainer.findViewById<View>(R.id.inf_alert_dialog_divider).visible(mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).visibility == View.VISIBLE)

        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).text = button
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).onClick {
            receiver()
        }
    }
    fun onPositive(button: Int, receiver: CXDialog.() ->Unit = { dismiss() }) = onPositive(mContainer.string(button), receiver)

    fun onNegative(button: String, receiver: CXDialog.() ->Unit = { dismiss() }) = this.apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).visible()
        mContainer.findViewById<View>(R.id.inf_alert_dialog_divider).visible(mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).visibility == View.VISIBLE)

        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).text = button
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).onClick {
            receiver()
        }
    }
    fun onNegative(button: Int, receiver: CXDialog.() ->Unit = { dismiss() }) = onNegative(mContainer.string(button), receiver)

    fun onOK(receiver: CXDialog.() ->Unit = { dismiss() }) = onPositive(R.string.btn_dialog_ok, receiver)
    /**
     * isPositive picks which button slot gets the confirm label.
     */
    fun onConfirm(isPositive: Boolean = true, receiver: CXDialog.() ->Unit = { dismiss() }) = if (isPositive) { onPositive(R.string.btn_dialog_confirm, receiver) } else { onNegative(R.string.btn_dialog_confirm, receiver) }

    fun onCancel(receiver: CXDialog.() ->Unit = { dismiss() }) = onNegative(R.string.btn_dialog_cancel, receiver)

    /**
     * Same slot choice as onConfirm, but the default is the negative button.
     */
    fun onBack(isNegative: Boolean = true, receiver: CXDialog.() ->Unit = { dismiss() }) = if (isNegative) { onNegative(R.string.btn_dialog_back, receiver)} else {onPositive(R.string.btn_dialog_back, receiver)}

    fun onNoThanks(receiver: CXDialog.() ->Unit = { dismiss() }) = onNegative(R.string.btn_dialog_no_thank, receiver)


    override fun show() {
        val lifecycle = activity.lifecycle
        // Showing a window for a destroyed activity is skipped, so the call does nothing then.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        super.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        // Only a dialog that was actually showing is remembered, so a dialog that was never shown
        // stays hidden after start.
        if (isShowing) {
            dismiss()
            autoDismiss = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        if (autoDismiss) {
            show()
        }
        // The flag is cleared on every start, so one stop and start pair brings the dialog back at
        // most once.
        autoDismiss = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        // cancel, not dismiss, so any cancel listener on the dialog runs before it closes.
        if (isShowing) {
            cancel()
        }
    }
}
