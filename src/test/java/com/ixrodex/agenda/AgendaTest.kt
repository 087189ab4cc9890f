/*
 * Before each test, @Before signs in, fixes the time zone at GMT and awaits AgendaVm's first load,
 * so every test starts from the full seeded list. The view-model tests set selection fields, call
 * calculateFinalResult and read displayTopItemList through shown. The screen tests open the agenda
 * through the router, find views by their visible text, climb to the list row with rowOf and touch
 * them with tap. Each change a test makes to my agenda is followed by its removal within the same
 * test.
 */
package com.ixrodex.agenda

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.agenda.detail.AgendaDetailFragment
import com.ixrodex.agenda.detail.AgendaTags
import com.ixrodex.backend.Backend
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.legacy.utls.CAppTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone

/**
 * Job 13: the meeting's agenda through AgendaVm and AgendaApi against the seeded server: sessions
 * by day, the filters (track, level, industry, sponsor, keyword, speaker), my agenda add and
 * remove, and the overlap the server refuses; from the menu entry, the days, a search that finds
 * nothing, a session added and removed by its row's button, and, its row's title tapped, its reminder
 * set and cleared on its detail page; a session added and removed on its page shows so in the list on return.
 */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    private lateinit var vm: AgendaVm

    @Before
    fun load() {
        // Day grouping and times are computed in this zone, so GMT keeps the day keys the same on
        // every machine.
        CAppTime.Config.TimeZone = TimeZone.getTimeZone("GMT")
        TestSession.signIn()
        vm = AgendaVm(false)
        TestSession.await(vm.loadAgendaData(false, ""))
    }

    /**
     * Flattens the day groups into session ids in display order. A null id becomes an empty string
     * so it still counts.
     */
    private fun shown(): List<String> = vm.displayTopItemList.flatMap { day -> day.list.map { it.id ?: "" } }

    @Test
    fun sessionsAreGroupedByDay() {
        assertEquals(listOf("June 10, 2025", "June 11, 2025"), vm.displayTopItemList.map { it.key })
        assertEquals(listOf("ag-keynote", "ag-cloud", "ag-data", "ag-lunch", "ag-mobile", "ag-closing"), shown())
        // The filter options are collected from every session, "All" first where the list has one.
        assertEquals(listOf("All", "Cloud", "Data", "Mobile"), vm.allTagItemList.map { it.text() })
        assertEquals(listOf("All", "Advanced", "Introductory"), vm.allLevelItemList.map { it.text() })
    }

    @Test
    fun filtersCombineAcrossKindsAndWithinAKind() {
        // A single track keeps only the sessions tagged with it, across both days.
        vm.selectedTagId = listOf("tr-data")
        vm.calculateFinalResult()
        assertEquals(listOf("ag-data", "ag-closing"), shown())

        // Two tracks of the same kind widen the result, since a session matching either one is
        // kept.
        vm.selectedTagId = listOf("tr-data", "tr-mobile")
        vm.calculateFinalResult()
        assertEquals(listOf("ag-data", "ag-mobile", "ag-closing"), shown())

        // A track and a level together narrow the result: a session needs both.
        vm.selectedTagId = listOf("tr-cloud")
        vm.selectedLevelId = listOf("lv-adv")
        vm.calculateFinalResult()
        assertEquals(listOf("ag-cloud"), shown())

        vm.selectedTagId = listOf()
        vm.selectedLevelId = listOf()
        // Empty track and level lists no longer filter. Industry and sponsor combine with each
        // other the same way.
        vm.selectedIndustryIds = listOf("in-finance")
        vm.selectedSponsorIds = listOf("sp-fabrikam")
        vm.calculateFinalResult()
        assertEquals(listOf("ag-data"), shown())
    }

    @Test
    fun keywordAndSpeakerSearch() {
        // Setting keyword changes nothing until calculateFinalResult runs again.
        vm.keyword.set("keynote")
        vm.calculateFinalResult()
        assertEquals(listOf("ag-keynote"), shown())

        // A room matches too; a keyword nothing has leaves no day at all.
        vm.keyword.set("Hall A")
        vm.calculateFinalResult()
        assertTrue(shown().contains("ag-keynote"))
        vm.keyword.set("no such session")
        vm.calculateFinalResult()
        assertTrue(vm.displayTopItemList.isEmpty())

        // The keyword is cleared first so that only the speaker filters.
        vm.keyword.set("")
        vm.selectedSpeaker = "Ann Lee"
        vm.calculateFinalResult()
        assertEquals(listOf("ag-mobile", "ag-closing"), shown())
    }

    @Test
    fun myAgendaAddRemoveAndOverlap() {
        // Action 1 adds the session to my agenda and 0 removes it, as the calls below show.
        val added = TestSession.await(vm.agendaApi.updateMyAgenda("ag-data", 1))
        assertTrue(added.isSucceed)
        // The server's change is copied into the already-loaded list by hand, because that list
        // was loaded before the change.
        vm.updateAgendaById("ag-data", true)

        // ag-cloud runs at the same time as ag-data: the server refuses and names the clash.
        val clash = TestSession.await(vm.agendaApi.updateMyAgenda("ag-cloud", 1))
        assertFalse(clash.isSucceed)
        assertEquals(409, clash.code)
        assertTrue(clash.agendaIds.contains("ag-data"))

        vm.selectedMyAgenda = true
        vm.calculateFinalResult()
        assertEquals(listOf("ag-data"), shown())

        assertTrue(TestSession.await(vm.agendaApi.updateMyAgenda("ag-data", 0)).isSucceed)
        // A fresh load with my agenda still selected leaves no day. Turning the filter off brings
        // back all six sessions.
        TestSession.await(vm.loadAgendaData(false, ""))
        assertTrue(vm.displayTopItemList.isEmpty())
        vm.selectedMyAgenda = false
        vm.calculateFinalResult()
        assertEquals(6, shown().size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMenuEntryShowsTheDaysAndTheDetailSetsAReminder() {
        val activity = agendaByItsLink()
        val page = activity.topFragment as AgendasFragment
        val days = page.requireView().findViewById<TabLayout>(R.id.date_tabs)
        // Both tabs appear once the page's load has finished.
        TestSession.idleUntil { days.tabCount == 2 }
        // A search nothing matches leaves no day, and the page says so.
        page.search().onSearchClick("no such session")
        assertEquals(0, days.tabCount)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.tv_empty).visibility)
        page.clearFilters()
        assertEquals(2, days.tabCount)

        // On the session's row, "Add to agenda" adds it and "Remove from agenda" takes it out again.
        val title = { shown(page.requireView(), "Opening Keynote: Computing at the Edge") }
        TestSession.idleUntil { title() != null }
        val action = { rowOf(title()!!).findViewById<TextView>(R.id.tv_delete) }
        // Each pair is the label the row's button shows after the tap and whether the session is
        // then in my agenda. The add comes first, then the removal.
        for ((label, mine) in listOf(R.string.ag_remove_from_agenda to true, R.string.ag_add_to_agenda to false)) {
            tap(action())
            TestSession.idleUntil { action().text == activity.getString(label) }
            // Waits past the one-second HTTP cache so the reload reads the server's new state.
            TestSession.pastHttpCache()
            TestSession.await(vm.loadAgendaData(false, ""))
            assertEquals(mine, vm.displayTopItemList.flatMap { it.list }.single { it.id == "ag-keynote" }.isMyAgenda)
            // the row's check mark for a session in my agenda is an icon: the whole row stays on the screen
            val at = IntArray(2).also { rowOf(title()!!).getLocationInWindow(it) }
            assertTrue(at[1] + rowOf(title()!!).height <= activity.window.decorView.height)
        }

        // A tap on the row's title opens the session; "Notify me" sets the reminder, again clears it.
        tap(title()!!)
        TestSession.idleUntil { (activity.topFragment as? AgendaDetailFragment)?.vm?.data != null }
        val detail = activity.topFragment as AgendaDetailFragment
        // Each pair is the menu tag tapped and the isNotify value expected afterwards. The plain
        // tag sets the reminder, and the active one clears it.
        for ((tap, after) in listOf(AgendaTags.AG_NOTIFY_ME to true, AgendaTags.AG_NOTIFY_ME_ACTIVE to false)) {
            val shown = detail.vm.data
            detail.onMenuClick(detail.vm.agMenuObs.get()!!.single { it.tag == tap })
            // Compares references: the page's data object is replaced when the reminder call
            // returns and the page reloads.
            TestSession.idleUntil { detail.vm.data !== shown }
            TestSession.pastHttpCache()
            assertEquals(after, TestSession.await(detail.vm.load()).isNotify)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theSessionPageShowsItsButtonsSideBySide() {
        // the session's map, a tall picture the server serves
        Backend.store().byId("agendas", "ag-keynote").addProperty("staticMapImage", Backend.url() + Backend.store().keepUpload("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAYCAIAAABIuytHAAAAFElEQVR42mNgYPiPA41KjEqQLQEAbym/QeEbY0MAAAAASUVORK5CYII="))
        val activity = agendaByItsLink()
        val page = activity.topFragment as AgendasFragment
        TestSession.idleUntil { shown(page.requireView(), "Opening Keynote: Computing at the Edge") != null }
        tap(shown(page.requireView(), "Opening Keynote: Computing at the Edge")!!)
        TestSession.idleUntil { (activity.topFragment as? AgendaDetailFragment)?.vm?.data != null }
        val buttons = (activity.topFragment as AgendaDetailFragment).requireView().findViewById<RecyclerView>(R.id.agenda_btn_layout)
        // Finds a button by its label and returns the whole row it sits in, or null when the label
        // is not shown.
        val button = { text: Int -> shown(buttons, activity.getString(text))?.let { rowOf(it) } }
        // The buttons stand side by side on the screen, so "Add to agenda", the last, takes a touch.
        assertTrue(button(R.string.ag_menu_map) != null && button(R.string.ag_menu_content) != null)
        TestSession.pastHttpCache()
        tap(button(R.string.ag_add_to_agenda)!!)
        TestSession.idleUntil { button(R.string.ag_remove_from_agenda) != null }
        // The add is checked in the server's own store, by user and session.
        assertTrue(Backend.store().has("myAgenda", "userId", "user-ann", "agendaId", "ag-keynote"))
        TestSession.await(vm.agendaApi.updateMyAgenda("ag-keynote", 0)) // as the other tests expect it
        // "Map" opens the session's map page, whose time shows on the screen under the map
        tap(button(R.string.ag_menu_map)!!)
        // The map page is ready once its image has a drawable. The extra idle lets layout settle
        // before the time's position is measured.
        TestSession.idleUntil { (activity.topFragment as? AgendaMapPage)?.view?.findViewById<ImageView>(R.id.img_map)?.drawable != null }
        TestSession.idle()
        val time = (activity.topFragment as AgendaMapPage).requireView().findViewById<TextView>(R.id.t2)
        assertTrue(IntArray(2).also { time.getLocationInWindow(it) }[1] + time.height <= activity.window.decorView.height)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theListShowsASessionAddedOrRemovedOnItsPageOnReturn() {
        // This test runs as a different seeded user from the one signed in by @Before.
        TestSession.signIn("bob.ng@example.com")
        val activity = agendaByItsLink()
        val page = activity.topFragment as AgendasFragment
        // The second day's tab is opened to reach that day's sessions.
        TestSession.idleUntil { shown(page.requireView(), "Wed 11 Jun") != null }
        tap(shown(page.requireView(), "Wed 11 Jun")!!)
        val title = { shown(page.requireView(), "Building Mobile Companions")!! }
        // On the session's page "Add to agenda", then "Remove from agenda"; back, its row shows it without a pull.
        for ((touch, now) in listOf(R.string.ag_add_to_agenda to R.string.ag_remove_from_agenda, R.string.ag_remove_from_agenda to R.string.ag_add_to_agenda)) {
            tap(title())
            TestSession.idleUntil { (activity.topFragment as? AgendaDetailFragment)?.vm?.data != null }
            val buttons = (activity.topFragment as AgendaDetailFragment).requireView().findViewById<RecyclerView>(R.id.agenda_btn_layout)
            TestSession.pastHttpCache()
            tap(rowOf(shown(buttons, activity.getString(touch))!!))
            TestSession.idleUntil { shown(buttons, activity.getString(now)) != null }
            activity.onBackPressed()
            // The row must show the new label right after the return, with no pull to refresh in
            // between.
            TestSession.idleUntil { activity.topFragment === page && rowOf(title()).findViewById<TextView>(R.id.tv_delete).text == activity.getString(now) }
            // The id_add view is shown only while the session is in my agenda.
            assertEquals(now == R.string.ag_remove_from_agenda, rowOf(title()).findViewById<View>(R.id.id_add).isShown)
        }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
     * singleOrNull returns null when no shown view matches or when more than one does.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.singleOrNull { it.isShown }

    /** The agenda, opened by its link as a menu entry opens it. */
    private fun agendaByItsLink(): RouterActivity {
        val app = RuntimeEnvironment.getApplication()
        // fromNaviUri starts the router's activity. The started intent is taken from the shadow
        // application and built into a RouterActivity.
        SimpleRouter.fromNaviUri(app, "p_agenda", "Agenda")
        return Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Climbs parents until the view's parent is the RecyclerView itself, which gives the item row.
     * The view must lie inside a RecyclerView.
     */
    private fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    /** A finger's tap at the centre of the view, on the screen, through the window. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Unlike TestSession.tap, this also requires a nonzero height.
        assertTrue(view.isShown && view.width > 0 && view.height > 0 && x < view.rootView.width && y < view.rootView.height)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        TestSession.idle()
    }
}
