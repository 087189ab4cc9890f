/*
 * Tests DownloaderButton's states through okdownload against a local HttpServer. The server serves
 * a 96 KiB byte pattern and answers Range requests, so a paused download can resume. Each test
 * builds a button on the application context, sets an episode URL, and calls start, pause or
 * delete. It then polls the button's status while pumping the main looper. Afterwards it checks
 * the file in Storage.podcastsDir and, where the download finished, its record in InfDatabase. The
 * server is created and started on a fresh port before each test and stopped after it.
 */
package com.ixrodex.podcast.download

import android.os.Looper
import com.ixrodex.podcast.download.weight.ProgressButton.ButtonStatus
import com.liulishuo.okdownload.OkDownloadProvider
import com.melvetix.db.InfDatabase
import com.melvetix.filebase.storage.Storage
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * An episode's download button through okdownload: none, waiting, then done once the file is
 * there (with its record in the downloads database), a paused download, and deleting the file.
 */
@RunWith(RobolectricTestRunner::class)
class DownloaderButtonTest {

    private lateinit var server: HttpServer
    /**
     * Bytes cycle through 0..250, so a chunk written at the wrong offset changes the file's
     * content. Byte 251 is 0 again.
     */
    private val audio = ByteArray(96 * 1024) { (it % 251).toByte() }
    /**
     * Every Range header the server receives is kept. The list is copy-on-write because server
     * threads add to it while the test thread reads it.
     */
    private val ranges = java.util.concurrent.CopyOnWriteArrayList<String>()

    /**
     * The port is the one the server bound, so it is read only after setUp has created the server.
     */
    private fun url(name: String) = "http://127.0.0.1:${server.address.port}/episodes/$name"

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port. A backlog of 0 leaves its size to the system.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/episodes/") { exchange ->
            // a resumed download asks for the rest of the file ("Range: bytes=N-M"), as media servers answer it;
            // any range, okdownload's first probe "bytes=0-0" too, gets 206 with the file's length in Content-Range
            // (a 200 with the whole file makes okdownload take the length for unknown: a paused file then counts as complete)
            exchange.requestHeaders.getFirst("Range")?.let { ranges += it }
            // "bytes=N-M" becomes ["N", "M"]. An open-ended "bytes=N-" gives an empty second part,
            // which falls back to the last byte.
            val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
            val from = range?.getOrNull(0)?.toIntOrNull() ?: 0
            // The end is capped at the last index. "bytes=0-0" gives one byte, and "bytes=32768-"
            // gives offsets 32768 to 98303, that is 65536 bytes.
            val to = range?.getOrNull(1)?.toIntOrNull()?.coerceAtMost(audio.size - 1) ?: (audio.size - 1)
            val rest = audio.copyOfRange(from, to + 1)
            exchange.responseHeaders.add("Content-Type", "audio/mpeg")
            exchange.responseHeaders.add("Accept-Ranges", "bytes")
            if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${audio.size}")
            // A fixed length makes HttpServer send Content-Length, so okdownload knows how many
            // bytes to expect.
            exchange.sendResponseHeaders(if (range != null) 206 else 200, rest.size.toLong())
            exchange.responseBody.use { body ->
                // the "slow" episode comes in parts, so there is time to pause it
                val part = if (exchange.requestURI.path.contains("slow")) 8 * 1024 else rest.size
                rest.toList().chunked(part).forEach { chunk ->
                    body.write(chunk.toByteArray())
                    body.flush()
                    // Other episodes go in a single part, which is written without any pause.
                    if (part < rest.size) Thread.sleep(150)
                }
            }
        }
        server.start()
        // okdownload makes room for the whole file first; Robolectric's disk has no free space unless told
        ShadowStatFs.registerStats(Storage.podcastsDir!!, 1024, 1024, 1024)
        // The provider is set up only while okdownload has no context yet, so it is never set up
        // twice in one process.
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Each round advances the main looper's clock by 100 ms and sleeps 20 ms of real time, so
     * okdownload's threads can progress. On timeout it returns quietly, leaving the next assertion
     * to fail. With a condition of false, it just waits the full time.
     */
    private fun idleUntil(millis: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Files only, without directories, and empty when the downloads directory is null or cannot be
     * listed.
     */
    private fun podcastFiles() = Storage.podcastsDir?.listFiles()?.filter { it.isFile }.orEmpty()

    @Test
    fun downloadsAnEpisodeThenDeletesIt() {
        val button = DownloaderButton(RuntimeEnvironment.getApplication()).setUrl(url("ep-edge-1.mp3"))
        assertEquals(ButtonStatus.NONE, button.status)

        button.start()
        // The status is WAITING as soon as start returns, before any bytes arrive.
        assertEquals(ButtonStatus.WAITING, button.status)
        idleUntil { button.status == ButtonStatus.DONE }
        assertEquals(ButtonStatus.DONE, button.status)
        val file: File = podcastFiles().single { it.name == "ep-edge-1.mp3" }
        assertEquals(audio.size.toLong(), file.length())
        // The record is looked up by the same URL the button was given, and it must be marked
        // finished.
        val record = InfDatabase.getInstance().oKDownloadsDao.queryByUrl(url("ep-edge-1.mp3"))!!
        assertTrue(record.isFinish)

        button.delete()
        // Delete sets the status back to NONE at once, removes the file and removes the database
        // record.
        assertEquals(ButtonStatus.NONE, button.status)
        assertFalse(file.exists())
        assertEquals(null, InfDatabase.getInstance().oKDownloadsDao.queryByUrl(url("ep-edge-1.mp3")))
    }

    @Test
    fun aPausedDownloadStaysPausedUntilStartedAgain() {
        val button = DownloaderButton(RuntimeEnvironment.getApplication()).setUrl(url("slow-ep-edge-2.mp3"))
        button.start()
        idleUntil { button.status == ButtonStatus.PROGRESSING }
        assertEquals(ButtonStatus.PROGRESSING, button.status)

        button.pause()
        assertEquals(ButtonStatus.PAUSE, button.status)
        // Two seconds with no condition: the slow file would have finished in that time had the
        // pause not held.
        idleUntil(2_000) { false }
        assertEquals(ButtonStatus.PAUSE, button.status)

        button.start()
        idleUntil(20_000) { button.status == ButtonStatus.DONE }
        assertEquals(ButtonStatus.DONE, button.status)
        // The name is matched loosely, so the check only needs some file for the slow episode.
        assertTrue(podcastFiles().any { it.name.contains("slow") })
    }

    @Test
    fun aResumedDownloadEndsWithTheWholeFile() {
        val button = DownloaderButton(RuntimeEnvironment.getApplication()).setUrl(url("slow-ep-edge-3.mp3"))
        button.start()
        idleUntil { button.status == ButtonStatus.PROGRESSING }
        // About 600 ms lets a few 8 KiB parts arrive before the pause, so the resume has a nonzero
        // offset.
        idleUntil(600) { false }
        button.pause()
        idleUntil(1_000) { false }

        button.start()
        idleUntil(20_000) { button.status == ButtonStatus.DONE }
        assertEquals(ButtonStatus.DONE, button.status)
        // the second start asked for the rest only, and the file is the whole episode
        assertTrue(ranges.any { it.removePrefix("bytes=").substringBefore('-').toInt() > 0 })
        val file = podcastFiles().single { it.name == "slow-ep-edge-3.mp3" }
        // Comparing every byte shows the resumed part was appended at the right offset.
        assertTrue(file.readBytes().contentEquals(audio))
    }

    @Test
    fun aButtonWithoutAnEpisodeDoesNotStart() {
        // No URL is set, so start has nothing to download and the status stays NONE.
        val button = DownloaderButton(RuntimeEnvironment.getApplication())
        button.start()
        assertEquals(ButtonStatus.NONE, button.status)
    }
}
