package com.ixrodex.travel

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixrodex.TestSession
import com.ixrodex.travel.itinerary.Date
import com.ixrodex.travel.itinerary.ItinenaryFragment
import com.ixrodex.travel.itinerary.Itinerary
import com.ixrodex.travel.itinerary.ItineraryRows
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Travel and logistics of the seeded meeting: the venue, hotels of the day, and the user's
 * itinerary grouped by day, each kind on its own card.
 */
@RunWith(RobolectricTestRunner::class)
class TravelTest {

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
    fun travelDataAndItinerary() {
        val both = TestSession.await(TravelApi().getBoth())
        val day = both.travelData.first()
        assertEquals("Harbor Convention Center", day.venueName)
        assertEquals("Harbor Hotel", day.hotels.first().name)
        assertEquals(4, both.itinerary.size)

        val items = ItinenaryFragment.newInstance(both.itinerary).datas
        // the dated entries under their day, the Wi-Fi entry last without one
        assertEquals(Date("2025-06-09"), items.first())
        assertTrue((items.last() as Itinerary).isWifi())

        val card = FrameLayout(RuntimeEnvironment.getApplication())
        card.addView(ItineraryRows.create(card.context))
        val flight = both.itinerary.first { it.isFlight() }
        ItineraryRows.bind(card, ItineraryRows.flight(Itinerary(
            arrivalAirline = flight.arrivalAirline, arrivalFlightNo = flight.arrivalFlightNo)) { it ?: "" })
        val rows = card.getChildAt(0) as LinearLayout
        assertEquals(2, rows.childCount)
        assertEquals("HA 101", ((rows.getChildAt(1) as LinearLayout).getChildAt(1) as TextView).text.toString())
    }
}
