/*
 * Scrolls a RecyclerView that uses a LinearLayoutManager so that a chosen item ends up at the
 * start of the list. smoothMoveToPosition picks one of three cases from the visible range. When
 * the target lies past the last visible item, it scrolls the item into view and records the
 * target. The scroll listener registered in init then calls smoothMoveToPosition again once
 * scrolling goes idle, which finishes the alignment.
 */
package com.ixrodex.spaces.find

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollHelper(private val mRecyclerView: RecyclerView) {

    private var mToPosition = 0
    /**
     * Set only in the third case. The listener clears it before its follow-up call, and that call
     * sets it again only if the target is still past the last visible item.
     */
    private var mShouldScroll = false

    init {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false
                    smoothMoveToPosition(mToPosition)
                }
            }
        })
    }

    /**
     * 滚动到指定位置。目标item在最后一个可见项之后时，先滚动到能看到目标item，
     * 滚动停止后再修正位置
     */
    fun smoothMoveToPosition(position: Int) {
        when (val layoutManager = mRecyclerView.layoutManager) {
            is LinearLayoutManager -> {
                // 第一个可见位置
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                // 最后一个可见位置
                val lastItem = layoutManager.findLastVisibleItemPosition()
                when {
                    position < firstItem -> {
                        // 第一种可能:跳转位置在第一个可见位置之前
                        mRecyclerView.smoothScrollToPosition(position)
                    }
                    position <= lastItem -> {
                        // 第二种可能:跳转位置在第一个可见位置之后
                        val movePosition = position - firstItem
                        // Example: with first visible 5 and target 8, the child index is 3, and
                        // scrolling horizontally by that child's left offset brings it to the
                        // start.
                        if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                            val top = mRecyclerView.getChildAt(movePosition).left
                            mRecyclerView.smoothScrollBy(top, 0)
                        }
                    }
                    else -> {
                        // 第三种可能:跳转位置在最后可见项之后
                        mRecyclerView.smoothScrollToPosition(position)
                        mToPosition = position
                        mShouldScroll = true
                    }
                }
            }
            else -> {
                return
            }
        }
    }
}
