package com.ixrodex.mec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.mec.searchList.SearchResultItemBean
import com.ixrodex.pack.CampusActivity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MecChooserTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty(BasicConfiguration.API_URL_PROPERTY, Backend.start(0))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            Backend.stop()
            System.clearProperty(BasicConfiguration.API_URL_PROPERTY)
        }
    }

    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Before
    fun signIn() {
        GlobalHelper.notiyCleanCache()
        UserApi().login("ann.lee@example.com", "welcome1").subscribe({}, { throw it })
        idleUntil { GlobalHelper.user?.token?.isNotEmpty() == true }
    }

    private fun names(list: RecyclerView): List<String> =
        (list.adapter as MultiTypeAdapter).items.filterIsInstance<SearchResultItemBean>().map { it.meeting.name }

    private fun rowOf(list: RecyclerView, name: String): View? {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }
    }

    @Test
    fun listsTheUsersCampusAndMeetingSearchesAndOpensTheCampusHome() {
        val activity = Robolectric.buildActivity(MecActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mec_selector_list)
        idleUntil { names(list).size >= 2 }
        assertEquals(setOf("Harbor Campus", "Harbor Tech Summit 2025"), names(list).toSet())

        // the search narrows the list by name
        activity.findViewById<EditText>(R.id.map_search_keywords).setText("summit")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Harbor Tech Summit 2025"), names(list))
        activity.findViewById<EditText>(R.id.map_search_keywords).setText("")
        shadowOf(Looper.getMainLooper()).idle()

        // picking the campus selects it and opens its home
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = rowOf(list, "Harbor Campus")
        assertTrue(row != null)
        row!!.performClick()
        assertEquals("campus-harbor", GlobalHelper.meeting?.id)
        assertEquals(CampusActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
