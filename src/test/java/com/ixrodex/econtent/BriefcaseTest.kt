/*
 * Runs the e-content and briefcase view models against the shared test backend as one ordered
 * sequence: list the meeting's content, add an item to the briefcase, load the briefcase, zip it,
 * then remove the added item. Each step reports through a callback that sets a local variable, and
 * TestSession.idleUntil loops until it is set, so a step starts only after the one before it has
 * finished. The expected sets assume the seeded briefcase already holds ec-guide before the add.
 */
package com.ixrodex.econtent

import org.robolectric.RuntimeEnvironment
import com.ixrodex.TestSession
import com.ixrodex.econtent.source.BriefcaseVM
import com.ixrodex.econtent.source.EContentVM
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E-content of the seeded meeting and the user's briefcase: list, add, remove, zip.
 */
@RunWith(RobolectricTestRunner::class)
class BriefcaseTest {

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
    fun listAddRemoveAndZip() {
        val context = RuntimeEnvironment.getApplication()
        val content = EContentVM()
        var loaded = false
        content.getEContent(true, { loaded = true }, {})
        TestSession.idleUntil { loaded }
        // The seeded meeting is expected to hold two content items.
        assertEquals(2, content.display.value!!.size)

        var added = false
        content.addBriefcase(context, "ec-keynote-deck") { ok, _ -> added = ok }
        TestSession.idleUntil { added }

        val briefcase = BriefcaseVM()
        var done = false
        briefcase.load(true) { ok, _ -> done = ok }
        TestSession.idleUntil { done }
        // The expected items are the seeded one and the one just added, compared as a set so their
        // order does not matter.
        assertEquals(setOf("ec-guide", "ec-keynote-deck"), briefcase.display.value!!.map { it.contentId }.toSet())

        var zipped = ""
        briefcase.zip(context) { _, message -> zipped = message }
        TestSession.idleUntil { zipped.isNotEmpty() }
        // The zip callback's message is expected to count both files, as "2 files".
        assertTrue(zipped.contains("2 files"))

        var removed = false
        // The item to remove is taken from the loaded list, so the view model gets its own entity
        // rather than a bare id.
        briefcase.remove(context, briefcase.display.value!!.first { it.contentId == "ec-keynote-deck" }) { ok, _ -> removed = ok }
        TestSession.idleUntil { removed }
        assertEquals(listOf("ec-guide"), briefcase.display.value!!.map { it.contentId })
    }
}
