/*
 * Drives an overlay panel inside a SmartRefreshLayout. bind fills its icon, label, description and
 * tip list from an Overlay and switches pull-to-refresh and load-more on or off. animHide and
 * animShow fade the whole layout out or in and replay a staggered animation on the tip rows. The
 * layout's visibility and attached animation are the only state, and both anim methods read them
 * to skip redundant calls.
 */
package com.ixrodex.globaldirectory.attendees.patch

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.utils.ext.changeColor
import com.ixrodex.utils.ext.setTextOrGone
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.common.ext.visible
import com.melvetix.widget.animations.addListener
import com.liulishuo.okdownload.OkDownloadProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OverlayPatch(val view: SmartRefreshLayout) {

    /**
     * Both flags default to false, so calling bind(data) alone turns off refresh and load-more on
     * the layout.
     */
    fun bind(data: Overlay, hasRefresh: Boolean = false, hasLoadMore: Boolean = false) {
        view.findViewById<ImageView>(R.id.attendees_patch_overlay_ic).gone(data.icon.isNullOrZone())
        if (!data.icon.isNullOrZone()) {
            view.findViewById<ImageView>(R.id.attendees_patch_overlay_ic)
                .setImageResource(data.icon!!)
        }
        view.findViewById<ImageView>(R.id.attendees_patch_overlay_ic).drawable.changeColor(R.color.theme_color_2nd)
        view.findViewById<TextView>(R.id.attendees_patch_overlay_label).setTextOrGone(data.label)
        view.findViewById<TextView>(R.id.attendees_patch_overlay_desc).setTextOrGone(data.desc)
        //功能处理
        view.setEnableRefresh(hasRefresh)
        view.setEnableLoadMore(hasLoadMore)

        // isNullOrEmpty covers both null and an empty list, so the tips!! further down only runs
        // on a non-null, non-empty list.
        if (data.tips.isNullOrEmpty()) {
            view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips)?.gone()
        } else {
            view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips)?.apply {
                visible()
            }

            // A new vertical LinearLayoutManager and a new AttendeesOverlayAdapter are attached on
            // every bind, replacing whatever the list held.
            val manager =
                LinearLayoutManager(OkDownloadProvider.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips)?.apply {
                layoutManager = manager
            }
            view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips).apply {
                adapter = AttendeesOverlayAdapter().apply { setData(data.tips!!) }

            }
        }
    }

    fun animHide() {
        // A layout that is already gone has nothing to fade; the end listener below is what
        // finally sets it to GONE.
        if (view.visibility == View.GONE) return
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.overlay_hide_out).apply {
            fillAfter = true
        }
        val controller = LayoutAnimationController(animation).apply {
            order = LayoutAnimationController.ORDER_NORMAL
            // Staggers the rows: with ORDER_NORMAL, row i starts i × 0.2 × the animation's
            // duration later, so for a 300 ms animation the third row starts 120 ms in.
            delay = 0.2f
        }
        view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips).layoutAnimation =
            controller
        view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips).adapter?.notifyDataSetChanged()

        // Fades the whole layout from opaque to clear over 680 ms and hides it only when the fade
        // ends.
        AlphaAnimation(1f, 0f).apply {
            duration = 680
            interpolator = AccelerateInterpolator()
            addListener(end = {
                view.gone()
            })
        }.also { view.startAnimation(it) }
    }

    fun animShow() {
        // Returns early only when the layout is visible and has no animation attached; if a fade
        // is still attached, the show runs anyway.
        if (view.visibility == View.VISIBLE && view.animation == null) return
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.overlay_hide_in).apply {
            fillAfter = true
        }
        val controller = LayoutAnimationController(animation).apply {
            order = LayoutAnimationController.ORDER_NORMAL
            delay = 0.2f
        }
        view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips).layoutAnimation =
            controller
        view.findViewById<RecyclerView>(R.id.attendees_patch_overlay_tips).adapter?.notifyDataSetChanged()
        view.visible()
        AlphaAnimation(0f, 1f).apply {
            duration = 520
            interpolator = AccelerateInterpolator()
        }.also { view.startAnimation(it) }

    }

}
