/*
 * Shows the detail of one self-guided tour, whose id is put in the arguments by instance().
 * onViewCreated sets up the stops list, fetches the tour, and then fills the image, the
 * description and the action button. The action button opens the first stop, and a row click opens
 * that stop's preview; both send a tracking event. Without an id the fragment pops itself, and
 * onSupportVisible rebinds the rows.
 */
package com.ixrodex.guided

import com.melvetix.common.ext.gone
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showError
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.guided.api.SelfGuidedApi
import com.ixrodex.widget.CButton
import com.ixrodex.widget.ImageLoader
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class SelfGuidedDetailFragment : BasicFragment() {
    private val api = SelfGuidedApi()
    /**
     * Null until onViewCreated runs, so every use goes through a safe call.
     */
    var adapter: SelfGuidedStopsAdapter? = null
    companion object {
        /**
         * The "id" key must match the one read in onViewCreated; without it the fragment pops
         * right away.
         */
        fun instance(id: String): SelfGuidedDetailFragment {
            val fragment = SelfGuidedDetailFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.self_guided_detail_fragment, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view.findViewById<RecyclerView>(R.id.guided_detail_steps).layoutManager = layoutManager
        adapter = SelfGuidedStopsAdapter()
        view.findViewById<RecyclerView>(R.id.guided_detail_steps).adapter = adapter

        val id: String? = arguments?.getString("id")
        if (id != null) {
            // The request is subscribed on IO and observed on main. AutoDispose ends it with the
            // fragment's lifecycle, so the callbacks below do not touch a view that is gone.
            api.patchSelfGuidedTourDetail(id)
                .subscribeIO()
                .observeMain()
                .showLoading(this)
                .showError(this)
                .toApiEntity()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe({ d ->
                    view.findViewById<ImageLoader>(R.id.guided_detail_image).load(AppConfig.getImageUrl(d.img))
                    // An empty or null img hides the image view, although load has already been
                    // called with the built URL.
                    view.findViewById<ImageLoader>(R.id.guided_detail_image).gone(d.img.isNullOrEmpty())
                    view.findViewById<TextView>(R.id.guided_detail_desc).text = d.desc
                    // When tourActionName is empty, the button keeps the text it has from the
                    // layout.
                    if (d.tourActionName.isNotEmpty()) {
                        view.findViewById<CButton>(R.id.guided_detail_action_btn).text = d.tourActionName
                    }
                    // actionView keeps the click lambda's receiver, so the tracking call can read
                    // the text the button shows.
                    view.findViewById<CButton>(R.id.guided_detail_action_btn).onClick { val actionView = this
                        // A tour with no stops opens nothing on click, but the click is still
                        // tracked.
                        d.stops.firstOrNull()?.let {
                            start(SelfGuidedStopWindow.instance(it.id, d))
                        }
                        CxTrackingFirebase.cxTracking("self_guided_detail_click_action")
                            .name(d.title)
                            .addition1(actionView.text.toString())
                            .submit()
                    }
                    // Each row click opens the preview for that stop and passes the whole tour
                    // detail along.
                    adapter?.onItemClickListener = { _, stop ->
                        start(SelfGuidedPreviewFragment.instance(stop.id, d))
                        CxTrackingFirebase.cxTracking("self_guided_detail_click_action")
                            .name(d.title)
                            .addition1(stop.title)
                            .submit()
                    }
                    adapter?.setData(d.stops)
                }, { t ->
                    t.printStackTrace()
                })
        } else {
            // No id means there is nothing to load, so the fragment leaves the stack.
            pop()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Rebinds all rows when the fragment is shown again, for example after returning from a
        // stop.
        adapter?.notifyDataSetChanged()
    }
}
