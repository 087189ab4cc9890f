package com.ixrodex.user

import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.socailmap.PageSM5
import com.cyrozo.ixrodex.ui.socailmap.SMdata
import com.ixrodex.TestSession
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Job 18: the social mapping questionnaire. Its pages are hosted by the older event home
 * (MainActivity), so the test fills the draft as pages 1-4 do, naming the codes from the
 * questionnaire's lists (plist and JSON assets), and submits on the last page, which saves the
 * answers with the profile.
 */
@RunWith(RobolectricTestRunner::class)
class SocialMappingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun theLastStepShowsTheAnswersAndSavesThemWithTheProfile() {
        val app = RuntimeEnvironment.getApplication()
        val draft = SMdata.generateSMdata().apply {
            companyName = "Harbor Labs"
            companySize_code = "C"
            companySize_name = SMdata.getCompanySizeName("C", app)
            comoanyIndustry_code = "4"
            comoanyIndustry_name = SMdata.getCompanyIndustryName("4", app)
            yourTitle = "CTO"
            yourCountryCode = "us"
            countryFileName = "us"
            yourStateCode = "NY"
            yourCity = "Albany"
            yourSkills = "Kotlin\$Robots"
        }
        assertEquals("11-50 employees", draft.companySize_name)
        assertEquals("Computer Software", draft.comoanyIndustry_name)
        assertEquals("United States", SMdata.getCountryNameByCode(app, "us"))
        assertEquals("New York", SMdata.getStateNameByCode(app, "NY"))
        // A code the lists don't hold stays as it is.
        assertEquals("ZZ", SMdata.getCompanySizeName("ZZ", app))

        val host = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val page = PageSM5()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val summary = page.requireView().findViewById<TextView>(R.id.sm_summary).text.toString()
        assertTrue(summary, "Company size: 11-50 employees" in summary && "Skills: Kotlin, Robots" in summary)

        page.requireView().findViewById<TextView>(R.id.btn_next).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Thank you") == true }
        val profile = TestSession.await(UserApi().profile(GlobalHelper.user!!))
        assertEquals(listOf("Harbor Labs", "CTO"), listOf(profile.company, profile.title))
    }
}
