/*
 * Loads the meeting list through VenueApi, keeps the meetings that are visible, and builds them
 * into a new TreeViewAdapter for the activity. The tree holds a profile row, a campus section, one
 * community row, then today, upcoming and past sections of venue nodes that hold their meetings.
 * Each load raises MecRenderHelper's re-sort flag, so the next campus sort refreshes the shared
 * snapshot once, and then offers the default-campus dialog. Search builds a second adapter from
 * the same cached meetings, so it finds only what the last load returned.
 */
package com.v6.ui.mec

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import com.v6.BaseViewModel
import com.v6.data.source.VenueApi
import com.v6.ui.mec.binder.CampusBean
import com.v6.ui.mec.binder.CampusBinder
import com.v6.ui.mec.binder.CommunityBean
import com.v6.ui.mec.binder.CommunityViewBinder
import com.v6.ui.mec.binder.DividerViewBinder
import com.v6.ui.mec.binder.MeetingItemBean
import com.v6.ui.mec.binder.MeetingItemViewBinder
import com.v6.ui.mec.binder.MeetingTypeBean
import com.v6.ui.mec.binder.MeetingTypeViewBinder
import com.v6.ui.mec.binder.ProfileBean
import com.v6.ui.mec.binder.ProfileViewBinder
import com.v6.ui.mec.binder.ResultHeadBean
import com.v6.ui.mec.binder.ResultHeadBinder
import com.v6.ui.mec.binder.ResultItemBean
import com.v6.ui.mec.binder.ResultItemBinder
import com.v6.ui.mec.binder.VenueBean
import com.v6.ui.mec.binder.VenueViewBinder
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.v6.widget.treeView.LayoutItemType
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewAdapter
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The older meeting chooser's data: the signed-in user, the campuses (nearest and the default one
 * first), the communities, and the meetings grouped by venue (today's first, then upcoming, then
 * past), built into the tree the activity shows; and the search over the meetings' names.
 */
class MecVm(private val activity: MecActivity) : BaseViewModel() {

    /**
     * This lives on the companion, so it outlives each view model; nothing here sets it back to
     * false once it is true.
     */
    companion object {
        /** Whether the current campus was settled (chosen, or asked about), so it can be marked. */
        @JvmStatic
        var hasSelectedCampusPopup: Boolean = false
    }

    /**
     * True from the start of a load until the load completes or fails; the tree is rebuilt before
     * completion clears it.
     */
    val dataLoading = ObservableField(false)

    /**
     * When set, it is used for the profile row in place of CXGlobalTools.getCurrentUser().
     */
    var userInfo: User? = null

    private val venueApi = VenueApi()

    /**
     * Empty until the first load succeeds, so a search made earlier finds nothing.
     */
    private var meetings: List<V62Meeting> = listOf()

    override fun subscribe() {
        // The first load may be answered from the cache.
        load(true)
    }

    /** Pull to refresh: the list again from the server. */
    fun onRefreshMore(@Suppress("UNUSED_PARAMETER") loadMore: Boolean) {
        // The argument is not read; every refresh reloads without the cache.
        load(false)
    }

    private fun load(usingCache: Boolean) {
        dataLoading.set(true)
        // The request is added to the view model's disposables, so unsubscribing drops it.
        addDisposable(venueApi.getMeetingList(usingCache)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Meetings flagged invisible never reach the tree or the search.
                meetings = it.filter { m -> !m.isInvisibleInApp }
                // The new list may hold different campuses, so the shared snapshot is rebuilt on
                // the next sort.
                MecRenderHelper.shouldWeReSortCampus = true
                notifyDataSetChange()
                // This runs after the tree is built, so the campus the dialog offers is the first
                // campus the list shows.
                askForSetDefaultCampus()
            }, {
                // A failed load leaves the meetings and the tree as they were.
                it.printStackTrace()
                dataLoading.set(false)
            }, {
                dataLoading.set(false)
            }))
    }

    /**
     * The type is matched without regard to case.
     */
    private fun isCampus(m: V62Meeting) = "Campus".equals(m.type, true)

    private fun isCommunity(m: V62Meeting) = "Community".equals(m.type, true)

    /** The campuses, the default one first, then by distance to the device when it is known. */
    private fun sortedCampuses(): List<V62Meeting> {
        val campuses = meetings.filter { isCampus(it) }
        val device = V62Meeting.deviceLocation
        // With no device location, the campuses keep the server's order.
        val byDistance = if (device == null) campuses else campuses.sortedBy { it.coordinateLocation().distanceTo(device) }
        val default = CXGlobalTools.getDefaultCampus()
        // sortedBy is stable, so this second sort moves the default campus to the front and keeps
        // the distance order of the rest. For example, with distances A 5, B 2 and C 9, and C as
        // the default, the result is C, B, A.
        val sorted = byDistance.sortedBy { if (it.id == default) 0 else 1 }
        // Only the first sort after the flag is raised is copied into the shared list; later calls
        // return fresh sorts and leave that list alone.
        if (MecRenderHelper.shouldWeReSortCampus) {
            MecRenderHelper.softedCampusWithDistence = ArrayList<Any>(sorted)
            MecRenderHelper.shouldWeReSortCampus = false
        }
        return sorted
    }

    /** Builds the tree again from the meetings loaded last. */
    fun notifyDataSetChange() {
        val roots = ArrayList<TreeNode<*>>()
        roots.add(TreeNode(ProfileBean(userInfo ?: CXGlobalTools.getCurrentUser())))

        val campuses = sortedCampuses()
        if (campuses.isNotEmpty()) {
            roots.add(TreeNode(MeetingTypeBean(activity.getString(R.string.mec_catalogue_campus))))
            campuses.forEach { roots.add(TreeNode(CampusBean(it))) }
        }
        val communities = meetings.filter { isCommunity(it) }
        if (communities.isNotEmpty()) {
            roots.add(TreeNode(CommunityBean(communities)))
        }

        // Everything that is neither a campus nor a community is an event and is grouped by date.
        val events = meetings.filter { !isCampus(it) && !isCommunity(it) }
        val today = today()
        // Dates are compared as text in the same yyyy-MM-dd form that today() gives, and a missing
        // end date falls back to the start date. For example, a meeting with no dates gets "" for
        // both, which is not at or after today, so it is listed only under past.
        val groups = listOf(
            R.string.mec_catalogue_today to events.filter { it.startDate.orEmpty() <= today && it.endDate.orEmpty().ifEmpty { it.startDate.orEmpty() } >= today },
            R.string.mec_catalogue_upcoming to events.filter { it.startDate.orEmpty() > today },
            R.string.mec_catalogue_past to events.filter { it.endDate.orEmpty().ifEmpty { it.startDate.orEmpty() } < today }
        )
        for ((label, list) in groups) {
            if (list.isEmpty()) continue
            roots.add(TreeNode(MeetingTypeBean(activity.getString(label))))
            // Only meetings under the today heading are marked as today's.
            val isToday = label == R.string.mec_catalogue_today
            // groupBy keeps the order in which venues are first seen and the order of meetings
            // within each venue; meetings without a venue share one group, whose VenueBean gets a
            // null venue.
            list.groupBy { it.venue?.id ?: "" }.values.forEach { atVenue ->
                val bean = VenueBean(atVenue[0].venue)
                val venue = TreeNode(bean)
                // Each venue's first child is a divider row, placed before its meetings.
                venue.addChild(TreeNode(LayoutItemType { R.layout.v6_item_mec_divider }))
                atVenue.forEach { m ->
                    bean.meetings.add(m)
                    venue.addChild(TreeNode(MeetingItemBean(m).apply { this.isToday = isToday }))
                }
                roots.add(venue)
            }
        }

        // Every rebuild hands the activity a new adapter, and CampusBinder gets the same sorted
        // campus list.
        val adapter = TreeViewAdapter(roots, listOf(
            ProfileViewBinder(), MeetingTypeViewBinder(), CampusBinder(campuses), CommunityViewBinder(),
            VenueViewBinder(), DividerViewBinder(), MeetingItemViewBinder()
        ))
        activity.setAdapter(adapter)
    }

    /**
     * With more than one campus and none chosen yet, asks whether the nearest one is the user's
     * default campus; the answer is kept (a refused campus is not asked about again).
     */
    fun askForSetDefaultCampus() {
        val campuses = sortedCampuses()
        // With exactly one campus there is nothing to choose, so it is marked settled without
        // asking; with none, the flag stays unset and a later load asks again.
        if (hasSelectedCampusPopup || campuses.size <= 1) {
            if (campuses.size == 1) hasSelectedCampusPopup = true
            return
        }
        val nearest = campuses[0]
        // An existing default, or an earlier refusal of this same campus, settles the question
        // without a dialog.
        if (CXGlobalTools.getDefaultCampus().isNotEmpty() || CXGlobalTools.getRejectCampus() == nearest.id) {
            hasSelectedCampusPopup = true
            return
        }
        // The flag is set before the dialog shows, so a second load while it is open does not open
        // another one.
        hasSelectedCampusPopup = true
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.mec_default_campus_question, nearest.name))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                CXGlobalTools.saveDefaultCampus(nearest.id)
                // Raised so the snapshot takes the new default-first order.
                MecRenderHelper.shouldWeReSortCampus = true
                notifyDataSetChange()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> CXGlobalTools.saveRejectCampus(nearest.id) }
            .show()
    }

    /** Shows the meetings whose name holds the text; an empty text clears the results. */
    fun doSearch(text: String) {
        val roots = ArrayList<TreeNode<*>>()
        // Blank text gives an adapter with no rows at all, not even the result header.
        if (text.isNotBlank()) {
            // The match ignores case and any spaces around the text.
            val found = meetings.filter { it.name.orEmpty().contains(text.trim(), true) }
            roots.add(TreeNode(ResultHeadBean(found.isNotEmpty())))
            found.forEach { roots.add(TreeNode(ResultItemBean(it))) }
        }
        activity.setSearchAdapter(TreeViewAdapter(roots, listOf(ResultHeadBinder(), ResultItemBinder())))
    }

    /**
     * Locale.US keeps the digits ASCII so that the text compares directly with the meetings' date
     * strings.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
