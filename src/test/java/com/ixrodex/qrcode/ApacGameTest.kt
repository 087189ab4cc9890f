package com.ixrodex.qrcode

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.qrcode.ApacQrcodeView.ApacGameFragment
import com.ixrodex.qrcode.ApacQrcodeView.ApacQrCodeFragment
import com.melvetix.common.base.BasicActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The QR game: its home lists the code reader and the leaderboard; the leaderboard and a scanned game link on the
 * app's server open in the browser with the player's e-mail, a link to another host without it; a second code within
 * five seconds and a scanned text that is no link open nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ApacGameTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Test
    fun leaderboardAndScannedGameOpenWithThePlayer() {
        TestSession.signIn()
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        activity.loadRootFragment(android.R.id.content, ApacGameFragment())
        TestSession.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.adapter?.itemCount)
        val leaderboard = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Leaderboard", leaderboard.findViewById<TextView>(R.id.txt_name).text)

        leaderboard.performClick()
        val board = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, board.component?.className)
        assertEquals(ApacGameFragment.leaderBoardUrl + "/ann.lee@example.com", board.getStringExtra("BROWSER_URI"))

        val reader = ApacQrCodeFragment()
        activity.start(reader)
        TestSession.idle()
        val stage = BasicConfiguration.apiUrl() + "/apac/game/stage-1"
        reader.onScanQRCodeSuccess(stage)
        val game = shadowOf(activity).nextStartedActivity
        assertEquals("$stage/ann.lee@example.com", game.getStringExtra("BROWSER_URI"))
        assertEquals("Play Now", game.getStringExtra("BROWSER_TITLE"))
        reader.onScanQRCodeSuccess(BasicConfiguration.apiUrl() + "/apac/game/stage-2")
        assertNull(shadowOf(activity).nextStartedActivity)

        val another = ApacQrCodeFragment()
        activity.start(another)
        TestSession.idle()
        another.onScanQRCodeSuccess("meet the team at booth 4")
        assertNull(shadowOf(activity).nextStartedActivity)

        // A link to another host opens as scanned, without the player.
        val elsewhere = ApacQrCodeFragment()
        activity.start(elsewhere)
        TestSession.idle()
        elsewhere.onScanQRCodeSuccess("https://events.example/game/stage-1")
        assertEquals("https://events.example/game/stage-1", shadowOf(activity).nextStartedActivity.getStringExtra("BROWSER_URI"))
    }
}
