/*
 * Pages a set of fragments without letting touches change the page. While accessibility is on and
 * the current page is an SVGMapFragment, it turns screen-reader hovers and clicks into synthetic
 * touches. dispatchHoverEvent converts each hover into a down, move or up touch and stores the
 * last one in latestDispatchHoverEvent. onRequestSendAccessibilityEvent then reads that stored
 * event's coordinates to replay a click as a down followed by a delayed up. So a click only
 * produces touches after at least one hover on a map page has been stored.
 */
package com.ixrodex.spaces.map.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melvetix.common.ext.isAccessibilityEnabled
import com.melvetix.common.ext.isMotionOnTargetView
import com.melvetix.svgmap.fragment.SVGMapFragment

/**
 * A view pager that consumes touches without scrolling. When accessibility is enabled and the
 * current page is an SVG map, hover events are replayed as touch events on the pager.
 */
class AccessibilityNoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewPager(context, attrs) {
    /**
     * Holds the last synthetic touch built from a hover, and replayed clicks take their x and y
     * from it. It stays null until the first hover enter, move or exit on a map page.
     */
    private var latestDispatchHoverEvent: MotionEvent? = null

    /**
     * Returning false keeps the pager from taking gestures away from its children, so a drag over
     * the map reaches the map instead of paging.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Touches that reach the pager itself are claimed but never passed to ViewPager's own
     * handling, so a drag cannot switch pages.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        if (context.isAccessibilityEnabled()) {
            // A different adapter type, or a current page that is not an SVGMapFragment, leaves
            // the hover untouched.
            val pagerAdapter = adapter as? FragmentPagerAdapter
            val fragment = pagerAdapter?.getItem(currentItem) as? SVGMapFragment
            if (fragment != null) {
                // Hovers over the zoom buttons are left as hover events.
                val zoomIn: View? = fragment.view?.findViewWithTag("GoogleMapZoomInButton")
                val zoomOut: View? = fragment.view?.findViewWithTag("GoogleMapZoomOutButton")
                if (zoomIn.isMotionOnTargetView(event) || zoomOut.isMotionOnTargetView(event)) {
                    return super.dispatchHoverEvent(event)
                }
                // Each synthetic event uses the current uptime as its down time, but a move keeps
                // the hover's own eventTime. For example, a hover move at 1000 ms handled at 1003
                // ms gives downTime 1003 and eventTime 1000.
                val time = SystemClock.uptimeMillis()
                // Enter, move and exit map to down, move and up at the same x and y with meta
                // state 0. Any other action returns early as a plain hover and leaves the stored
                // event unchanged.
                latestDispatchHoverEvent = when (event?.action) {
                    MotionEvent.ACTION_HOVER_ENTER -> {
                        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, event!!.x, event.y, 0)
                    }
                    MotionEvent.ACTION_HOVER_MOVE -> {
                        MotionEvent.obtain(time, event!!.eventTime, MotionEvent.ACTION_MOVE, event.x, event.y, 0)
                    }
                    MotionEvent.ACTION_HOVER_EXIT -> {
                        MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, event!!.x, event.y, 0)
                    }
                    else -> return super.dispatchHoverEvent(event)
                }
                // The synthetic touch goes through super.dispatchTouchEvent, so it reaches the
                // children, such as the map.
                super.dispatchTouchEvent(latestDispatchHoverEvent)
            }
        }
        // Runs for every hover that did not return early, including those just replayed as
        // touches, so the default hover handling still happens.
        return super.dispatchHoverEvent(event)
    }

    /**
     * Flips on each click that reaches the replay block; while it is true, the next click returns
     * before any touch is sent.
     */
    private var onTouchedOnce = false
    /**
     * When accessibility is enabled and the current page is an SVG map, a click event is turned
     * into a touch down at the last hover position followed by a delayed touch up. Every second
     * click event is swallowed.
     */
    override fun onRequestSendAccessibilityEvent(child: View?, event: AccessibilityEvent?): Boolean {
        if (context.isAccessibilityEnabled()) {
            val pagerAdapter = adapter as? FragmentPagerAdapter
            val fragment = pagerAdapter?.getItem(currentItem) as? SVGMapFragment
            if (fragment != null) {
                val realEventTime = SystemClock.uptimeMillis()
                // Both the action and the event type must match; all other accessibility events
                // fall through to the default handling at the end.
                if (event?.action == MotionEvent.ACTION_DOWN && event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    // If no hover has been stored yet, this block is skipped and the click takes
                    // the default path.
                    latestDispatchHoverEvent?.run {
                        // Only every other click event is replayed as a touch.
                        if (onTouchedOnce) {
                            onTouchedOnce = false
                            return true
                        }
                        onTouchedOnce = true
                        super.dispatchTouchEvent(
                            MotionEvent.obtain(
                                realEventTime,
                                realEventTime,
                                MotionEvent.ACTION_DOWN,
                                x,
                                y,
                                0
                            )
                        )
                        // The up is posted on the fragment's view after a random 5 to 25 ms delay
                        // and reuses the stored hover's x and y. If the fragment has no view, no
                        // up is posted.
                        fragment.view?.postDelayed({
                            val temporaryTime = SystemClock.uptimeMillis()
                            super.dispatchTouchEvent(
                                MotionEvent.obtain(
                                    temporaryTime,
                                    temporaryTime,
                                    MotionEvent.ACTION_UP,
                                    x,
                                    y,
                                    0
                                )
                            )
                        }, (5L..25L).random())
                        return true
                    }
                }
            }
        } else {
            // With accessibility off, the default ViewGroup handling decides the result.
            return super.onRequestSendAccessibilityEvent(child, event)
        }
        return super.onRequestSendAccessibilityEvent(child, event)
    }
}
