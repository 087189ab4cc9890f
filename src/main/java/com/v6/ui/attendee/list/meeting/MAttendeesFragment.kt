/*
 * Hosts an attendee list as a child fragment and keeps a row of tab toggles in step with the
 * list's mode. The child is made with this fragment and is placed into R.id.container once the
 * page's views exist. Tab and switch listeners read the checked toggles through modeOfTabs and
 * pass the mode to reset. reset checks the matching tab, shows or hides the all/share row, and
 * reloads the child only when its mode differs. setOnCreatedView lets a caller queue one action
 * for when the views are ready.
 */
package com.v6.ui.attendee.list.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.ConnectionAttendeeListPageBinding
import com.melvetix.common.base.BasicFragment
import com.v6.ui.attendee.list.AttendeeListFragment
import com.v6.ui.attendee.list.AttendeesVm

/**
 * The meeting's people with the networking tabs: all, my connections and invitations to connect
 * with me; under "all", everybody or only those sharing their location.
 */
class MAttendeesFragment : BasicFragment() {

    companion object {
        fun newInstance() = MAttendeesFragment()
    }

    /** The list under the tabs. */
    @JvmField
    val mFragment: AttendeeListFragment = AttendeeListFragment.newInstance(AttendeesVm.ListMode.All)

    private var binding: ConnectionAttendeeListPageBinding? = null
    /**
     * Pending action for setOnCreatedView; each call made before the view exists replaces it, so
     * only the last one queued runs.
     */
    private var onCreatedView: () -> Unit = {}

    /** Runs once the page's views exist (at once when they already do). */
    fun setOnCreatedView(action: () -> Unit) {
        if (binding != null) action() else onCreatedView = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ConnectionAttendeeListPageBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The same child instance stays added when the view is rebuilt, so it is placed only once.
        // commitNow attaches it before the queued action below runs, so that action can already
        // use mFragment.
        if (!mFragment.isAdded) childFragmentManager.beginTransaction().replace(R.id.container, mFragment).commitNow()
        // Both listeners rebuild the mode from every toggle rather than from the one that changed,
        // so the result is the same whichever toggle fired.
        b.headerSwitch.setOnCheckedChangeListener { _, _ -> reset(modeOfTabs()) }
        b.allShareTab.setOnCheckedChangeListener { _, _ -> reset(modeOfTabs()) }
        onCreatedView()
        // Cleared so the queued action runs only once, even if the view is created again.
        onCreatedView = {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With no binding, modeOfTabs falls back to All and reset does nothing until the view
        // exists again.
        binding = null
    }

    /**
     * The toggles are read in a fixed priority. For example, with the all tab and its sharing
     * sub-toggle both checked, the result is Sharing; with neither sub-toggle checked, it is All.
     */
    private fun modeOfTabs(): AttendeesVm.ListMode {
        val b = binding ?: return AttendeesVm.ListMode.All
        return when {
            b.connections.isChecked -> AttendeesVm.ListMode.Connecting
            b.invitations.isChecked -> AttendeesVm.ListMode.ConnectingMe
            b.sharing.isChecked -> AttendeesVm.ListMode.Sharing
            else -> AttendeesVm.ListMode.All
        }
    }

    /** Shows the list in this mode, with its tab checked. */
    fun reset(mode: AttendeesVm.ListMode) {
        val b = binding ?: return
        when (mode) {
            AttendeesVm.ListMode.Connecting -> b.connections.isChecked = true
            AttendeesVm.ListMode.ConnectingMe -> b.invitations.isChecked = true
            else -> b.all.isChecked = true
        }
        // Sharing takes the else branch above, so the all tab is checked first and then its
        // sharing sub-toggle.
        if (mode == AttendeesVm.ListMode.Sharing) b.sharing.isChecked = true
        // The share row belongs to the all tab. It stays visible for All and Sharing and is hidden
        // for the two connection tabs.
        b.allShareTab.visibility = if (b.all.isChecked) View.VISIBLE else View.GONE
        // Reloads the list only when the mode really changes, so a re-check of the current tab
        // causes no extra request.
        if (mFragment.vm.mode != mode) mFragment.reset(mode)
    }
}
