/*
 * Runs one recruiter flow on the seeded meeting. First a student is rated through RecruiterApi.
 * Then picked-document intents are fed to docResultIntentParser with a BasicActivity as context. A
 * file whose data starts with the PDF header reaches the success callback as a path and is then
 * uploaded, while a .docx file without that header must reach the error callback.
 */
package com.ixrodex.attendees.ui.recruiter_student

import android.content.Intent
import android.net.Uri
import com.ixrodex.TestSession
import com.ixrodex.user.source.remote.RecruiterApi
import com.ixrodex.utils.ext.docResultIntentParser
import com.melvetix.common.base.BasicActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Recruiter mode on the seeded meeting: a student rated with a note, a picked PDF resume uploaded, and a picked
 * document that is no PDF refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
class RecruiterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Test
    fun rateStudentUploadResumeRefuseOtherDocuments() {
        TestSession.signIn()
        val api = RecruiterApi()
        // The reply echoes the stored rating under a ranking object, so reading it back confirms
        // that both the score of 2 and the note were saved.
        val rated = TestSession.await(api.rankingStudent("att-cara-1", 2, "Strong in Kotlin"))
        assertEquals(2, rated.getAsJsonObject("ranking").get("ranking").asInt)
        assertEquals("Strong in Kotlin", rated.getAsJsonObject("ranking").get("notes").asString)

        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val picked = File(activity.cacheDir, "cara-cv.pdf").apply { writeText("%PDF-1.4 resume") }
        var resumePath = ""
        // The success callback records the path it receives; the error callback rethrows, so any
        // failure on the PDF fails the test.
        Intent().setData(Uri.fromFile(picked)).docResultIntentParser(activity, "pdf", { _, path -> resumePath = path }) { throw it }
        assertTrue(File(resumePath).readText().startsWith("%PDF"))
        val uploaded = TestSession.await(api.updateResume(resumePath))
        assertEquals("succeeded", uploaded.get("result").asString)

        val other = File(activity.cacheDir, "cara-cv.docx").apply { writeText("not a pdf") }
        var refused: Throwable? = null
        // Here a success callback would raise an error; the refusal is captured instead, and it
        // must be an IllegalArgumentException.
        Intent().setData(Uri.fromFile(other)).docResultIntentParser(activity, "pdf", { _, _ -> error("accepted") }) { refused = it }
        assertTrue(refused is IllegalArgumentException)
    }
}
