/*
 * Builds a standard card dialog from chained calls: optional title, description, a row of text
 * buttons and a custom view. Each setter finds its child in the view that EasierCardDialog created
 * and returns the dialog. The button row and its top divider are made visible or hidden in show,
 * based on how many buttons were added. Extension helpers such as onOK add a labelled button that
 * runs a callback and then, by default, dismisses the dialog.
 */
package com.melvetix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrodex.R
import com.melvetix.common.ext.color
import com.melvetix.common.ext.fadeGone
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.dimen

class EasierDialog: EasierCardDialog {
    constructor(activity: AppCompatActivity): this(activity, 0)

    constructor(activity: AppCompatActivity, themeResId: Int)
    :super(activity, themeResId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.easier_dialog, container, false)
    }

    /**
     * An empty title hides the title view instead of leaving a blank line; the same rule applies
     * to the description.
     */
    fun title(title: String): EasierDialog{
        getCreatedView().findViewById<TextView>(R.id.easier_dialog_title)
                .text = title
        getCreatedView().findViewById<TextView>(R.id.easier_dialog_title)
                .visible(title.isNotEmpty())
        return this
    }

    fun title(title: Int):EasierDialog{
        return title(getCreatedView().string(title))
    }

    fun description(description: String):EasierDialog{
        getCreatedView().findViewById<TextView>(R.id.easier_dialog_desc)
                .text = description
        getCreatedView().findViewById<TextView>(R.id.easier_dialog_desc)
                .visible(description.isNotEmpty())
        return this
    }

    fun description(description: Int):EasierDialog{
        return description(getCreatedView().string(description))
    }

    /**
     * method receives this dialog and the clicked TextView, and does not dismiss the dialog by
     * itself. index is a child position in the row, and dividers count as children: with one
     * button added, the next button without an index lands at position 2. A negative index
     * appends.
     */
    fun button(button: String, method: (Dialog, TextView) -> Unit, index: Int = -1): EasierDialog {
        val buttons = getCreatedView().findViewById<LinearLayout>(R.id.easier_dialog_buttons)
        // Any existing child means a button is already there, so a thin vertical divider is
        // appended first; the first button instead makes the row visible.
        if(buttons.childCount > 0){
            // Divider between buttons
            buttons.addView(View(buttons.context).apply {
                setBackgroundColor(color(R.color.common_divider_1st))
                layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_0_5), LinearLayout.LayoutParams.MATCH_PARENT)
            })
        }else{
            buttons.visible()
        }
        // WRAP_CONTENT with weight 1 makes the buttons share the row's leftover width equally.
        val textView = TextView(buttons.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1.0f
            }
            gravity = Gravity.CENTER
            val padding = context.dimen(R.dimen.dp_12)
            setPadding(padding, padding, padding, padding)
            setTextColor(color(R.color.easier_dialog_button))
            // getDimension already returns pixels, so the size is set in px units and is not
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
            // Keeps the current typeface family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
            text = button
        }
        if(index >= 0){
            buttons.addView(textView, index)
        }else{
            buttons.addView(textView)
        }
        textView.onClick {
            method.invoke(this@EasierDialog, this)
        }
        return this
    }

    fun button(res: Int, method: (Dialog, TextView) -> Unit, index: Int = -1):EasierDialog{
        return button(getCreatedView().string(res), method, index)
    }

    /**
     * method runs with the dialog as receiver and gets an inflater and the custom container. The
     * view it returns is added to that container, so it must not already have a parent; inflate it
     * without attaching. Each call adds another view until removeCustom clears them.
     */
    fun custom(method: Dialog.(LayoutInflater, ViewGroup) -> View): EasierDialog{
        val customView = getCreatedView().findViewById<FrameLayout>(R.id.easier_dialog_custom_view)
        val inflater = customView.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        customView.addView(method.invoke(this, inflater, customView))
        customView.visible()
        return this
    }

    fun removeCustom():EasierDialog{
        val customContainer = getCreatedView().findViewById<FrameLayout>(R.id.easier_dialog_custom_view)
        // Views are removed only after the fade-out ends, so the old content stays visible while
        // it fades.
        customContainer.fadeGone(onEnd = {
            customContainer.removeAllViews()
            false
        })
        return this
    }

    /**
     * Overridden only to narrow the return type, so a chain can continue with EasierDialog
     * methods.
     */
    override fun cancelable(cancelable: Boolean): EasierDialog {
        setCancelable(cancelable)
        return this
    }

    /**
     * Visibility is decided here rather than in button, so a dialog with no buttons shows neither
     * the row nor its divider, whatever order the setters ran in.
     */
    override fun show() {
        val buttons = getCreatedView().findViewById<LinearLayout>(R.id.easier_dialog_buttons)
        if(buttons.childCount > 0){
            getCreatedView().findViewById<View>(R.id.easier_dialog_button_divider).visible()
            getCreatedView().findViewById<LinearLayout>(R.id.easier_dialog_buttons).visible()
        }else{
            getCreatedView().findViewById<View>(R.id.easier_dialog_button_divider).gone()
            getCreatedView().findViewById<LinearLayout>(R.id.easier_dialog_buttons).gone()
        }
        super.show()
    }
}

/**
 * method always runs before the dismiss, and the dialog stays open when isDismissWhenClick is
 * false. The other helpers below follow the same pattern with a different label.
 */
@Suppress("unused")
fun EasierDialog.onOK(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.btn_dialog_ok, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onConfirm(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Confirm, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

/**
 * Closes the dialog through dismiss, not Dialog.cancel, so a cancel listener is not triggered by
 * this button.
 */
@Suppress("unused")
fun EasierDialog.onCancel(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.btn_dialog_cancel, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onNoThanks(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.btn_dialog_no_thank, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

/**
 * With isDismissWhenClick set to false, method can run again while the dialog stays on screen.
 */
@Suppress("unused")
fun EasierDialog.onRetry(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Retry, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onClose(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Close, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onFinish(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Finish, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

/**
 * Adds a labelled button only; whether the system back key closes the dialog depends on
 * cancelable.
 */
@Suppress("unused")
fun EasierDialog.onBack(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Back, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}
