/*
 * Shows the space search screen: a row of selector items above a ViewPager that holds a room page,
 * a desk page, or both. When the view is created, the pager gets an empty adapter. The amenities
 * request then runs on IO and, back on the main thread, builds the page list from the meeting's
 * showRoomButton/showDeskButton flags and passes it to onLoaded. onLoaded wires the selector to
 * the pager; choosing an item fades the real pager in through showPager, while the clear button or
 * a page's clear listener fades it out through hidePager. mPages is shared by the selector, the
 * page adapter and the clear listeners, so it must be assigned before onLoaded runs.
 */
package com.ixrodex.spaces.find.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.subscribe
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.main.source.meetings.entities.showDeskButton
import com.ixrodex.main.source.meetings.entities.showRoomButton
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.find.home.desks.PredesksFragment
import com.ixrodex.spaces.find.home.rooms.PreroomsFragment
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.ixrodex.widget.viewpager.ViewPageTransformer1
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.common.logger.printInfo
import com.melvetix.widget.dialog.CXDialog

/**
 * The pager switches between mEmptyAdapter and mPageAdapter rather than changing page data, and
 * both adapters share childFragmentManager.
 */
class FindFragment : BasicFragment() {

    companion object {
        private const val SELECTED_TYPE = "type"

        /**
         * Stores type under SELECTED_TYPE; onLoaded compares it with "room" or "desk" to pick the
         * first selected page, and a null type leaves nothing preselected when there are two
         * pages.
         */
        fun instance(type: String? = null): FindFragment {
            return FindFragment().apply {
                arguments = Bundle().apply { putString(SELECTED_TYPE, type) }
            }
        }
    }

    /**
     * Replaced as a whole in the amenities callback rather than mutated; it holds zero, one or two
     * pages.
     */
    private var mPages: ArrayList<BasicFragment> = arrayListOf()
    private var mSelectorAdapter: SelectorAdapter<BasicFragment>? = null
    /**
     * Built on first access, so it wraps whatever list mPages points to at that moment; every use
     * is inside onLoaded's callbacks, after mPages has been replaced.
     */
    private val mPageAdapter by lazy {
        PageAdapter(childFragmentManager, mPages)
    }
    // Shown while no space type is selected
    private val mEmptyAdapter by lazy {
        PageAdapter(childFragmentManager, emptyList<BasicFragment>())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.spaces_find_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ViewPager>(R.id.spaces_find_container).apply {
            adapter = mEmptyAdapter
        }

        val container = view.findViewById<ViewPager>(R.id.spaces_find_container)
        // Passing true tells ViewPager to draw pages in reverse order while the transformer runs.
        container.setPageTransformer(true, ViewPageTransformer1())
        ViewPagerScroller(requireContext(), 512).initViewPagerScroll(container)

        // onErrorReturnItem turns a failed request into an empty ApiResponse, so the callback
        // still runs and builds pages with empty amenity lists; the subscription ends at
        // ON_DESTROY.
        SpacesBus.amenities().onErrorReturnItem(ApiResponse()).subscribeIO().observeMain().showLoading(this)
            .subscribe(this, Lifecycle.Event.ON_DESTROY) { response ->
                val data = response?.data
                val type = object : TypeToken<ArrayList<String>>() {}.type
                // Gson returns null when the array is missing, and the elvis then falls back to an
                // empty list.
                val deskAmenities = Gson().fromJson<ArrayList<String>>(
                    data?.getAsJsonArray("deskAmenities"),
                    type
                ) ?: arrayListOf()
                val roomAmenities = Gson().fromJson<ArrayList<String>>(
                    data?.getAsJsonArray("roomAmenities"),
                    type
                ) ?: arrayListOf()
                mPages = arrayListOf<BasicFragment>().apply {
                    GlobalHelper.meeting?.takeIf { it.showRoomButton() }?.run {
                        // Reuses the last PreroomsFragment already held by childFragmentManager
                        // and creates one with roomAmenities only when none exists, so a fragment
                        // the manager still holds is not duplicated.
                        val fragment =
                            ((childFragmentManager.fragments.findLast { it is PreroomsFragment } as? PreroomsFragment)
                                ?: PreroomsFragment.instance(roomAmenities)).apply {
                                    onClearListener {
                                        // With a single page there is nothing else to choose, so
                                        // the pager stays shown and the selection is kept.
                                        if (mPages.size > 1) {
                                            mSelectorAdapter?.clear()
                                            this@FindFragment.view?.let { hidePager(it) }
                                        }
                                    }
                                }
                        add(fragment)
                    }
                    GlobalHelper.meeting?.takeIf { it.showDeskButton() }?.run {
                        val fragment =
                            ((childFragmentManager.fragments.findLast { it is PredesksFragment } as? PredesksFragment)
                                ?: PredesksFragment.instance(deskAmenities)).apply {
                                    onClearListener {
                                        if (mPages.size > 1) {
                                            mSelectorAdapter?.clear()
                                            this@FindFragment.view?.let { hidePager(it) }
                                        }
                                    }
                                }
                        add(fragment)
                    }
                }
                // Must follow the mPages assignment, since onLoaded and mPageAdapter read that
                // list.
                onLoaded(view)
                response?.printInfo()
            }
    }

    private fun onLoaded(view: View) {
        mSelectorAdapter = view.findViewById<LinearLayout>(R.id.spaces_find_selector).run {
            SelectorAdapter<BasicFragment>(
                this,
                R.layout.spaces_find_fragment_selector_item
            )
                .setData(mPages)
                .selected(if (mPages.size == 1) mPages[0] else mPages.firstOrNull {
                    arguments?.getString(SELECTED_TYPE) == if (it is PreroomsFragment) "room" else "desk"
                })
                .display {
                    if (it is PreroomsFragment) {
                        requireContext().string(R.string.spaces_find_room)
                    } else {
                        requireContext().string(R.string.spaces_find_desk)
                    }
                }
                .bindViewPager(view.findViewById(R.id.spaces_find_container))
                .onSelected {
                    view.findViewById<ViewPager>(R.id.spaces_find_container).run {
                        // Swaps adapters and fades in only on the first selection after loading or
                        // after a hide; later selections just move the bound pager.
                        if (adapter != mPageAdapter) {
                            showPager(view)
                        }
                    }
                }
        }
        mSelectorAdapter!!.notifyDataChanged()

        view.findViewById<CButton>(R.id.spaces_find_button).onClick {
            CXDialog(basicActivity as FragmentActivity)
                .message(R.string.spaces_find_tips_select_spaces)
                .onOK()
                .show()
        }
        // Hides the pager only when there are two pages, but always asks every page that is an
        // IFindPage to clear its own state.
        view.findViewById<CButton>(R.id.spaces_find_clear).onClick {
            if (mPages.size > 1) {
                mSelectorAdapter!!.clear()
                hidePager(view)
            }
            mPageAdapter.clear()
        }
    }

    private fun showPager(view: View) {
        // Fades the pager from alpha 0 to 1 over 280 ms; an animated value of 50 gives alpha 0.5.
        // The adapter is swapped at the start so the pages are visible while they fade in.
        ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 280L
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val slideOffset = (it.animatedValue as Float) / 100
                val container = view.findViewById<ViewPager>(R.id.spaces_find_container)
                container.alpha = slideOffset
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    view.findViewById<LinearLayout>(R.id.spaces_button_layout).gone()
                    view.findViewById<ViewPager>(R.id.spaces_find_container).apply {
                        adapter = mPageAdapter
                    }
                }
            })
        }.start()
    }

    private fun hidePager(view: View) {
        // Mirror of showPager: an animated value of 25 gives alpha 0.75, ending at 0. The empty
        // adapter and the button layout come back only in onAnimationEnd, after the pager is fully
        // transparent.
        ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 280
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val slideOffset = 1 - (it.animatedValue as Float) / 100
                val container = view.findViewById<ViewPager>(R.id.spaces_find_container)
                container.alpha = slideOffset
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    view.findViewById<LinearLayout>(R.id.spaces_button_layout).visible()
                    view.findViewById<ViewPager>(R.id.spaces_find_container).apply {
                        adapter = mEmptyAdapter
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
        }.start()
    }

    /**
     * Serves a fixed list and keeps the reference it was given rather than a copy, so it reflects
     * that list as built when the adapter was constructed.
     */
    private class PageAdapter(fm: FragmentManager, private val pages: List<BasicFragment>) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): BasicFragment = pages[position]

        override fun getCount(): Int = pages.size

        fun clear() {
            pages.forEach {
                (it as? IFindPage)?.clear()
            }
        }

        /**
         * POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged and
         * call getItem again.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }
}
