/*
 * Checks two kinds of on-device storage after Infrastructure.init: KV's typed lookup, written
 * through insertOrUpdate2DBEvent, and the downloads DAO of InfDatabase, looked up by URL. setUp
 * swaps the Rx io and main-thread schedulers for trampoline, so the save observables run on the
 * calling thread and blockingFirst returns without waiting on another thread. tearDown resets both
 * plugin hooks so that later tests get the real schedulers again.
 */
package com.melvetix

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.melvetix.db.InfDatabase
import com.melvetix.download.OKDownload
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DBEvent
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** Values and download records kept on the device (KV table and downloads table of InfDatabase). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageTest {

    @Before
    fun setUp() {
        Infrastructure.init(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * It is a data class so that equals compares building and floor, which lets the object read
     * back be compared with the one saved.
     */
    data class Seat(val building: String, val floor: Int)

    @Test
    fun keyValueStoresAndReadsBack() {
        /**
         * Reading a key that was never written gives null rather than throwing.
         */
        assertNull(KV.query<String>("theCurrentMeridianAppId"))

        assertTrue("5809862863224832".insertOrUpdate2DBEvent("theCurrentMeridianAppId").blockingFirst())
        assertEquals("5809862863224832", KV.query<String>("theCurrentMeridianAppId"))

        // a second save replaces the value under the same key
        "6129384771".insertOrUpdate2DBEvent("theCurrentMeridianAppId").blockingFirst()
        assertEquals("6129384771", KV.query<String>("theCurrentMeridianAppId"))

        Seat("B2", 3).insertOrUpdate2DBEvent("seat").blockingFirst()
        assertEquals(Seat("B2", 3), KV.query<Seat>("seat"))
        // stored JSON that is not of the asked type reads as nothing
        assertNull(KV.query<Int>("seat"))
    }

    @Test
    fun downloadRecordsFollowTheirDownload() {
        val dao = InfDatabase.getInstance().okDownloadsDao
        val url = "http://127.0.0.1:8080/m/maps/floor1.svg"
        // Setting the id, the created date and the header map makes the read-back check each kind
        // of stored column: the Date as epoch millis, and a map from header names to lists of
        // values.
        val download = OKDownload().apply {
            id = 7
            this.url = url
            filename = "floor1.svg"
            created = Date(1_600_000_000_000L)
            header = hashMapOf("Accept" to listOf("image/svg+xml"))
        }

        dao.insertOrUpdate(download)
        // queryByUrl gives null when no row has this URL, so the !! throws here unless the insert
        // stored the row.
        val stored = dao.queryByUrl(url)!!
        assertEquals(7, stored.id)
        assertEquals("floor1.svg", stored.filename)
        assertEquals(1_600_000_000_000L, stored.created.time)
        assertEquals(listOf("image/svg+xml"), stored.header["Accept"])
        assertFalse(stored.isFinish)

        // the same download finishing updates its record instead of adding one
        download.isFinish = true
        InfDatabase.getInstance().oKDownloadsDao.insertOrUpdate(download)
        assertTrue(dao.queryByUrl(url)!!.isFinish)

        dao.delete(download)
        // After delete, the lookup by URL finds nothing, so delete removes the row that
        // insertOrUpdate stored for this download.
        assertNull(dao.queryByUrl(url))
    }
}
