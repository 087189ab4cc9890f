/*
 * Runs the health form inside its host activity against the seeded campus form, signed in as a
 * campus-harbor user. The first test goes from the language picker through the questions, a
 * blocked submit, all-"No" answers and the photo step to an approved status. It then checks that
 * the server's health pass is approved. The second test stores an approval date eight days old and
 * expects the form to open directly on an expired status. The tests move through the steps by
 * waiting for the activity's top fragment to change type.
 */
package com.ixrodex.plugin.healthform

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.special.health.api.HealthFromApi
import com.ixrodex.widget.CButton
import kotlinx.coroutines.launch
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

/**
 * Jobs 34 and 35: the health form from its host activity against the seeded campus form (English
 * and Spanish), its required answers, the submitted result, and the health pass it gives.
 */
@RunWith(RobolectricTestRunner::class)
class HealthFormTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn("ann.lee@example.com", "campus-harbor")

    /**
     * Collects the text of every TextView below the view, depth-first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun start(): HealthFormActivity {
        val activity = Robolectric.buildActivity(HealthFormActivity::class.java).setup().get()
        // setup() may return before the first fragment is attached, so the test waits for one.
        TestSession.idleUntil { activity.topFragment != null }
        return activity
    }

    @Test
    fun questionsInTheChosenLanguageNeedEveryAnswerThenTheResultGivesThePass() {
        val activity = start()
        val picker = activity.topFragment as HealFormMainFragment
        val buttons = picker.requireView().findViewById<ViewGroup>(R.id.languageBtn_layout)
        assertEquals(listOf("English", "Español"), texts(buttons))

        // Child 1 is the second language button, "Español", so the questions load in Spanish.
        buttons.getChildAt(1).performClick()
        TestSession.idleUntil { activity.topFragment is HealFormQnFragment }
        val questions = HealthForm.answerCache
        assertEquals("¿Ha tenido fiebre o tos en los últimos 14 días?", questions[0].title)
        assertEquals(3, questions.size)

        // Unanswered questions keep the form on its page.
        val qn = activity.topFragment as HealFormQnFragment
        val list = qn.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // measure(0, 0) passes UNSPECIFIED specs, and the 20000-pixel-tall layout lets every
        // question row and the proceed button be bound at once.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        TestSession.idle()
        // Looks the button up on every call, because it is a list row that can be rebound.
        val proceed = { list.findViewById<CButton>(R.id.btn_proceedToUploadImage).performClick() }
        proceed()
        TestSession.idle()
        assertTrue(activity.topFragment is HealFormQnFragment)

        // Every question answered "No": on to the test photo, then the result is approved.
        questions.forEach { it.answer!![1].isChecked = true }
        proceed()
        TestSession.idleUntil { activity.topFragment is HealFormViralTestFragment }
        val upload = activity.topFragment as HealFormViralTestFragment
        // the photo box that picks the test photo shows before a photo is picked
        assertTrue(upload.requireView().findViewById<View>(R.id.img_photo).let { it.isShown && it.height > 0 })
        // calculateScopeAndSave is a suspend function, so it is launched in the fragment's
        // lifecycle scope instead of being called directly.
        upload.lifecycleScope.launch { upload.calculateScopeAndSave() }
        TestSession.idleUntil { activity.topFragment is HealFormStatusFragment }
        assertEquals(Status.Approved, (activity.topFragment as HealFormStatusFragment).status)
        // an approved pass shows no expired tips
        assertFalse((activity.topFragment as HealFormStatusFragment).requireView().findViewById<View>(R.id.tx_expiredTipsTitle).isShown)
        // An approval also stores the date it was approved, which the second test relies on.
        assertTrue(HealthForm.hasSaveApproveDate())

        // The server recorded the negative result: the special health pass is approved.
        TestSession.pastHttpCache()
        val pass = TestSession.await(HealthFromApi.healthFrom().toApiEntity())
        assertEquals("Approved", pass.status)
        assertTrue(pass.qrcode.isNotEmpty())
    }

    @Test
    fun aSavedApprovalOpensOnTheStatusAndExpiresAfterTheFormsDays() {
        // Eight days before now, which is past the form's validity, so the status is Expired.
        HealthForm.saveApproveDate(org.threeten.bp.LocalDateTime.now().minusDays(8))
        val again = start()
        assertEquals(Status.Expired, (again.topFragment as HealFormStatusFragment).status)
        assertTrue((again.topFragment as HealFormStatusFragment).requireView().findViewById<View>(R.id.tx_expiredTipsTitle).isShown)
        // Clears the stored date, so no later test opens on the status page.
        HealthForm.saveApproveDate(null)
    }
}
