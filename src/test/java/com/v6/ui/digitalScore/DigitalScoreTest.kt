/*
 * Runs DigitalScoreActivity against the test backend, answers its questions through each row's
 * LoopGenerateRadio group, and follows the submit to DigitalResultActivity, which shows the user's
 * score and the global score. The questionnaire is used only after both the questions and the
 * regions have loaded, and each question's row sits two adapter positions after its index. A
 * submit with an unanswered question is refused with a toast, while a complete one asks for
 * confirmation in an AlertDialog before the result page starts. The second test calls
 * sendDigitalAnswers on a fresh view model that has loaded nothing and expects the error callback.
 */
package com.v6.ui.digitalScore

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.ActivityDigitalResultBinding
import com.cyrozo.ixrodex.databinding.ActivityDigitalScoreBinding
import com.ixrodex.TestSession
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.v6.widget.LoopGenerateRadio
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The digital transformation score of the seeded user (the slide menu's p_digital_transformation
 * opens the questionnaire for a user with no region yet): a question left unanswered is refused,
 * then the answers picked give the score the result page shows, the sum of the answers' scores.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalScoreTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    /**
     * Reads the data binding back from the first child of the content frame, typed by the caller.
     * The !! fails the test if that view was not inflated through data binding.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun answerThenSeeTheScore() {
        val page = Robolectric.buildActivity(DigitalScoreActivity::class.java).setup().get()
        val vm = binding<ActivityDigitalScoreBinding>(page).vm!!
        TestSession.idleUntil { vm.mEntities.get() != null && vm.mRegions.get() != null }
        val list = page.findViewById<IRecyclerView>(R.id.container)
        // Measuring and laying out by hand with a tall bound makes the question rows, the region
        // field and the submit button exist as views, so they can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // the IRecyclerView's refresh header and the region header come before the questions
        fun answer(question: Int, answer: Int) =
            (list.findViewHolderForAdapterPosition(question + 2)!!.itemView.findViewById<LoopGenerateRadio>(R.id.loop_radio)
                .getChildAt(answer) as RadioButton).performClick()
        val submit = list.findViewById<View>(R.id.submit)

        // the region from the picker (its first entry, North America)
        list.findViewById<View>(R.id.sel_regions).performClick()
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // The last shown dialog that holds a NumberPicker is the region picker. Its done button is
        // pressed without turning the wheel, so the first region is taken.
        val picker = ShadowDialog.getShownDialogs().map { views(it.window!!.decorView) }.last { it.any { v -> v is NumberPicker } }
        picker.filterIsInstance<TextView>().first { it.text == page.getString(R.string.done) }.performClick()
        assertEquals("na", vm.mSelectedRegionId.get())

        answer(0, 2) // "Nearly all", 5
        submit.performClick()
        assertEquals("Please select the answer", ShadowToast.getTextOfLatestToast())

        answer(1, 1) // "Dashboards", 3
        submit.performClick()
        // The complete submit opens an AlertDialog. Clicking its positive button confirms the
        // answers and starts the result page, whose intent is captured next.
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val result = Robolectric.buildActivity(DigitalResultActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val scores = binding<ActivityDigitalResultBinding>(result).vm!!.mResultVos
        TestSession.idleUntil { scores.get() != null }
        // The user's score is the sum of the chosen answers' scores, 5 plus 3, giving 8, and the
        // page shows it as a string.
        assertEquals("8", scores.get()!!.first { it.scoreType == "user" }.score)
        // with the seeded 6 of the other user: the average of 8 and 6
        assertEquals("7", scores.get()!!.first { it.scoreType == "global" }.score)
    }

    @Test
    fun submittingBeforeTheQuestionsLoadReportsAnError() {
        var error: String? = null
        DigitalScoreVM(RuntimeEnvironment.getApplication()).sendDigitalAnswers(object : DigitalScoreVM.CallBack {
            override fun onSucceeded(result: String) {}
            override fun onError(errorMessage: String) { error = errorMessage }
        })
        assertEquals("Questions have not loaded yet", error)
    }
}
