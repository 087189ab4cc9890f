/*
 * Shows a camera preview under a single chosen overlay image, takes a photo, draws the overlay
 * onto it in a square bitmap, and opens the saved file in an external viewer. The Fotoapparat
 * instance is built in onViewCreated and started and stopped in onStart and onStop, but only once
 * camera permission is known. If permission is missing at first, onRequestPermissionsResult starts
 * it instead. addRami keeps the overlay shown in the StickerView in selectedSticker, which
 * takePicture later reads to place the overlay. adjustViewsVisibility re-reads camera capabilities
 * after each start or lens switch, and setupZoom stores the zoom data that updateZoom relies on.
 */
package com.ixrodex.rami

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap

import com.ixrodex.R
import com.ixrodex.utils.ext.getCacheBitmapFromView
import com.ixrodex.widget.SquareLayout
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicFragment
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.FlipHorizontallyEvent
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.ZoomIconEvent

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.Zoom
import io.fotoapparat.result.transformer.scaled
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

import java.io.File
import java.io.FileOutputStream

import kotlin.math.roundToInt

class RamiFragment : BasicFragment() {
    /**
     * Set only by setupZoom. updateZoom reads zoomRatios from it, so updateZoom must not run
     * before a VariableZoom has been stored, or the lateinit access throws.
     */
    private lateinit var cameraZoom: Zoom.VariableZoom
    /**
     * Assigned in onViewCreated. The lifecycle callbacks and every button handler use it, so none
     * of them may run before the view exists.
     */
    private lateinit var fotoapparat: Fotoapparat
    /**
     * Switched by changeCamera and read by rotate, which mirrors only photos from the front lens.
     */
    var activeCamera: Camera = Camera.Back

    /**
     * Gates fotoapparat.start and stop in onStart and onStop. It becomes true either when the view
     * is created or when the permission result arrives.
     */
    private var permissionsGranted: Boolean = false

    /**
     * Holds the overlay most recently added by addRami. While it is null, takePicture draws a
     * default overlay at the origin instead.
     */
    private var selectedSticker: DrawableSticker? = null

    /**
     * Created on first access, which happens in onViewCreated.
     */
    private val permissionsDelegate by lazy {
        PermissionsDelegate(basicActivity as Activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rami_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        permissionsGranted = permissionsDelegate.hasCameraPermission()

        // Without permission, the preview keeps its layout visibility until
        // onRequestPermissionsResult shows it.
        if (permissionsGranted) {
            val cameraView = requireView().findViewById<CameraView>(R.id.cameraView)
            cameraView.visibility = View.VISIBLE
        } else {
            permissionsDelegate.requestCameraPermission()
        }
        // Built even without permission, so the permission callback can call start on it later. It
        // opens with activeCamera's lens and configuration, which is Back at first.
        fotoapparat = Fotoapparat(
            context = basicActivity as Context,
            view = requireView().findViewById<CameraView>(R.id.cameraView) as CameraRenderer,
            focusView = requireView().findViewById<FocusView>(R.id.focusView),
            logger = logcat(),
            lensPosition = activeCamera.lensPosition,
            cameraConfiguration = activeCamera.configuration,
            cameraErrorCallback = { error -> Log.e("Fotoapparat Example", "Camera error: ", error) }
        )

        initStickerView()
        // The factory methods return the click handlers. Calling takePicture() here only builds
        // the handler and does not take a photo.
        requireView().findViewById<ImageView>(R.id.capture).onClick(takePicture())
        requireView().findViewById<ImageView>(R.id.switchCamera).onClick(changeCamera())
        requireView().findViewById<SwitchCompat>(R.id.torchSwitch)
            .onCheckedChanged(toggleFlash())


        // Each button replaces the current overlay with one of three drawables.
        requireView().findViewById<Button>(R.id.btn1).onClick(addRami(R.drawable.rami_1))
        requireView().findViewById<Button>(R.id.btn2).onClick(addRami(R.drawable.rami_2))
        requireView().findViewById<Button>(R.id.btn3).onClick(addRami(R.drawable.rami_3))
    }

    private fun initStickerView() {
        BitmapStickerIcon(
            ContextCompat.getDrawable(
                basicActivity as Context,
                com.xiaopo.flying.sticker.R.drawable.sticker_ic_close_white_18dp
            ),
            BitmapStickerIcon.LEFT_TOP
        ).apply { iconEvent = DeleteIconEvent() }

        BitmapStickerIcon(
            ContextCompat.getDrawable(
                basicActivity as Context,
                com.xiaopo.flying.sticker.R.drawable.sticker_ic_scale_white_18dp
            ), BitmapStickerIcon.RIGHT_BOTOM
        ).apply { iconEvent = ZoomIconEvent() }

        BitmapStickerIcon(
            ContextCompat.getDrawable(
                basicActivity as Context,
                com.xiaopo.flying.sticker.R.drawable.sticker_ic_flip_white_18dp
            ), BitmapStickerIcon.RIGHT_TOP
        ).apply { iconEvent = FlipHorizontallyEvent() }

        // An empty icon list means no corner handles are attached to stickers.
        requireView().findViewById<StickerView>(R.id.sticker_view).setIcons(emptyList())
        // With the view locked and constrained, an overlay's placement comes from the matrix set
        // in addRami rather than from touch gestures.
        requireView().findViewById<StickerView>(R.id.sticker_view).isLocked = true
        requireView().findViewById<StickerView>(R.id.sticker_view).isConstrained = true
    }

    /**
     * Clears the view first, so at most one overlay is shown and selectedSticker always names it.
     * The !! throws if the resource cannot be loaded. The sticker's matrix is then scaled 2x about
     * the view centre, found by integer division. For example, in a 1081 x 1081 view the pivot is
     * (540, 540), so the sticker's origin moves to (-540, -540).
     */
    private fun addRami(res: Int): () -> Unit = {
        requireView().findViewById<StickerView>(R.id.sticker_view).removeAllStickers()

        val drawable = ContextCompat.getDrawable(
            basicActivity as Context,
            res
        )!!

        val ramiSticker = DrawableSticker(
            requireContext()
                .fullWidthDrawable(drawable as BitmapDrawable)
        )

        requireView().findViewById<StickerView>(R.id.sticker_view).addSticker(ramiSticker)
        selectedSticker = ramiSticker

        ramiSticker.matrix
            .postScale(
                2.0f,
                2.0f,
                (requireView().findViewById<StickerView>(R.id.sticker_view).width / 2).toFloat(),
                (requireView().findViewById<StickerView>(R.id.sticker_view).height / 2).toFloat()
            )
    }

    /**
     * Saves the SquareLayout's cached bitmap as PNG into "rami.jpg" under the "photos" directory,
     * then opens it through FileProvider. The authority is the package name plus ".provider".
     */
    private fun takePicture2(): () -> Unit = {
        basicActivity.showLoading(false)
        val photo = File(basicActivity.getExternalFilesDir("photos"), "rami.jpg")
        requireView().findViewById<SquareLayout>(R.id.ramiCapture)
            .getCacheBitmapFromView()
            .compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(photo))

        val photoURI: Uri = FileProvider.getUriForFile(
            basicActivity as Context,
            basicActivity.applicationContext.packageName + ".provider",
            photo
        )

        val intent = Intent(Intent.ACTION_VIEW, photoURI).apply {
            // The read grant lets the receiving app open the content URI.
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        basicActivity.closeLoading()
        startActivity(intent)
    }

    /**
     * Focuses, then captures. The bitmap, scaled by 0.8, arrives later in whenAvailable. The
     * loading indicator shown here is closed by openGallerry on success, or by the null branch
     * when no photo comes back.
     */
    private fun takePicture(): () -> Unit = {
        val photoResult = fotoapparat
            .autoFocus()
            .takePicture()

        File(basicActivity.getExternalFilesDir("photos"), "rami.jpg")
        basicActivity.showLoading(false)

        photoResult
            .toBitmap(scaled(scaleFactor = 0.8f))
            .whenAvailable { photo ->
                photo?.let {
                    Log.i("Fotoapparat Example", "New photo captured. Bitmap length: ${it.bitmap.byteCount}")
                    requireView().findViewById<ImageView>(R.id.result).visibility = View.VISIBLE

                    Log.i("Fotoapparat Example", "New photo captured. rotationDegrees: ${it.rotationDegrees}")
                    Log.i("Fotoapparat Example", "New photo captured. activeCamera: ${activeCamera.lensPosition}")

                    // The output is a square whose side is the screen width in pixels, and the
                    // photo is fitted to that width.
                    val dstBmp =
                        Bitmap.createBitmap(DeviceUtils.screenWidth, DeviceUtils.screenWidth, Bitmap.Config.ARGB_8888)
                    val dst = DeviceUtils.screenWidth
                    // Rotating by the negative of rotationDegrees counters the orientation the
                    // camera reported. rotate also mirrors front-lens shots.
                    val rotatedBitmap = rotate(it.bitmap, -it.rotationDegrees.toFloat())

                    val src = rotatedBitmap.width
                    val m = Matrix()

                    val h = rotatedBitmap.height
                    val rotation = src
                    // The scale maps the rotated photo's width onto the square's side. For
                    // example, a side of 1080 and a rotated width of 2400 give 0.45, so a height
                    // of 3200 becomes 1440.
                    val scale = dst.toFloat() / rotation.toFloat()
                    val dstCenter = PointF(dst / 2f, dst / 2f)
                    val rotation1 = PointF(rotation / 2f, h / 2f)
                    m.postScale(scale, scale, rotation1.x, rotation1.y)
                    m.postTranslate(dstCenter.x - rotation1.x * scale, dstCenter.y - rotation1.y * scale)

                    val canvas1 = Canvas(dstBmp)

                    // This default overlay is drawn only when no sticker has been chosen.
                    val drawable = ContextCompat.getDrawable(
                        basicActivity as Context,
                        R.drawable.rami_1
                    )!!

                    val ramiSticker = requireContext()
                        .fullWidthDrawable(drawable as BitmapDrawable)

                    val paint1 = Paint().apply { isAntiAlias = true }

                    canvas1.drawBitmap(rotatedBitmap, m, paint1)
                    // The overlay is drawn after the photo, so it sits on top of
                    // it.
                    val chosen = selectedSticker
                    if (chosen != null) {
                        // Drawn with the sticker's own matrix, including the 2x scale about the
                        // view centre that addRami applied.
                        canvas1.drawBitmap(chosen.drawable.toBitmap(), chosen.matrix, paint1)
                    } else {
                        // With nothing chosen, the default overlay is drawn unscaled at the
                        // top-left corner.
                        canvas1.drawBitmap(ramiSticker.toBitmap(), 0f, 0f, paint1)
                    }

                    // The millisecond timestamp gives each capture its own file in the "photo"
                    // directory, which is separate from the "photos" directory used by
                    // takePicture2.
                    val edited = File(
                        basicActivity.getExternalFilesDir("photo"),
                        "edit${System.currentTimeMillis()}.jpg"
                    )

                    // use closes the stream even if compress throws.
                    FileOutputStream(edited).use { out ->
                        // PNG is a lossless format, the compression factor (100) is ignored
                        dstBmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    }

                    // openGallerry closes the loading indicator after it launches the viewer.
                    openGallerry(edited)
                } ?: run {
                    Log.e("Fotoapparat Example", "Couldn't capture photo.")
                    basicActivity.closeLoading()
                }
            }
    }

    /**
     * Turns the file into a content URI using the same package-based authority as takePicture2,
     * clears the result image, and starts a view intent with a read grant.
     */
    fun openGallerry(edited: File) {
        val photoURI: Uri = FileProvider.getUriForFile(
            basicActivity as Context,
            basicActivity.applicationContext.packageName + ".provider",
            edited
        )

        requireView().findViewById<ImageView>(R.id.result).setImageResource(0)

        val intent = Intent(Intent.ACTION_VIEW, photoURI).apply {
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(intent)
        basicActivity.closeLoading()
    }

    /**
     * Flips between the two Camera values. switchTo reopens the preview on the new lens, whose
     * zoom, torch and lens support can differ, so adjustViewsVisibility runs again. Unchecking the
     * torch switch fires toggleFlash only if it was checked, which turns the flash off.
     */
    private fun changeCamera(): () -> Unit = {
        activeCamera = when (activeCamera) {
            Camera.Front -> Camera.Back
            Camera.Back -> Camera.Front
        }

        fotoapparat.switchTo(
            lensPosition = activeCamera.lensPosition,
            cameraConfiguration = activeCamera.configuration
        )

        adjustViewsVisibility()

        requireView().findViewById<SwitchCompat>(R.id.torchSwitch).isChecked = false

        Log.i(
            "Fotoapparat Example",
            "New camera position: ${if (activeCamera is Camera.Back) "back" else "front"}"
        )
    }

    /**
     * firstAvailable tries torch first and falls back to off on a lens without a torch.
     */
    private fun toggleFlash(): (CompoundButton?, Boolean) -> Unit = { _, isChecked ->
        val cameraConfiguration = UpdateConfiguration(
            flashMode = if (isChecked) firstAvailable(torch(), off()) else off()
        )

        fotoapparat.updateConfiguration(cameraConfiguration)

        Log.i("Fotoapparat Example", "Flash is now ${if (isChecked) "on" else "off"}")
    }

    /**
     * Without permission the camera is not started here. onRequestPermissionsResult starts it once
     * permission is granted.
     */
    override fun onStart() {
        super.onStart()
        if (permissionsGranted) {
            fotoapparat.start()
            adjustViewsVisibility()
        }
    }

    /**
     * This mirrors onStart: the camera is stopped only when it could have been started.
     */
    override fun onStop() {
        super.onStop()
        if (permissionsGranted) {
            fotoapparat.stop()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera is started only when the delegate reports a grant. On a denial nothing
        // changes and the preview stays as the layout set it.
        if (permissionsDelegate.resultGranted(requestCode, permissions, grantResults)) {
            permissionsGranted = true
            fotoapparat.start()
            adjustViewsVisibility()
            requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.VISIBLE
        }
    }

    /**
     * Capabilities arrive asynchronously, so the switch-camera visibility set below can be applied
     * before the zoom and torch controls are.
     */
    private fun adjustViewsVisibility() {
        fotoapparat.getCapabilities()
            .whenAvailable { capabilities ->
                if (capabilities == null) {
                    Log.e("Fotoapparat Example", "Couldn't obtain capabilities.")
                } else {
                    val cameraZoom = capabilities.zoom

                    // Only a VariableZoom carries the maxZoom and zoomRatios that setupZoom and
                    // updateZoom need, so any other zoom hides the seek bar.
                    if (cameraZoom is Zoom.VariableZoom) {
                        setupZoom(cameraZoom)
                    } else {
                        requireView().findViewById<SeekBar>(R.id.zoomSeekBar).visibility = View.GONE
                    }

                    requireView().findViewById<SwitchCompat>(R.id.torchSwitch).visibility =
                        if (capabilities.flashModes.contains(Flash.Torch))
                            View.VISIBLE
                        else
                            View.GONE
                }
            }

        // The switch button shows only when a front lens exists, since changeCamera always toggles
        // between front and back.
        requireView().findViewById<ImageView>(R.id.switchCamera).visibility =
            if (fotoapparat.isAvailable(front()))
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * The seek bar's max is set to maxZoom, so its progress runs from 0 to maxZoom and indexes
     * zoomRatios. cameraZoom is stored before the listener is attached and before updateZoom(0)
     * resets the zoom and label.
     */
    private fun setupZoom(cameraZoom: Zoom.VariableZoom) {
        requireView().findViewById<SeekBar>(R.id.zoomSeekBar).max = cameraZoom.maxZoom
        this.cameraZoom = cameraZoom
        requireView().findViewById<SeekBar>(R.id.zoomSeekBar).visibility = View.VISIBLE

        requireView().findViewById<SeekBar>(R.id.zoomSeekBar).onProgressChanged {
            updateZoom(requireView().findViewById<SeekBar>(R.id.zoomSeekBar).progress)
        }

        updateZoom(0)
    }

    private fun updateZoom(value: Int) {
        // setZoom takes a fraction from 0 to 1. For example, progress 15 with max 30 gives 0.5.
        fotoapparat.setZoom(value.toFloat() / requireView().findViewById<SeekBar>(R.id.zoomSeekBar).max)

        // The ratio is rounded to one decimal. For example, 235 / 10 = 23.5, roundToInt gives 24,
        // and 24 / 10 = 2.4, shown as "2.4 ×".
        val zoomFactor = (cameraZoom.zoomRatios[value].toFloat() / 10f).roundToInt() / 10f
        requireView().findViewById<TextView>(R.id.zoomLvl).text = "%.1f ×".format(zoomFactor)
    }

    /**
     * createBitmap sizes its output to the transformed bounds. For example, rotating a 3200 x 2400
     * bitmap by 90 degrees yields 2400 x 3200, and filtering smooths the resampled pixels.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // The horizontal flip is applied after the rotation, so it acts along the width of the
        // upright image.
        if (activeCamera == Camera.Front) {
            // mirror front camera shots
            matrix.postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
