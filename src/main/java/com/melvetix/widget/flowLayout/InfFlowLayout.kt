/*
 * Arranges child views left to right in rows and wraps to a new row when the next child no longer
 * fits inside the horizontal padding. onMeasure measures the children, then buildLayoutArray fills
 * layoutArray with each row's child indices and lineHeights with each row's tallest child, keyed
 * "row:N". onLayout reads those same two collections, so it relies on a measure pass having filled
 * them first.
 */
package com.melvetix.widget.flowLayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.get
import com.melvetix.R
import com.melvetix.widget.dsl.dip

class InfFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleRes) {
    /**
     * Both gaps default to 4 dip, and init replaces them with the space and lineSpace attributes
     * when those are set.
     */
    private var space = context.dip(4)//控件横间距,单位像素px
    private var lineSpace = context.dip(4)//控件竖间距,单位像素px

    private val lineHeights: MutableMap<String, Int> = linkedMapOf()
    /**
     * Row i here lists child indices in order and matches key "row:i" in lineHeights; both are
     * cleared and rebuilt on every measure.
     */
    private val layoutArray: MutableList<List<Int>> = mutableListOf()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.InfFlowLayout)
        space = a.getDimensionPixelSize(R.styleable.InfFlowLayout_space, context.dip(4))
        lineSpace = a.getDimensionPixelSize(R.styleable.InfFlowLayout_lineSpace, context.dip(4))
        a.recycle()
        Log.v("InfFlowLayout", "_SPACE=$space   LEFT_RIGHT_SPACE=$lineSpace")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val originHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        var originHeight = MeasureSpec.getSize(heightMeasureSpec)
        val originWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        var originWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Children get an EXACTLY spec for the full incoming width whatever the width mode, so
        // their widths are known before rows are split.
        measureChildren(MeasureSpec.makeMeasureSpec(originWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
        val childCount = childCount
        when (originWidthMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
            }
            else -> originWidth = 0
        }
        buildLayoutArray(originWidth - paddingLeft - paddingRight)
        // An EXACTLY height is kept as given. Any other mode uses the summed row heights plus
        // per-row lineSpace and vertical padding.
        when (MeasureSpec.EXACTLY) {
            originHeightMode -> {
            }
            else -> {
                originHeight = when (childCount) {
                    0 -> 0
                    else -> {
                        var totalHeight = 0
                        layoutArray.size.let { maxIndex ->
                            (0..maxIndex).forEach { i ->
                                totalHeight += (lineHeights["row:$i"] ?: 0)
                            }
                        }
                        // Example: rows 30 and 20 tall, lineSpace 4 and padding 8+8 give
                        // 30+20+4*2+16 = 74; lineSpace counts once per row, as in onLayout.
                        totalHeight + lineSpace * layoutArray.size + paddingBottom + paddingTop
                    }
                }
            }
        }
        setMeasuredDimension(originWidth, originHeight)
    }

    /**
     * Greedy split where viewWidth is what remains of the current row and each child costs its
     * width plus space. With width 100, space 4 and widths 40, 40, 30, the remainder goes
     * 100→56→12; 30 doesn't fit, so row 0 is [0, 1] and row 1 is [2].
     */
    private fun buildLayoutArray(width: Int) {
        layoutArray.clear()
        lineHeights.clear()
        var viewWidth = width
        val childCount = childCount
        //行范围[开始,结束]
        var row = 0
        var startRowIndex = 0
        var endRowIndex: Int
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val childWidth = childView.measuredWidth
            if (viewWidth >= childWidth) {
                //view剩余宽度,够时
                viewWidth -= childWidth
            } else {
                //换行,行数+1
                ++row
                //view剩余宽度,不够时
                viewWidth = width - childWidth

                //重新记录行范围
                endRowIndex = i
                lineHeights["row:${row - 1}"] = childMaxHeight(startRowIndex, endRowIndex - 1)
                layoutArray.add((startRowIndex until endRowIndex).toList())
                startRowIndex = i
            }
            viewWidth -= space
        }

        // The last open row is closed here; with no children this adds one empty row of height 0.
        endRowIndex = childCount - 1
        lineHeights["row:$row"] = childMaxHeight(startRowIndex, endRowIndex)
        layoutArray.add((startRowIndex..endRowIndex).toList())
    }

    //计算同行view的最大高度
    private fun childMaxHeight(bindex: Int, eindex: Int) =
        (bindex..eindex).map { getChildAt(it) }.map { it.measuredHeight }.maxOrNull() ?: 0

    /**
     * Each row's bottom moves down by lineSpace plus the row height, and each child is stretched
     * from the row top to that bottom whatever its own height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childrenBottom = paddingTop
        layoutArray.forEachIndexed { i, row ->
            val lineHeight = lineHeights["row:${i}"] ?: 0
            childrenBottom += (lineSpace + lineHeight)
            var childrenRight = paddingLeft
            row.map { this[it] }.forEach { child ->
                val childWidth = child.measuredWidth
                childrenRight += childWidth
                child.layout(childrenRight - childWidth, childrenBottom - lineHeight, childrenRight, childrenBottom)
                childrenRight += space
            }
        }
    }
}
