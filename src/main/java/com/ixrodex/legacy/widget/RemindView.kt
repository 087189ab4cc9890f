package com.ixrodex.legacy.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The reminder mark beside a meeting menu entry (item_meeting_menu): a text view the menu shows
 * or hides; its binding only places it.
 */
class RemindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
