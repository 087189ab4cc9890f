/*
 * Builds a two-page swipe screen: a bookings page and a participant selector inside a ViewPager,
 * with a RadioGroup acting as its tabs. onViewCreated reuses or creates both child fragments and
 * fills the shared pages list. It then wires the pager and the radio buttons to follow each other
 * by index, so radio child i stands for page i. The bookings page's add-viewer action moves the
 * pager to the selector page. The adapter and both listeners read the pages list, so its order
 * decides which button matches which page.
 */
package com.ixrodex.spaces.seebookings.colleague

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.spaces.participants.ParticipantsSelectorFragment1
import com.ixrodex.spaces.seebookings.colleague.bookings.BookingsFragment
import com.ixrodex.widget.viewpager.ViewPageTransformer1
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.addOnPageChangeListener
import com.melvetix.common.ext.inflate

class ColleaguesFramgnet : BasicFragment() {

    companion object {
        /**
         * Factory that takes no arguments.
         */
        fun instance(): ColleaguesFramgnet = ColleaguesFramgnet()
    }

    /**
     * Inflates without attaching to the container; when the container is null, no view is made.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        container?.inflate(R.layout.spaces_see_bookings_fragment, false)

    /**
     * This is the same list instance handed to PagesAdapter, so it is filled before the adapter is
     * set.
     */
    private val pages = ArrayList<BasicFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager shows the pages the child fragment manager still holds (the view made again, or
        // the screen restored), so those are taken before new ones; the list is rebuilt with the view.
        val bookingsFragment = childFragmentManager.fragments.filterIsInstance<BookingsFragment>().firstOrNull()
            ?: BookingsFragment()
        val participantsFragment = childFragmentManager.fragments.filterIsInstance<ParticipantsSelectorFragment1>().firstOrNull()
            ?: ParticipantsSelectorFragment1.instance(3, false, ArrayList())


        with(bookingsFragment) {
            // The index is looked up at click time, giving 1 while the list holds bookings then
            // participants, and the pager scrolls there smoothly.
            setOnAddViewerClickListener {
                view.findViewById<ViewPager>(R.id.see_booking_container)
                    .setCurrentItem(pages.indexOf(participantsFragment), true)
            }
        }

        with(pages) {
            // Cleared first so that a rebuilt view does not leave four entries.
            clear()
            add(bookingsFragment)
            add(participantsFragment)
        }

        val adapter = PagesAdapter(pages, childFragmentManager)
        val viewPager = view.findViewById<ViewPager>(R.id.see_booking_container)

        viewPager.apply {
            setPageTransformer(true, ViewPageTransformer1())
            // The custom transformer and the scroller, built with durationScale 512, are set up
            // before the adapter is attached.
            val durationScale = 512
            ViewPagerScroller(requireContext(), durationScale).initViewPagerScroll(this)
            this.adapter = adapter
        }

        // Checking the matching button also fires the checked-change listener below, which sets
        // the same page again. A position with no RadioButton child is ignored.
        viewPager.addOnPageChangeListener({ position ->
            view.findViewById<RadioGroup>(R.id.see_booking_radio_group).apply {
                with(getChildAt(position) as? RadioButton) {
                    this?.isChecked = true
                }
            }
        })

        view.findViewById<RadioGroup>(R.id.see_booking_radio_group)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    val radioButton = group.findViewById<RadioButton>(checkedId)
                    // Skips events for a button that is no longer checked.
                    if (!radioButton.isChecked) return
                    val index = group.indexOfChild(radioButton)
                    val count = pages.size
                    // Buttons beyond the page count do nothing.
                    if (index < 0 || count <= index) return
                    view.findViewById<ViewPager>(R.id.see_booking_container)
                        .setCurrentItem(index)
                }
            })
    }

    private class PagesAdapter(val pages: List<BasicFragment>, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * Returns the pre-built instances; FragmentPagerAdapter asks only for items its
         * FragmentManager does not already hold.
         */
        override fun getItem(position: Int): BasicFragment = pages[position]

        override fun getCount(): Int = pages.size
    }

}
