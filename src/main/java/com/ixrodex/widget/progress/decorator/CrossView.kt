/*
 * Custom view that reads lineColor from the CrossView styleable, falling back to a fixed default,
 * and hands it with itself to a CrossConcrete stored in mConcrete. The shorter constructors chain
 * into the three-argument one, so XML and code creation both reach that setup.
 */
package com.ixrodex.widget.progress.decorator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.ixrodex.R
import com.ixrodex.widget.progress.ViewDecorator
import com.ixrodex.widget.progress.concrete.cross.CrossConcrete

/**
 * 绘制交叉动画
 */

class CrossView : ViewDecorator {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CrossView, defStyleAttr, 0)
        val lineColor = ta.getColor(R.styleable.CrossView_lineColor, Color.parseColor("#DF2E07"))
        ta.recycle()

        mConcrete = CrossConcrete(this, lineColor)
    }

    fun concrete(): CrossConcrete {
        return mConcrete as CrossConcrete
    }
}
