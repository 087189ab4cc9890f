/*
 * Supplies the launch pager's two pages: position 1 is the video layout and any other position is
 * the splash layout. Callers reach the video page through videoView, which queues work until that
 * page is inflated and then replays the queue once.
 */
package com.ixrodex.splash.launch

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixrodex.R
import com.melvetix.common.ext.inflate

class LaunchPagerAdapter : PagerAdapter() {

    override fun getCount(): Int = 2

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the child by position, not by the given object, so child order must match page
        // position.
        container.removeViewAt(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position != 1) {
            return splashView(container)
        }
        mVideoLayoutView = container.inflate(R.layout.launch_video, false)
        mVideoLayoutView?.also {
            container.addView(it)
        }
        // Replays queued calls on the new view and clears the queue so they never run twice.
        runOnTemp.forEach { it.invoke(mVideoLayoutView!!) }
        runOnTemp.clear()
        return mVideoLayoutView!!
    }

    private fun splashView(pager: ViewGroup): View {
        val postion = pager.inflate(R.layout.launch_splash, false)
        pager.addView(postion)
        return postion
    }

    private var mVideoLayoutView: View? = null
    private var runOnTemp = ArrayList<View.() -> Unit>()
    private fun runTemp(method: View.() -> Unit) {
        runOnTemp.add(method)
    }

    // Runs now if the video page exists, otherwise once it has been inflated
    fun videoView(method: View.() -> Unit) {
        if (mVideoLayoutView == null) {
            runTemp(method)
        } else {
            mVideoLayoutView?.method()
        }
    }
}
