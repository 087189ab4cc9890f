package com.v6.ui.digitalScore

import androidx.test.core.app.ApplicationProvider
import com.ixrodex.newstest.NewsSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The digital transformation score: an unanswered question is refused; the answers picked give
 * the score the result page shows (the sum of the answers' scores).
 */
@RunWith(RobolectricTestRunner::class)
class DigitalScoreTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = NewsSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = NewsSession.stopBackend()
    }

    @Before
    fun signIn() = NewsSession.signIn()

    private fun send(vm: DigitalScoreVM): Pair<String?, String?> {
        var ok: String? = null
        var error: String? = null
        vm.sendDigitalAnswers(object : DigitalScoreVM.CallBack {
            override fun onSucceeded(result: String) { ok = result }
            override fun onError(errorMessage: String) { error = errorMessage }
        })
        NewsSession.idleUntil { ok != null || error != null }
        return ok to error
    }

    @Test
    fun answerThenSeeTheScore() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = DigitalScoreVM(context)
        vm.subscribe()
        NewsSession.idleUntil { vm.mEntities.get() != null && vm.mRegions.get() != null }
        val questions = vm.mEntities.get()!!
        assertEquals(2, questions.size)
        vm.mSelectedRegionId.set("na")

        // the first question answered, the second not
        questions[0].answers[2].isSelected = true
        assertEquals("Please select the answer", send(vm).second)

        // and the second question's middle answer
        questions[1].answers[1].isSelected = true
        assertEquals("Succeeded", send(vm).first)
        // the seeded scores: "Nearly all" 5, "Dashboards" 3
        val expected = 5 + 3

        val result = DigitalResultVM(context, null)
        var loaded = false
        result.getResultData(object : DigitalResultVM.CallBack {
            override fun onSucceeded(result: String) { loaded = true }
            override fun onError(errorMessage: String) { loaded = true }
        })
        NewsSession.idleUntil { loaded && result.mResultVos.get() != null }
        val mine = result.mResultVos.get()!!.first { it.scoreType == "user" }
        assertEquals(expected.toString(), mine.score)
    }
}
