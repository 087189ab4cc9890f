/*
 * TextView helpers: turning on uniform auto-size between given pixel bounds, and registering a
 * callback that runs after each change.
 */
package com.melvetix.common.ext

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Shrinks the text to fit its view: uniform auto-size from [autoSizeMinTextSize] to [autoSizeMaxTextSize] px
 * (the current size by default).
 */
fun TextView.autoTextSize(autoSizeMinTextSize: Int = 7, autoSizeMaxTextSize: Int = this.textSize.toInt()) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    // max keeps the upper bound above the lower one, as the uniform configuration requires; with
    // the default 7 and a 6 px text size, the range is 7 to 8 px in 1 px steps.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, autoSizeMinTextSize, Math.max(autoSizeMinTextSize + 1, autoSizeMaxTextSize), 1, TypedValue.COMPLEX_UNIT_PX
    )
}

/** Calls [afterTextChanged] with the text after each change. */
fun TextView.addTextChangedListener(afterTextChanged: (Editable) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            afterTextChanged(s)
        }
    }
    // Resolves to the TextView member that takes a TextWatcher, since members win over extensions;
    // the watcher is returned so the caller can remove it later.
    addTextChangedListener(watcher)
    return watcher
}
