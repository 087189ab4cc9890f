/*
 * Custom view that takes lineColor from the LoadingView styleable, defaulting to a fixed color,
 * and builds a LoadingConcrete from itself and that color. Unlike the cross and tick views, the
 * concrete's start() is called right away in the constructor, before any caller reaches it through
 * concrete().
 */
package com.ixrodex.widget.progress.decorator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.ixrodex.R
import com.ixrodex.widget.progress.ViewDecorator
import com.ixrodex.widget.progress.concrete.loading.LoadingConcrete

/**
 * 圆圈加载动画
 */

class LoadingView : ViewDecorator {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0)
        val lineColor = ta.getColor(R.styleable.LoadingView_lineColor, Color.parseColor("#4EB219"))
        ta.recycle()

        mConcrete = LoadingConcrete(this, lineColor).apply {
            start()
        }
    }

    fun concrete(): LoadingConcrete {
        return mConcrete as LoadingConcrete
    }
}
