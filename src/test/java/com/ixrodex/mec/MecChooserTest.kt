package com.ixrodex.mec

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrozo.ixrodex.temp.MeetingActivity
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.mec.searchList.SearchResultItemBean
import com.ixrodex.pack.CampusActivity
import com.ixrodex.utils.GlobalHelper
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The meeting/campus chooser (job 4): the user's selected campus and the meetings from the server, the search by
 * name, and a pick that makes it the selected one and opens its home (campus home or meeting home).
 */
@RunWith(RobolectricTestRunner::class)
class MecChooserTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    private fun names(list: RecyclerView): List<String> =
        (list.adapter as MultiTypeAdapter).items.filterIsInstance<SearchResultItemBean>().map { it.meeting.name ?: "" }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row that shows name; the screen it opens. */
    private fun pick(activity: MecActivity, list: RecyclerView, name: String): String? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }.performClick()
        return shadowOf(activity.application).nextStartedActivity?.component?.className
    }

    @Test
    fun listsSearchesAndOpensTheHomeOfThePick() {
        GlobalHelper.meeting = null
        val activity = Robolectric.buildActivity(MecActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mec_selector_list)
        TestSession.idleUntil { names(list).size >= 2 }
        assertEquals(listOf("Harbor Campus", "Harbor Tech Summit 2025"), names(list))

        activity.findViewById<EditText>(R.id.map_search_keywords).setText("summit")
        assertEquals(listOf("Harbor Tech Summit 2025"), names(list))
        assertEquals(MeetingActivity::class.java.name, pick(activity, list, "Harbor Tech Summit 2025"))
        assertEquals("meeting-summit", GlobalHelper.meeting?.id)
        // the meeting home it opens: its overview page turns the seeded meeting's two banners
        val home = Robolectric.buildActivity(MeetingActivity::class.java).setup().get()
        TestSession.idleUntil { home.findViewById<View>(R.id.banner_view) != null }
        val banner = home.findViewById<ViewGroup>(R.id.banner_view)
        assertEquals(2, banner.findViewById<ViewGroup>(R.id.loPageTurningPoint).childCount)
        assertEquals("SimpleDraweeView", ((banner.getChildAt(0) as ViewPager).getChildAt(0)).javaClass.simpleName)

        activity.findViewById<EditText>(R.id.map_search_keywords).setText("")
        assertEquals(CampusActivity::class.java.name, pick(activity, list, "Harbor Campus"))
        assertEquals("campus-harbor", GlobalHelper.meeting?.id)
    }
}
