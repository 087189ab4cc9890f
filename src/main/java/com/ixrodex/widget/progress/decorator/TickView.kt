/*
 * Custom view that reads lineColor from the TickView styleable, using a fixed default, and wraps
 * itself and that color in a TickConcrete kept in mConcrete. The constructor does not call
 * start(); callers reach the concrete through concrete(), whose cast expects mConcrete to hold a
 * TickConcrete.
 */
package com.ixrodex.widget.progress.decorator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.ixrodex.R
import com.ixrodex.widget.progress.ViewDecorator
import com.ixrodex.widget.progress.concrete.tick.TickConcrete

/**
 * 对勾动画
 */

class TickView : ViewDecorator {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.TickView, defStyleAttr, 0)
        val lineColor = ta.getColor(R.styleable.TickView_lineColor, Color.parseColor("#4EB219"))
        ta.recycle()

        mConcrete = TickConcrete(this, lineColor)
    }

    fun concrete(): TickConcrete {
        return mConcrete as TickConcrete
    }
}
