/*
 * Singleton lifecycle delegate that records page views and custom tracking events. Title changes
 * reported by TitleGlobal become view_page events, debounced by time, carrying the current
 * pageCode and the previously reported title. Activity and fragment callbacks keep pageCode
 * current and start or pause collection on AppConfig.otherTracking. Events are logged to Firebase
 * Analytics and forwarded to otherTracking only while GlobalHelper.user is non-null, and callers
 * build custom events through cxTracking(...).name(...).submit(). pageCode, lastPageTitle and
 * lastTime are mutable state shared by all of these paths.
 */
package com.ixrodex

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.ixrodex.api.GlobalApi
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.utils.GlobalHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.melvetix.Infrastructure
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.base.delegates.AFDelegate
import com.melvetix.common.logger.printDebug
import com.melvetix.widget.title.TitleGlobal

object CxTrackingFirebase : AFDelegate() {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(Infrastructure.application)

    private var lastPageTitle: String = ""
    private var pageCode: String = ""
    /**
     * Starts at -2 so the first title change always passes the 256 ms gap check.
     */
    private var lastTime: Long = -2L
    val api = GlobalApi()

    /**
     * Runs once, on first access to the object, registering the single title listener.
     */
    init {
        TitleGlobal.setOnTitleChange { mMainTitle->
            if (System.currentTimeMillis() - lastTime > 256) {
                if (mMainTitle.isNotEmpty()) {
                    printDebug("fragment-create: title:" + mMainTitle)
                    // One title change reaches otherTracking twice: through track's forward and
                    // through viewPage.
                    track(
                        tracking_name = "view_page",
                        name = mMainTitle,
                        addition1 = pageCode,
                        addition2 = lastPageTitle
                    )
                    viewPage(
                        name = mMainTitle,
                        addition1 = pageCode,
                        addition2 = lastPageTitle
                    )
                    // Only reported, non-empty titles are remembered, and each becomes addition2
                    // of the next view_page.
                    lastPageTitle = mMainTitle
                }
            }
            lastTime = System.currentTimeMillis()
        }
    }


    /**
     * Fields start null and unset ones are left out of the bundle; submit can be called again and
     * sends each time.
     */
    class SubmitData(private val eventName: String) {
        private var name: String? = null
        private var addition1: String? = null
        private var addition2: String? = null
        private var addition3: String? = null

        fun name(v: String?): SubmitData {
            name = v
            return this
        }

        fun addition1(v: String?): SubmitData {
            addition1 = v
            return this
        }

        fun addition2(v: String?): SubmitData {
            addition2 = v
            return this
        }

        fun addition3(v: String?): SubmitData {
            addition3 = v
            return this
        }

        fun submit() {
            track(
                tracking_name = eventName,
                name = name,
                addition1 = addition1,
                addition2 = addition2,
                addition3 = addition3
            )
        }
    }

    override fun onFragmentCreatedView(owner: BasicFragment) {
        super.onFragmentCreatedView(owner)
        // The most recently created fragment view overrides the pageCode attached to the next
        // title change.
        pageCode = owner.pageCode
        owner.basicActivity
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Owners that are neither type keep the old pageCode and start no collection; a fragment
        // starts collection on its host activity.
        if (owner is BasicActivity) {
            pageCode = owner.pageCode
            AppConfig.otherTracking.startCollect(owner)
        } else if (owner is BasicFragment) {
            pageCode = owner.pageCode
            AppConfig.otherTracking.startCollect(owner.basicActivity)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        printDebug("onPause: context:" + (owner is BasicFragment))
        // Pauses collection for every owner, including ones that did not start it in onResume.
        AppConfig.otherTracking.puaseCollect()
    }

    fun cxTracking(eventName: String): SubmitData {
        return SubmitData(eventName)
    }

    private fun track(
        eventKey: String="cx_tracking",
        tracking_name: String,
        name: String? = null,
        addition1: String? = null,
        addition2: String? = null,
        addition3: String? = null
    ) {
        // With no logged-in user nothing is sent to Firebase or otherTracking.
        if (GlobalHelper.user != null) {
            val formatted: Bundle = Bundle().apply {
                putString("tracking_name", tracking_name)
                name?.let { putString("name", it) }
                addition1?.let { putString("addition1", it) }
                addition2?.let { putString("addition2", it) }
                addition3?.let { putString("addition3", it) }
                val meeting: Meeting? = GlobalHelper.getMeeting()
                if (meeting != null) {
                    putString("meeting_name", meeting.name)
                    putString("meeting_id", meeting!!.id)
                } else {
                    putString("meeting_name", "Public")
                    putString("meeting_type", "Public")
                }
            }
            // Both the title path and SubmitData use the default key "cx_tracking".
            firebaseAnalytics.logEvent(eventKey, formatted)
            AppConfig.otherTracking.track(eventKey, tracking_name, name, addition1, addition2, addition3)
        }
    }

    fun viewPage(
        name: String? = null,
        addition1: String? = null,
        addition2: String? = null,
        addition3: String? = null
    ) {
        // Uses the same user check as track but skips Firebase, forwarding only to otherTracking.
        if (GlobalHelper.user != null) {
            AppConfig.otherTracking.viewPage(name, addition1, addition2, addition3)
        }
    }
}
