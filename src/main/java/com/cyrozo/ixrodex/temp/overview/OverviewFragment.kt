/*
 * Shows the banners of one meeting in a rotating carousel. newInstance puts the meeting into the
 * arguments under "CURRENT_MEETING", and onCreate reads it back. onViewCreated then finds the
 * banner view and calls setupBanner, which needs that meeting to be set already. A banner click
 * logs a metric, then opens links that start with "http" as external pages and hands any other
 * link to Navigator as a route. Auto-turning starts in setupBanner and stops in onDestroy.
 */
package com.cyrozo.ixrodex.temp.overview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import pellara.widget.ui.CBaseFragment

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.v6.ui.Navigator
import com.v6.ui.test.V62Meeting
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R

class OverviewFragment : CBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }

    lateinit var mBannerView: ConvenientBanner<V62Meeting.V62Banner>
    private lateinit var overviewVM: OverviewVM
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before setupBanner runs, because both setupBanner and onDestroy use this field.
        mBannerView = getView()!!.findViewById(R.id.banner_view)
        setupBanner()
    }

    companion object {

        fun newInstance(meeting: V62Meeting): OverviewFragment {
            return OverviewFragment().also {
                val bundle = Bundle().apply {
                    putParcelable("CURRENT_MEETING", meeting)
                }
                it.arguments = bundle
            }
        }
    }

    /**
     * Stays null unless the arguments carry "CURRENT_MEETING", and setupBanner dereferences it
     * with !!, so the fragment must be created through newInstance.
     */
    private var v62Meeting: V62Meeting? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v62Meeting = arguments?.getParcelable("CURRENT_MEETING")
    }


     private fun setupBanner() {
        // The same list feeds the pages and the click lookup, so a click position maps straight to
        // its banner.
        val banners = v62Meeting!!.banners
        mBannerView.setPages(CBViewHolderCreator { BannerHolder() }, banners)
                .setPageIndicator(intArrayOf(
                        R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focused
                ))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener { position ->
                    Metric.init().clickAction(Metric.C_OVERVIEW_BANNER, v62Meeting!!.id).commit()
                    val banner = banners[position]
                    val link = banner.link
                    if (!TextUtils.isEmpty(link)) {
                        if (link.startsWith("http")) {
                            Navigator.GO()
                                    .start(context, "p_external_link", link)
                            return@setOnItemClickListener
                        }
                    }
                    // Empty links and non-http links both reach this line, so an empty link is
                    // passed on as an empty route.
                    Navigator.GO().start(context, link, "")
                }
        // Rotation starts only when banners is non-null, flipping pages every 5000 ms.
        if (banners != null) {
            getView()!!.findViewById<ConvenientBanner<V62Meeting.V62Banner>>(R.id.banner_view).startTurning(5000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBannerView.stopTurning()
    }
}
