/*
 * Drives the social mapping wizard through Robolectric against a backend that the companion starts
 * once before the first test and stops after the last. Before each test the user signs in and the
 * meeting is loaded through MeetingsApi, and only then is MainActivity built for that meeting. The
 * page helper idles until the wanted fragment has a view, so each step waits for the previous
 * click's navigation before it looks up its fields. Pickers are driven through the latest dialog.
 * Results are read from that dialog's message, from the summary on the last page, and from the
 * profile fetched back from the server.
 */
package com.ixrodex.user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.cyrozo.ixrodex.ui.socailmap.PageSM1
import com.cyrozo.ixrodex.ui.socailmap.PageSM2
import com.cyrozo.ixrodex.ui.socailmap.PageSM3
import com.cyrozo.ixrodex.ui.socailmap.PageSM4
import com.cyrozo.ixrodex.ui.socailmap.PageSM5
import com.cyrozo.ixrodex.ui.socailmap.PageSocialMapping
import com.cyrozo.ixrodex.ui.socailmap.SMdata
import com.ixrodex.TestSession
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Job 18: the social mapping questionnaire, opened from its banner on the older event home
 * (MainActivity's MainPage). The wizard refuses the first step with nothing filled in, then takes
 * company, size and industry (lists from the plist assets), title, country, state and city (JSON
 * assets) and a skill, and its last page saves the answers with the profile on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SocialMappingTest {

    /**
     * The backend lifecycle is per class, so both tests in this class talk to the same running
     * server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    private lateinit var activity: MainActivity

    @Before
    fun signIn() {
        TestSession.signIn()
        // Awaited so the meeting request has finished before a test builds MainActivity with this
        // meeting id.
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
    }

    private inline fun <reified T : Fragment> page(): View {
        // Waits for an attached fragment of type T whose view exists. single() then fails the test
        // if two fragments of that type are attached at once.
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /**
     * Text of the most recent dialog's message view, or null when no dialog has been shown or it
     * has no such view.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Opens the picker and chooses the item named. */
    private fun pick(spinner: View, item: String) {
        // Clicking before a listener is attached would open no dialog, and the cast below would
        // then pick up an older dialog or none.
        TestSession.idleUntil { spinner.hasOnClickListeners() }
        spinner.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The position is found by equality with the adapter's items, so the text must match
        // exactly. first() throws when the item is absent, which fails the test.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == item }, 0)
    }

    @Test
    fun theBannerOpensTheWizardWhoseAnswersAreSavedWithTheProfile() {
        // Set before the activity is built, so that the activity starts on this meeting.
        MainActivity.setCurrentMeetingId("meeting-summit")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the meeting's second banner links the questionnaire: show it and tap it
        val banner = page<MainPage>().findViewById<ViewGroup>(R.id.banner)
        val pager = banner.getChildAt(0) as ViewPager
        // Rounds down to an even index and adds one. Position 6 becomes 7, and 7 stays 7, so the
        // pager moves at most one page from where it is.
        pager.setCurrentItem(pager.currentItem / 2 * 2 + 1, false)
        // An explicit measure and layout at 1080 by 600 give the pager and its pages fixed bounds.
        // The next line can then pick the page whose left edge equals the scroll offset, which is
        // the page in view.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 600)
        (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }.performClick()
        // The intro page's next button opens the first question page.
        page<PageSocialMapping>().findViewById<View>(R.id.btn_next).performClick()

        val sm1 = page<PageSM1>()
        // Pressing next with nothing filled in must show the required-fields dialog and keep the
        // wizard on this page.
        sm1.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("Please input all Required(*) information", message())
        sm1.findViewById<EditText>(R.id.sm_companyName).setText("Harbor Labs")
        pick(sm1.findViewById(R.id.spinner1), "11-50 employees")
        pick(sm1.findViewById(R.id.spinner2), "Computer Software")
        // This second press comes after the company name, size and industry are all set, so the
        // wizard moves on.
        sm1.findViewById<View>(R.id.btn_next).performClick()

        val sm2 = page<PageSM2>()
        sm2.findViewById<EditText>(R.id.yourTitle).setText("CTO")
        sm2.findViewById<View>(R.id.btn_next).performClick()

        val sm3 = page<PageSM3>()
        pick(sm3.findViewById(R.id.spinner_country), "United States")
        pick(sm3.findViewById(R.id.spinner_state), "New York")
        sm3.findViewById<EditText>(R.id.yourCity).setText("Albany")
        sm3.findViewById<View>(R.id.btn_next).performClick()

        // Takes the first skill row. Its child 1 gets the text before child 0 is clicked, so the
        // summary later lists that skill.
        val row = page<PageSM4>().findViewById<ViewGroup>(R.id.sm_skills).getChildAt(0) as ViewGroup
        (row.getChildAt(1) as EditText).setText("Kotlin")
        row.getChildAt(0).performClick()
        page<PageSM4>().findViewById<View>(R.id.btn_next).performClick()

        val sm5 = page<PageSM5>()
        val summary = sm5.findViewById<TextView>(R.id.sm_summary).text.toString()
        // The summary is passed as the failure message, so a mismatch shows the whole text. Size
        // and industry must sit on consecutive lines.
        assertTrue(summary, "Company size: 11-50 employees\nIndustry: Computer Software" in summary && "Skills: Kotlin" in summary)
        sm5.findViewById<View>(R.id.btn_next).performClick()
        // Saving runs in the background. The thank-you dialog marks that it is done, so the
        // profile is read back only after it appears.
        TestSession.idleUntil { message()?.startsWith("Thank you") == true }
        // GlobalHelper.user is set by the sign-in in signIn(), and !! fails at once if it is
        // missing.
        val profile = TestSession.await(UserApi().profile(GlobalHelper.user!!))
        // Company and title are compared as a pair, so one assertion reports both values.
        assertEquals(listOf("Harbor Labs", "CTO"), listOf(profile.company, profile.title))
    }

    @Test
    fun aCountryWithoutStatesNeedsOnlyTheCity() {
        MainActivity.setCurrentMeetingId("meeting-summit")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for MainPage so the activity is fully started before a page is pushed onto it
        // directly.
        page<MainPage>()
        // Called before PageSM3 is created, because this test opens that page directly and does
        // not go through the pages before it.
        SMdata.generateSMdata()
        activity.start(PageSM3())
        val sm3 = page<PageSM3>()
        // No state is picked for this country. The only check is that PageSM4 appears after next,
        // and the test fails if it never does.
        pick(sm3.findViewById(R.id.spinner_country), "Germany")
        sm3.findViewById<EditText>(R.id.yourCity).setText("Berlin")
        sm3.findViewById<View>(R.id.btn_next).performClick()
        page<PageSM4>()
    }
}
