/*
 * Opens CampusActivity for the current meeting, fetched anew from the test backend, and taps one
 * of its home icons by label. texts and find walk a view tree depth-first for its shown text.
 */
package com.ixrodex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.pack.CampusActivity
import com.ixrodex.utils.GlobalHelper
import org.robolectric.Robolectric

/** The signed-in user's campus home (CampusActivity) with the campus as the server has it, and its home icons. */
object CampusHome {

    /** Opens the campus home and taps the home icon labelled [label]; the home, where the icon's page opens. */
    fun tap(label: String): CampusActivity {
        // Refetched so the campus home is built from the server's current data, which a test may
        // have changed.
        GlobalHelper.meeting = TestSession.await(MeetingsApi().meeting(GlobalHelper.meeting!!.id))
        val home = Robolectric.buildActivity(CampusActivity::class.java).setup().get()
        val icons = home.findViewById<View>(R.id.overview_campus_navigation_menu)
        TestSession.idleUntil { find(icons, label) != null }
        var icon: View = find(icons, label)!!
        // The label is a TextView inside the clickable icon, so the walk climbs through its
        // parents until one has a click listener.
        while (!icon.hasOnClickListeners()) icon = icon.parent as View
        icon.performClick()
        return home
    }

    /** The texts a view shows, in order. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, label: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == label }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), label) }
        else -> null
    }
}
