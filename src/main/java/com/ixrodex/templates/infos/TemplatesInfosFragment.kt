/*
 * Shows one info page of a campus templates section: the page name, an optional parent id and an
 * optional next page name come from the fragment arguments and are passed to
 * InfosApi.templatesInfos, and the returned entity fills a header, a vertical list and a bottom
 * image. The request runs under AutoDispose bound to this fragment's lifecycle, with a loading
 * indicator around it. Tapping an item either opens the perks detail screen with the item's detail
 * or routes its action URL. When the arguments name a next page, the item with that title is
 * tracked and its detail opened at once. Inside a CampusActivity, the loaded title is kept and
 * handed to runOnVisibleForever to be set on the activity's title bar.
 */
package com.ixrodex.templates.infos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.pack.CampusActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.templates.TemplatesHeaderAdapter
import com.ixrodex.templates.infos.api.InfosApi
import com.ixrodex.templates.infos.entities.TemplatesInfosEntity
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.gone
import com.melvetix.ext.load
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class TemplatesInfosFragment : BasicFragment() {
    /**
     * Stays empty until a response brings a non-empty title; the title-bar block checks it again
     * so an empty string is never set.
     */
    private var mChangedTitle: String = ""

    companion object {
        private const val PAGE_NAME = "PAGE_NAME"
        private const val PARENT_ID = "PARENT_ID"
        private const val NEXT_PAGE_NAME = "NEXT_PAGE_NAME"
        /**
         * parentId and nextPageName may be null; the bundle stores the null and getString returns
         * it again in onViewCreated.
         */
        fun instance(pageName: String, parentId: String?, nextPageName: String?) = TemplatesInfosFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString(PAGE_NAME, pageName)
                bundle.putString(PARENT_ID, parentId)
                bundle.putString(NEXT_PAGE_NAME, nextPageName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = container?.inflate(R.layout.templates_infos_fragment, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageName = arguments?.getString(PAGE_NAME)
        val parentId = arguments?.getString(PARENT_ID)
        val goPageName = arguments?.getString(NEXT_PAGE_NAME)
        // Without a page name there is nothing to request, so the fragment pops itself and returns
        // before any loading starts.
        if (pageName.isNullOrEmpty()) {
            pop()
            return
        }
        // The loader is closed on both success and error, so it never stays open after the single
        // response.
        InfosApi.templatesInfos(pageName, parentId)
            .doOnSubscribe { showLoading(false) }
            .doOnSuccess { closeLoading() }
            .doOnError { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                beginRender(view, it, goPageName)
                if (requireActivity() is CampusActivity && !it.title.isNullOrEmpty()) {
                    mChangedTitle = it.title!!
                    runOnVisibleForever {
                        if (mChangedTitle.isNotEmpty()) {
                            (requireActivity() as CampusActivity).findViewById<TitleBar>(R.id.title_bar).setMMainTitle(mChangedTitle)
                        }
                    }
                }
            }, {
                // Failures are only printed; the page then keeps the empty layout.
                it.printStackTrace()
            })
    }

    private fun beginRender(
        view: View,
        entity: TemplatesInfosEntity,
        nextPageName: String?
    ) {
        TemplatesHeaderAdapter(view.findViewById(R.id.templates_infos_header)).bind(
            entity.bg,
            entity.icon,
            entity.title,
            entity.desc
        )
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        view.findViewById<RecyclerView>(R.id.templates_infos_list).layoutManager = layoutManager
        val adapter = TemplatesInfosAdapter()
        view.findViewById<RecyclerView>(R.id.templates_infos_list).adapter = adapter
        adapter.setData(entity.list)
        view.findViewById<ImageView>(R.id.templates_infos_bottom_image).load(entity.bg_bottom)
        // The load call runs first, then the view is hidden when bg_bottom is null or empty.
        view.findViewById<ImageView>(R.id.templates_infos_bottom_image).gone(entity.bg_bottom.isNullOrEmpty())
        adapter.setOnItemClickListener {
            // The detail screen wins: it opens only when the detail has both a non-empty desc and
            // a non-empty title, otherwise the item's action is routed, and an item with neither
            // does nothing.
            if (!it.detail?.desc.isNullOrEmpty() && !it.detail?.title.isNullOrEmpty()) {
                // The cast throws if the host activity is not a BasicActivity.
                SimpleRouter.P_PERKS_DETAIL.start(activity as BasicActivity, bundle = Bundle().also { bundle ->
                    bundle.putParcelable(SimpleRouter.P_PERKS_DETAIL.path, it.detail)
                })
            } else if (!it.action.isNullOrEmpty()) {
                // Pass the item title on as p_label to the target page
                var url = it.action
                // Example: action "a?id=1" with title "Fitness" becomes "a?id=1&p_label=Fitness";
                // an action without '?' gets "?p_label=Fitness" only if it contains one of the
                // three router paths, and any other URL is passed on unchanged.
                url = if (url!!.contains("?")) {
                    "$url&p_label=${it.title}"
                } else if (url.contains(SimpleRouter.P_CAMPUS_TEMPLATE.path) || url.contains(
                        SimpleRouter.P_PERKS.path
                    ) || url.contains(SimpleRouter.P_PERKS_DETAIL.path)
                ) {
                    "$url?p_label=${it.title}"
                } else {
                    url
                }
                SimpleRouter.analysisUrl(activity as BasicActivity, url)
            }
        }

        // Open the detail page of the item whose title matches the requested page
        if (!nextPageName.isNullOrEmpty()) {
            // Every item whose title equals nextPageName is handled, so duplicate titles open one
            // detail screen each.
            entity.list?.forEach { item ->
                if (item.title == nextPageName) {
                    // Only these titles send a tracking event before navigation; any other
                    // matching title opens the detail without tracking.
                    when(item.title){
                        "Departments" -> CxMetrics.tracking(157)
                        "Accomodations"->CxMetrics.tracking(170)
                        "Gas Fueling Service"->CxMetrics.tracking(32)
                        "Dining Options" ->CxMetrics.tracking(145)
                        "Fitness"->CxMetrics.tracking(149)
                        "About Our Campus"->CxMetrics.tracking(142)
                        "Transportation"->CxMetrics.tracking(166)
                        "Dry Cleaning Service"->CxMetrics.tracking(30)
                        "Perks at Work"->CxMetrics.tracking(25)
                        "Events"-> CxMetrics.tracking(154)
                    }
                    SimpleRouter.P_PERKS_DETAIL.start(activity as BasicActivity, bundle = Bundle().also { bundle ->
                        bundle.putParcelable(SimpleRouter.P_PERKS_DETAIL.path, item.detail)
                    })
                }
            }
        }
    }
}
