/*
 * Shows a vertical list of self-guided tours under a title taken from the fragment's arguments.
 * The tour list is fetched once, when the view is created, through SelfGuidedApi. On success, the
 * response fills a header image and the list adapter. Tapping an item logs a tracking event, then
 * routes to the tour detail screen with the tour's id.
 */
package com.ixrodex.guided

import com.melvetix.common.ext.gone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.guided.api.SelfGuidedApi
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.subscribePlus
import kotlinx.android.synthetic.main.self_guided_home_framgnet.view.*

class SelfGuidedHomeFragment: BasicFragment() {

    companion object {
        /**
         * The title is stored under the "title" key, which onViewCreated reads back.
         */
        fun instance(title: String): SelfGuidedHomeFragment {
            val fragment = SelfGuidedHomeFragment()
            val bundle = Bundle()
            bundle.putString("title", title);
            fragment.arguments = bundle
            return fragment
        }
    }

    private val api = SelfGuidedApi()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.self_guided_home_framgnet, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to "Tech Walks" when the fragment has no arguments or no title, for example
        // when it was built without instance().
        val title = arguments?.getString("title") ?: "Tech Walks"
        notifyReceiveTitle(title)

        val linearLayoutManager = LinearLayoutManager(view.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view.guided_home_container.layoutManager = linearLayoutManager
        val adapter = SelfGuidedHomeAdapter()

        // The click handler gets both the tapped button and the tour entity. The button's label
        // goes into addition1 of the event, and entity.id is passed to the detail route under
        // "id".
        adapter.setOnItemClickListener { btn, entity ->
            CxTrackingFirebase.cxTracking("self_guided_home_click_action").name(entity.title)
                .addition1(btn.text.toString())
                .submit()
            SimpleRouter.P_SELF_GUIDED_DETAIL.start(this, bundle = Bundle().apply { putString("id", entity.id) })
        }

        view.guided_home_container.adapter = adapter

        // The request runs on the IO scheduler and is observed on the main thread, so the success
        // lambda can touch views. The loading and error helpers are bound to this fragment, and
        // the lambda receives the unwrapped TourListEntity.
        api.patchSelfGuidedTourList()
            .subscribeIO()
            .observeMain()
            .showLoading(this)
            .showError(this)
            .toApiEntity()
            .subscribePlus { tour ->
                view.guided_home_image.load(AppConfig.getImageUrl(tour.img))
                // The image view's visibility follows whether img is null or empty, so a tour with
                // no image path shows no header.
                view.guided_home_image.gone(tour.img.isNullOrEmpty())
                adapter.setEntities(tour.list)
            }

    }

}
