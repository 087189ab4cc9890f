/*
 * Drives the QR scan page through its camera view's own picture decoder rather than through the
 * scan callback. Following the scan page's router link only records an intent on the shadow
 * application, and a RouterActivity is then built from that intent, with camera and storage
 * permissions granted beforehand. Bitmaps are then handed to the ZXingView. A blank picture must
 * leave the scan page on top with no dialog. A picture of an app link must end with a
 * BrowserFragment whose url argument is the page it encodes.
 */
package com.ixrodex.qrcode

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.browser.BrowserFragment
import com.ixrodex.qrcode.cxQrcodeScan.CxQrcodeScanFragment
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A QR code read by the scan page's camera view (decoded by zxing): an app link opens its page; a picture without
 * a code changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class QrcodeDecodeTest {

    /**
     * Renders text as a QR bitmap by flattening the writer's bit matrix row by row. Index i maps
     * to column i % width and row i / width, so at width 240, index 241 is column 1, row 1. Set
     * bits become black and the rest white.
     */
    private fun qr(text: String): Bitmap {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(m.width * m.height) { if (m.get(it % m.width, it / m.width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, m.width, 0, 0, m.width, m.height) }
    }

    @Test
    fun decodedCodeIsRouted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        SimpleRouter["p_qrcode"].start(app as Context)
        // The activity must be built from the intent that the router's start just recorded, so the
        // start has to come first.
        val activity = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSession.idle()
        val scan = activity.topFragment as CxQrcodeScanFragment
        val camera = scan.requireView().findViewById<ZXingView>(R.id.zxingview)

        // An all-white picture holds no code.
        camera.decodeQRCode(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        // No page change can be awaited after a picture with no code, so the test pauses for a
        // fixed time and drains pending work before checking that nothing happened.
        Thread.sleep(500)
        TestSession.idle()
        assertTrue(activity.topFragment is CxQrcodeScanFragment)
        assertEquals(null, ShadowDialog.getLatestDialog())

        val page = "https://events.example/venue/floor-2"
        // Uri.encode escapes the page's colon and slashes so the whole address stays a single
        // query value. The browser must receive it decoded back to the original text.
        camera.decodeQRCode(qr("ixrodex-hpecampus://open?p=p_iframe&url=" + Uri.encode(page)))
        // Polls until decoding and routing have replaced the scan page with the browser.
        TestSession.idleUntil { activity.topFragment is BrowserFragment }
        assertEquals(page, (activity.topFragment as BrowserFragment).arguments?.getString("url"))
    }
}
