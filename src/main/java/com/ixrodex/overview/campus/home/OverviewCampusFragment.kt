/*
 * Fills the campus home from GlobalHelper.meeting when its view is made, and leaves it empty when
 * no meeting is set. Banners, icons and search are set once per view. The bulletins are fetched
 * from OverviewApi when the view is made and again each time the page becomes visible, and each
 * answer replaces the strip's whole list.
 */
package com.ixrodex.overview.campus.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.BannerViewPager
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.databinding.OverviewCampusFragmentBinding
import com.ixrodex.overview.campus.remote.OverviewApi
import com.ixrodex.overview.navigation.NaviAdapter
import com.ixrodex.pack.CampusActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.autoDisposable

/**
 * The campus home's first page: the campus' banners behind its name, its home icons (nine a
 * page, each opening its page), the campus bulletins, and the search entry.
 */
class OverviewCampusFragment : BasicFragment() {

    private var binding: OverviewCampusFragmentBinding? = null

    private val overviewApi = OverviewApi()

    /**
     * Lazy because getString needs an attached fragment; made on first use and reused by later
     * views.
     */
    private val notificationsAdapter by lazy { NotificationsAdapter(getString(R.string.overview_campus_bulletin)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = OverviewCampusFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val campus = GlobalHelper.meeting ?: return
        b.overviewCampusName.text = campus.name

        b.overviewBackground.setData(campus.banners.map {
            // A non-empty banner action wins over its link as the tap target.
            BannerViewPager.ImageEntity(it.action?.takeIf { a -> a.isNotEmpty() } ?: it.link, AppConfig.getImageUrl(it.image), it.name)
        })
        b.overviewBackground.autoScroller(viewLifecycleOwner)
        b.overviewBackground.visibility = if (campus.banners.isEmpty()) View.GONE else View.VISIBLE

        // Null icons give an empty menu, and the empty menu hides the navigation section.
        val navigation = NaviAdapter(ArrayList(campus.homeIcons ?: arrayListOf()), NaviAdapter.CAMPUS)
        navigation.onItemClickListener = { _, item ->
            item.customAction?.invoke() ?: SimpleRouter.fromNaviUri(basicActivity, item.action, item.label)
        }
        b.overviewCampusNavigationMenu.adapter = navigation
        b.overviewCampusNavigation.visibility = if (navigation.count == 0) View.GONE else View.VISIBLE

        b.overviewCampusNotification.adapter = notificationsAdapter
        // the campus' news feed (SimpleRouter.tempNews, set by the chooser) makes its search the listener as it opens
        b.overviewCampusSearch.setOnClickListener { v ->
            SimpleRouter.P_NEWS.start(basicActivity)
            // post defers the call until after P_NEWS.start returns, and the listener is read only
            // then.
            v.post { CampusActivity.onSearchIconClickListener?.invoke(v) }
        }
        // Search and its tips show only while SimpleRouter.tempNews is set.
        b.overviewCampusSearch.visibility = if (SimpleRouter.tempNews == null) View.GONE else View.VISIBLE
        b.overviewCampusSearchTips.visibility = b.overviewCampusSearch.visibility
        loadNotifications()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The page can turn visible with no view; the fetch is skipped then.
        if (binding != null) loadNotifications()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Answers arrive on the main thread and stop at the fragment's destroy scope; an error leaves
     * the previous list shown.
     */
    private fun loadNotifications() {
        overviewApi.getNotifications()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .autoDisposable(scopeOnDestory)
            .subscribe({ notificationsAdapter.setEntities(it) }, { it.printStackTrace() })
    }
}
