/*
 * Helpers for an EditText: showing the keyboard after focus, and keeping a clear button in step
 * with the field's text.
 */
package com.melvetix.ext

import android.content.Context
import android.widget.EditText
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.melvetix.common.ext.addTextChangedListener
import com.melvetix.common.ext.invisible
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible

fun EditText.showKeyBoard() {
    try {
        this.apply {
            isFocusable = true
            requestFocus()
            // The toggle is posted so it runs after requestFocus has been processed.
            post(object : Runnable {
                override fun run() {
                    val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            })
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun EditText.enableClearBtn(clearBtn: View) {
    // Covers the starting state, since the listener below reacts only to later text changes.
    if (this.text.length == 0) invisible(clearBtn)

    // Clearing the text fires the listener too, so the button is then hidden.
    clearBtn.onClick {
        this@enableClearBtn.text.clear()
    }

    this.addTextChangedListener({
        // Empty text hides the button; any character, for example "a", shows it again.
        if (it.length == 0) invisible(clearBtn)
        else visible(clearBtn)
    })

}
