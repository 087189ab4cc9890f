/*
 * Previews a single stop of a tour before the user opens it. The stop id and a parcelable
 * TourDetailEntity come from the arguments. The stop is looked up by id inside the entity's stops,
 * and its index, title and script are shown. If any argument is missing or no stop matches, the
 * fragment pops itself and returns before any view is filled. The action button opens
 * SelfGuidedStopWindow for the same stop and tour, then logs a tracking event.
 */
package com.ixrodex.guided

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.guided.entities.TourDetailEntity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import kotlinx.android.synthetic.main.self_guided_stop_preview_fragment.view.*

class SelfGuidedPreviewFragment: BasicFragment() {

    companion object {
        private const val TOUR_DETAIL_ENTITY = "TOUR_DETAIL_ENTITY"
        private const val STOP_ID = "STOP_ID"
        /**
         * Both values are needed, because onViewCreated pops the fragment if either is absent. The
         * entity travels as a Parcelable.
         */
        fun instance(stopId: String, entity: TourDetailEntity): SelfGuidedPreviewFragment {
            val fragment = SelfGuidedPreviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(TOUR_DETAIL_ENTITY, entity)
            bundle.putString(STOP_ID, stopId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.self_guided_stop_preview_fragment, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each guard below pops and returns early, so the code after them can rely on non-null
        // values.
        if (arguments == null) {
            pop()
            return
        }

        val stopId = arguments?.getString(STOP_ID) ?: run {
            pop()
            return
        }

        val tourDetail = arguments?.getParcelable<TourDetailEntity>(TOUR_DETAIL_ENTITY) ?: run {
            pop()
            return
        }

        // Only the first stop with a matching id is used; a stale id that matches none closes the
        // preview.
        val stop = tourDetail.stops.firstOrNull { it.id == stopId } ?: run {
            pop()
            return
        }

        // A stop with index 3 is shown as "Stop 3".
        view.guided_stop_preview_title.text = "Stop ${stop.index}"
        view.guided_stop_preview_desc.text = stop.title
        view.guided_stop_preview_content.text = stop.script

        // The stop window is started before the tracking event is submitted. The event records the
        // tour title, the stop title and the button label.
        view.guided_detail_action_btn.onClick {
            start(SelfGuidedStopWindow.instance(stopId, tourDetail))
            CxTrackingFirebase.cxTracking("self_guided_preview_click_action")
                .name(tourDetail.title)
                .addition1(stop.title)
                .addition2(view.guided_detail_action_btn.text.toString())
                .submit()
        }
    }

}
