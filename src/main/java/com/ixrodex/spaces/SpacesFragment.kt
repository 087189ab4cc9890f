/*
 * Hosts one child page in spaces_home_container and swaps it when one of the three buttons is
 * tapped. Rooms and desks get a FindFragment of that type, and the bookings get a BookedFragment.
 * The chosen type is written back into the arguments, so a recreated fragment starts on the same
 * page.
 */
package com.ixrodex.spaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.R
import com.ixrodex.spaces.booked.list.BookedFragment
import com.ixrodex.spaces.find.home.FindFragment
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick

/**
 * The spaces home of the campus: finding and booking a room or a desk (the find screen on the
 * calendar type chosen), or the user's bookings ("other"). The find screens book and come back
 * here (they find this page by its class-name tag).
 */
class SpacesFragment : BasicFragment() {

    /** What the page shows: "room", "desk", or the user's bookings ("other"). */
    var calendar: String = ROOM
        /**
         * Changed only by selectCalendar or by the saved argument read in onViewCreated.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.spaces_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CButton>(R.id.spaces_home_rooms).onClick { selectCalendar(ROOM) }
        view.findViewById<CButton>(R.id.spaces_home_desks).onClick { selectCalendar(DESK) }
        view.findViewById<CButton>(R.id.spaces_home_bookings).onClick { selectCalendar(OTHER) }
        // The argument written by selectCalendar overrides the ROOM default, restoring the last
        // choice.
        arguments?.getString(CALENDAR)?.let { calendar = it }
        // After a restore, the child fragment manager brings back the page that was shown, so the
        // page is replaced only on a fresh creation.
        if (savedInstanceState == null) show()
    }

    /** Shows the find screen for rooms ("room") or desks ("desk"), or the user's bookings (anything else). */
    fun selectCalendar(type: String) {
        // Any other value maps to OTHER; for example, "bookings" shows the bookings list.
        calendar = if (type == ROOM || type == DESK) type else OTHER
        arguments = (arguments ?: Bundle()).apply { putString(CALENDAR, calendar) }
        // Before the view exists, only the choice is stored, and onViewCreated shows it later.
        if (view != null) show()
    }

    private fun show() {
        val page = if (calendar == OTHER) BookedFragment().apply { selectCalendar(OTHER) } else FindFragment.instance(calendar)
        // commitAllowingStateLoss lets a switch made after the state is saved go through instead
        // of throwing.
        childFragmentManager.beginTransaction().replace(R.id.spaces_home_container, page).commitAllowingStateLoss()
    }

    companion object {
        const val ROOM = "room"
        const val DESK = "desk"
        const val OTHER = "other"
        private const val CALENDAR = "calendar"

        fun instance(): SpacesFragment = SpacesFragment()
    }
}
