/*
 * Checks the sponsor view models against the test backend. The home model's refresh lists every
 * group of the seeded meeting in order, and the detail model built with one group id lists only
 * that group's sponsors.
 */
package com.cyrozo.ixrodex.temp.sponsors

import com.ixrodex.TestSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sponsors of the seeded meeting: all groups on the home page, one group on its page.
 */
@RunWith(RobolectricTestRunner::class)
class SponsorsTest {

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
    fun groupsAndOneGroupsSponsors() {
        val home = SponsorsHomeVM()
        home.refreshSponsors()
        // The wait needs both the refresh flag down and rows present before the names are
        // compared.
        TestSession.idleUntil { home.isRefresh.get() == false && home.mSponsorsObs.get()!!.isNotEmpty() }
        assertEquals(listOf("Platinum sponsors", "Innovation zone"), home.mSponsorsObs.get()!!.map { it.name })

        val zone = SponsorsDetailVM("sg-innovation")
        zone.refreshSponsors()
        TestSession.idleUntil { zone.isRefresh.get() == false && zone.mSponsorsObs.get()!!.isNotEmpty() }
        // The detail model also yields groups, so their sponsors are flattened before the ids are
        // compared.
        assertEquals(listOf("sp-fabrikam"), zone.mSponsorsObs.get()!!.flatMap { it.sponsors }.map { it.id })
    }
}
