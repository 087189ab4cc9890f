/*
 * A fragment for one stop of a self-guided tour: it reads the tour detail and stop id from its
 * arguments, builds a playback control panel for that stop, and restores the stop's saved playback
 * position from Paper storage. It fills in the stop's text and image, lists every stop of the
 * tour, and wires buttons for the transcript, the stop list, saving, moving to the next stop and
 * opening the map. The control panel's music service is started when the fragment becomes visible
 * and stopped when it becomes invisible or leaves for another stop or the map.
 */
package com.ixrodex.guided

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.guided.api.SelfGuidedApi
import com.ixrodex.guided.entities.TourDetailEntity
import com.ixrodex.guided.player.SelfGuidedControlPanel
import com.ixrodex.map.ValroNor
import com.melvetix.Infrastructure
import com.melvetix.common.Common
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.subscribePlus
import com.melvetix.common.ext.toast
import com.melvetix.common.logger.printInfo

import io.paperdb.Paper

import kotlinx.android.synthetic.main.self_guided_stop_window.view.*

class SelfGuidedStopWindow : BasicFragment() {

    companion object {

        private const val TOUR_DETAIL_ENTITY = "TOUR_DETAIL_ENTITY"

        private const val TOUR_STEP_ENTITY_ID = "TOUR_STEP_ENTITY_ID"

        /**
         * The id must match the id of one of entity.stops, otherwise onViewCreated pops the new
         * fragment straight away.
         */
        fun instance(id: String, entity: TourDetailEntity): SelfGuidedStopWindow {
            val w = SelfGuidedStopWindow()
            val args = Bundle()
            args.putString(TOUR_STEP_ENTITY_ID, id)
            args.putParcelable(TOUR_DETAIL_ENTITY, entity)
            w.arguments = args
            return w
        }
    }

    internal val api = SelfGuidedApi()

    private var adapter: SelfGuidedStopsAdapter? = null

    // Kept so onSupportVisible can connect the control panel's view binder to this layout after
    // the music service starts.
    private var currentView: View? = null

    internal var controlPanel: SelfGuidedControlPanel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.self_guided_stop_window, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentView = view
        val detail = arguments?.getParcelable<TourDetailEntity>(TOUR_DETAIL_ENTITY)
        // A missing detail, a missing id or an id not found among the stops each pop the fragment
        // and return before any view is bound.
        detail ?: let {
            pop()
            return
        }
        val id = arguments?.getString(TOUR_STEP_ENTITY_ID) ?: let {
            pop()
            return
        }
        val step = detail.stops.firstOrNull { it.id == id } ?: let {
            pop()
            return
        }

        controlPanel = SelfGuidedControlPanel(basicActivity, detail, step)

        // Restore the saved playback position; a corrupt entry is dropped
        controlPanel?.currentPosition = try {
            // Each stop has its own key, e.g. "position-s7" for stop id s7; a stop with no saved
            // entry reads as null, so the elvis below starts it at 0.
            val k = "position-${step.id}"
            Paper.init(Infrastructure.application)
            Paper.book().read<Long>(k)
        } catch (e: Exception) {
            // Deleting the entry that failed to read keeps the next visit from failing on it
            // again.
            val k = "position-${step.id}"
            Paper.book().delete(k)
            null
        } ?: 0

        view.guided_stop_image.load(step.stopImg)
        view.guided_stop_image.gone(step.stopImg.isEmpty())
        view.guided_stop_title.text = step.stopName
        view.guided_stop_desc.text = step.title
        view.guided_stop_transcript_desc.text = step.script

        view.guided_stop_transcript.onClick {
            // The icon text is chosen after the toggle, so it shows the new state: "—" when the
            // transcript is open, "+" when closed.
            view.guided_stop_transcript_desc.gone(view.guided_stop_transcript_desc.isVisible)
            view.guided_stop_transcript_icon.text = if (view.guided_stop_transcript_desc.isVisible) "—" else "+"

            CxTrackingFirebase.cxTracking("self_guided_player_click_action")
                    .name(detail.title)
                    .addition1(step.title)
                    .addition2("expand")
                    .addition3(view.guided_stop_transcript_text.text.toString())
                    .submit()
        }

        view.guided_stop_steps_container.layoutManager = LinearLayoutManager(view.context).also { it.orientation = LinearLayoutManager.VERTICAL }
        // The adapter is kept in a field so the progress callback, item clicks and
        // onSupportVisible can refresh it.
        view.guided_stop_steps_container.adapter = SelfGuidedStopsAdapter().apply { this@SelfGuidedStopWindow.adapter = this }
        adapter?.setData(detail.stops)
        adapter?.setCurrent(id)

        // completed only changes while still false, so a stop once completed is never reset by
        // later progress; the list is redrawn on every callback.
        controlPanel?.setOnProgressChanged {
            if (!step.completed) {
                step.completed = it
            }
            adapter?.notifyDataSetChanged()
        }

        // Picking a stop in the list opens its preview instead of switching this player.
        adapter?.setOnItemClickListener { _, t ->
            start(SelfGuidedPreviewFragment.instance(t.id, detail))
            CxTrackingFirebase.cxTracking("self_guided_detail_click_action")
                    .name(detail.title)
                    .addition1(t.title)
                    .submit()
        }

        view.guided_stop_steps.onClick {
            view.guided_stop_steps_container.gone(view.guided_stop_steps_container.isVisible)
            view.guided_stop_tour_icon.text = if (view.guided_stop_steps_container.isVisible) "-" else "+"

            CxTrackingFirebase.cxTracking("self_guided_player_click_action")
                    .name(detail.title)
                    .addition1(step.title)
                    .addition2("expand")
                    .addition3(view.guided_stop_steps_text.text.toString())
                    .submit()
        }

        // Saves the position under the same key the restore reads, before the completion check, so
        // progress is kept even when the stop is not yet done.
        view.guided_stop_save.onClick {

            CxTrackingFirebase.cxTracking("self_guided_player_click_action")
                    .name(detail.title)
                    .addition1(step.title)
                    .addition2(view.guided_stop_save.text.toString())
                    .submit()

            this@SelfGuidedStopWindow.controlPanel?.let {
                val p = it.currentPosition
                val k = "position-${step.id}"
                Paper.init(Infrastructure.application)
                Paper.book().write(k, p)
            }

            // The 1f factor makes the ratio a float, e.g. 54000 of 60000 gives 0.9 and is posted,
            // while 53000 of 60000 gives about 0.88 and only pops back.
            val cp = this@SelfGuidedStopWindow.controlPanel?.currentPosition
            val td = this@SelfGuidedStopWindow.controlPanel?.totalDuration

            // The stop only counts as completed once at least 90% of it was played
            if (cp == null || td == null || !((1f * cp / td) >= .9)) {
                popTo(SelfGuidedDetailFragment::class.java, false)
                return@onClick
            }

            // The posted list is every already completed stop id plus this one; if this stop was
            // already completed its id appears twice.
            val params = arrayListOf<String>().also { it.addAll(detail.stops.filter { it.completed }.map { it.id }) }
            params.add(step.id)

            // Runs on IO and is observed on the main thread, with loading and error shown on this
            // fragment; only on success is the stop marked completed before popping back.
            api.postSelfGuidedTourDetail(detail.id, params)
                    .subscribeIO()
                    .observeMain()
                    .showLoading(this@SelfGuidedStopWindow)
                    .showError(this@SelfGuidedStopWindow)
                    .toApiEntity()
                    .subscribePlus {
                        if (Common.getMCommonConfiguration().isDebug()) {
                            // Debug builds also toast the raw response.
                            Handler(Looper.getMainLooper()).post { Common.getApplication().toast(it.toString()) }
                        }

                        printInfo(data = it)
                        step.completed = true
                        popTo(SelfGuidedDetailFragment::class.java, false)
                    }
        }

        // The next stop is found by index plus one, not by list position, so a gap in the indexes
        // makes this the last stop.
        val next = detail.stops.firstOrNull { it.index == step.index + 1 }
        // On the last stop the save button is hidden and the next button becomes the complete-tour
        // action.
        view.guided_stop_save.gone(next == null)

        next ?: let {
            view.guided_stop_next.text = getString(R.string.self_guided_complete_tour)
        }

        // Moving on starts a new window for the next stop and stops this stop's audio; on the last
        // stop it returns to the detail fragment.
        view.guided_stop_next.onClick {
            next?.let {
                start(instance(it.id, detail))
                controlPanel?.currentViewBinder?.disconnect()
                controlPanel?.stopMusicService()
            } ?: let {
                popTo(SelfGuidedDetailFragment::class.java, false)
            }

            CxTrackingFirebase.cxTracking("self_guided_player_click_action")
                    .name(detail.title)
                    .addition1(step.title)
                    .addition2(view.guided_stop_next.text.toString())
                    .submit()
        }

        // Opening the map for this stop also disconnects and stops the audio, since this fragment
        // is left.
        view.guided_stop_take_me_here.onClick {
            ValroNor.map().toGuidedTour(basicActivity, id, detail)
            controlPanel?.currentViewBinder?.disconnect()
            controlPanel?.stopMusicService()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The service callback hands back a view binder that is connected to the saved layout; the
        // list is redrawn so completion flags changed since it was last drawn show.
        controlPanel?.startMusicService { view -> currentView?.let { view.connect2View(it) } }
        adapter?.notifyDataSetChanged()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()

        // Paired with the start in onSupportVisible, so the service runs only while this window is
        // visible.
        controlPanel?.currentViewBinder?.disconnect()
        controlPanel?.stopMusicService()
    }

}
