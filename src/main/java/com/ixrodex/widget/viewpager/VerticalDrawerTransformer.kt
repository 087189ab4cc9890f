/*
 * Page transformer that turns ViewPager's horizontal swipe into vertical movement: earlier pages
 * slide a full height, later ones half.
 */
package com.ixrodex.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

/** 竖直方向滑动切换页面 */
class VerticalDrawerTransformer : ViewPager.PageTransformer {
    var first = true
    override fun transformPage(view: View, position: Float) {
        //首次调用时不做变换，延迟后再开始
        if (first) {
            // Calls within the next 68 ms also return here; the first posted reset then enables
            // transforms.
            view.postDelayed({ first = false }, 68)

            return
        }
        //抵消默认的横向平移
        view.translationX = view.width * -position

        //改为纵向平移，后面的页面只移动一半高度
        if (position < 0) {
            view.translationY = position * view.height
        } else
            view.translationY = position * view.height / 2
    }
}
