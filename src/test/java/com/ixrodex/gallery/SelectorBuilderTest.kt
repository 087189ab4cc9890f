/*
 * Drives SelectorBuilder on a bare BasicActivity under Robolectric and feeds activity results back
 * to it by hand. A 40 by 30 JPEG is first written to the cache directory. Each pick builds and
 * shows the builder's dialog, taps its second row and takes the intent the activity started for a
 * result. The same builder is used three times: for a cancelled pick, for an accepted pick handed
 * over as a file, and, with a 1:1 aspect, for a pick sent first to PictureEditorActivity. In that
 * last case the editor's own result is passed back to the activity, and onResult records the type
 * and file handed over.
 */
package com.ixrodex.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Button
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.gallery.editor.PictureEditorActivity
import com.ixrodex.gallery.home.GalleryTypes
import com.melvetix.common.base.BasicActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Picking a picture: from the device's files it is handed over as a copy; a cancelled pick hands over nothing; with
 * an aspect the picture goes to the crop screen first, and the square cut there is handed over.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorBuilderTest {

    @Test
    fun pickedPictureHandedOverOrCroppedFirst() {
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "beach.jpg")
        // The bitmap is not square, so the equal sides checked at the end can only come from the
        // crop.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var result: Pair<GalleryTypes, File>? = null
        val builder = SelectorBuilder(activity).apply {
            type = GalleryTypes.PICTURES
            txSelectPhoto = "From album"
            onResult { t, f -> result = t to f }
        }

        // Each call builds a fresh dialog from the builder's current settings, so the aspect set
        // later takes effect.
        fun pickFromAlbum(): Intent {
            val dialog = builder.build()
            dialog.show()
            // Row 1 is the album entry; the main looper is idled so the pick it starts is recorded
            // before its intent is read.
            dialog.listView.performItemClick(null, 1, 1)
            ShadowLooper.idleMainLooper()
            return shadowOf(activity).nextStartedActivityForResult.intent
        }

        val cancelled = pickFromAlbum()
        assertEquals(Intent.ACTION_GET_CONTENT, cancelled.action)
        assertEquals("image/*", cancelled.type)
        // A cancelled result must leave the callback uncalled.
        shadowOf(activity).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        assertNull(result)

        val picked = pickFromAlbum()
        shadowOf(activity).receiveResult(picked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(GalleryTypes.PICTURES, result?.first)
        // The file handed over must have the same bytes as the picked picture.
        assertArrayEquals(picture.readBytes(), result?.second?.readBytes())

        result = null
        builder.aspectX = 1
        builder.aspectY = 1
        val square = pickFromAlbum()
        shadowOf(activity).receiveResult(square, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // With an aspect set, the accepted pick starts the editor instead of calling onResult.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PictureEditorActivity::class.java.name, crop.component?.className)
        assertEquals(1, crop.getIntExtra(PictureEditorActivity.ASPECT_X, 0))
        assertNull(result)

        val editor = Robolectric.buildActivity(PictureEditorActivity::class.java, crop).setup().get()
        editor.findViewById<Button>(R.id.done).performClick()
        TestSession.idleUntil { editor.isFinishing }
        // The editor's result code and intent are passed back under the crop request, after which
        // onResult receives the cropped file.
        shadowOf(activity).receiveResult(crop, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val cropped = BitmapFactory.decodeFile(result!!.second.path)
        assertEquals(cropped.width, cropped.height)
    }
}
