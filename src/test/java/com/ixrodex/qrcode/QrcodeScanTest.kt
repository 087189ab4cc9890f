/*
 * Checks how the QR scan page handles decoded text by calling its success callback directly, with
 * no image decoding involved. The page is opened the way its router link opens it: the link's
 * start records an intent, an activity is built from that intent, and the main looper is drained
 * before the top fragment is read. The same scan fragment is then given three texts in turn: an
 * app link, a mail link and plain words. Each is expected to produce a different result.
 */
package com.ixrodex.qrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import com.ixrodex.browser.BrowserFragment
import com.ixrodex.qrcode.cxQrcodeScan.CxQrcodeScanFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.redirect.RouterActivity
import com.melvetix.widget.dialog.CXDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The QR scan page opened by its router link ("p_qrcode"): an app link read from a code opens its page, a web
 * address opens the browser, and text that is no link says the code is not supported.
 */
@RunWith(RobolectricTestRunner::class)
class QrcodeScanTest {

    @Test
    fun scannedCodesAreRoutedOrRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        SimpleRouter["p_qrcode"].start(app as Context)
        val routed = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(RouterActivity::class.java, routed).setup().get()
        ShadowLooper.idleMainLooper()
        val scan = activity.topFragment as CxQrcodeScanFragment

        // The url parameter is percent-encoded, and the browser page must receive it decoded.
        scan.onScanQRCodeSuccess("ixrodex-hpecampus://open?p=p_iframe&url=about%3Ablank")
        ShadowLooper.idleMainLooper()
        val page = activity.topFragment as BrowserFragment
        assertEquals("about:blank", page.arguments?.getString("url"))

        // A link that is not the app's own is passed on as an ACTION_VIEW intent with the text as
        // its data. It is read from the activity's started intents without draining the looper.
        scan.onScanQRCodeSuccess("mailto:desk@example.com")
        val external = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, external.action)
        assertEquals("mailto:desk@example.com", external.dataString)

        // Plain words match no link form, so a CXDialog must be showing once the looper has run.
        scan.onScanQRCodeSuccess("desk 12 is free")
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CXDialog && dialog.isShowing)
    }
}
