/*
 * Lays out a RecyclerView's children as a grid sized from the view's own width and height, but
 * only when there are exactly six or exactly five items. With any other count, the old children
 * are scrapped and nothing is added. Each pass derives margins, cell sizes and one square icon
 * size, then walks the positions in order. For each position it resizes the child's iv_icon, then
 * adds, measures and places the child. Six items fill rows of col equal cells. With five, the
 * first three use the column width and the rest take half the table width.
 */
package com.cyrozo.ixrodex.temp.overview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.v6.IxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.extFun.dip2px

/**
 * col sets both how many items share a row and the divisor of the width; row divides the table
 * height into cell height.
 */
class FiveLayoutManager(val row: Int = 2, val col: Int = 3) :
    RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping first lets getViewForPosition reuse the previous children instead of adding
        // duplicates on every layout pass.
        detachAndScrapAttachedViews(recycler)

        //处理整体布局
        //左右边距 距离屏幕1/8
        val leftRightMargin = width / 8
        //上下边距 距离屏幕1/8
        val topBottomMargin = height / 8
        //表格与屏幕的距离 比理论表格的行高小(表格总高度-屏幕) *1/2
        var remarkMarginX: Int = width / 16
        //表格与屏幕的距离 比理论表格的列宽小(表格总宽度-屏幕) *1/2
        var remarkMarginY: Int = height / 16
        val iconSize = IxroDex.getApp().dip2px(44f)
        val iconSize2 = IxroDex.getApp().dip2px(20f)

        // The icon may be at most 31.25% of the width minus 44dp and 31.25% of the height minus
        // 20dp, whichever is smaller. At 1080 x 1920 px and density 3 this gives 337.5-132 = 205
        // and 600-60 = 540, so icons are 205 px square.
        val iconMax1 = (width * 0.3125f - iconSize).toInt()
        val iconMax2 = (height * 0.3125f - iconSize2).toInt()

        val iconSizeLimit = minOf(iconMax2,
            iconMax1)
        //子项宽度
        var itemWidth: Int = (width - leftRightMargin) / col
        // Width 1080 gives margin 135, so itemWidth = 945/3 = 315 and itemWidth2 = 472. With
        // remarkMarginX 67, the five-item second row spans 67-539 and 539-1011.
        var itemWidth2: Int = (width - leftRightMargin) / 2
        //子项高度
        //表格高度 = 屏幕高度 - 上下边距
        val tableHeight: Int = height - topBottomMargin

        val itemHeight: Int = (tableHeight / row)
        //初始化表格容器的左上角位置
        var offsetX: Int = 0 + remarkMarginX
        // The first row break at position 0 adds itemHeight - remarkMarginY, so the first row's
        // top lands at 0. Each later row then starts remarkMarginY above where the previous cell
        // ends.
        var offsetY: Int = -itemHeight + remarkMarginY
        var nowWidth=0;
        if (itemCount == 6) {
            var position = 0
            while (position < itemCount) {
                if (position % col == 0) { //换下一行
                    offsetX = 0 + remarkMarginX
                    offsetY += itemHeight - remarkMarginY
                }
                val view: View = recycler.getViewForPosition(position)
                getItemViewType(view)
                val ivIcon: ImageView = view.findViewById<ImageView>(R.id.iv_icon)
                // The size is written into the existing layout params before addView and
                // measuring, so the measure pass sees the new icon size.
                ivIcon.layoutParams.width = iconSizeLimit
                ivIcon.layoutParams.height = iconSizeLimit
                addView(view)
                //测量宽高，考虑了间距
                measureChildWithMargins(view, 0, 0)
                // nowWidth is the cell's right edge, and subtracting itemWidth gives back offsetX
                // as the left edge.
                nowWidth=offsetX + itemWidth;
                layoutDecorated(
                    view,
                    nowWidth - itemWidth,
                    offsetY,
                    nowWidth,
                    offsetY + itemHeight
                )
                offsetX += itemWidth
                position++
            }
        }
        if (itemCount == 5) {
            var position = 0
            while (position < itemCount) {
                // With the default col of 3, positions 0-2 form the first row and 3-4 the second.
                // The width switch below is fixed at position 3 regardless of col.
                if (position % col == 0) { //换下一行
                    offsetX = 0 + remarkMarginX
                    offsetY += itemHeight - remarkMarginY
                }
                val view: View = recycler.getViewForPosition(position)
                val ivIcon: ImageView = view.findViewById<ImageView>(R.id.iv_icon)
                ivIcon.layoutParams.width = iconSizeLimit
                ivIcon.layoutParams.height = iconSizeLimit
                addView(view)
                //测量宽高，考虑了间距
                measureChildWithMargins(view, 0, 0)

                //前三项按列宽排布，其余各占半个表格宽度
                if (position < 3) {
                    layoutDecorated(
                        view,
                        offsetX,
                        offsetY,
                        offsetX + itemWidth,
                        offsetY + itemHeight
                    )
                    offsetX += itemWidth
                } else {
                    layoutDecorated(
                        view,
                        offsetX,
                        offsetY,
                        offsetX + itemWidth2,
                        offsetY + itemHeight
                    )
                    offsetX += itemWidth2
                }
                position++
            }
        }
    }


}
