package com.melvetix.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A wheel picker of the bottom selector dialogs: the platform's scrolling number/value wheel. */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs)
