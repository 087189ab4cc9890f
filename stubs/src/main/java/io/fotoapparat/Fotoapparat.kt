// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat

import android.content.Context
import android.hardware.Camera
import io.fotoapparat.capability.Capabilities
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.Zoom
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.FocusView

@Suppress("DEPRECATION")
class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraRenderer,
    private val focusView: FocusView? = null,
    private var lensPosition: LensPositionSelector = back(),
    private var cameraConfiguration: CameraConfiguration = CameraConfiguration.default(),
    private val cameraErrorCallback: (CameraException) -> Unit = {},
    private val logger: Logger = none()
) {
    private var camera: Camera? = null
    private var cameraId = -1

    /** The lenses this device has, by camera id. */
    private fun lenses(): Map<Int, LensPosition> = (0 until Camera.getNumberOfCameras()).associateWith { id ->
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(id, info)
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) LensPosition.Front else LensPosition.Back
    }

    fun isAvailable(selector: LensPositionSelector): Boolean = selector(lenses().values.toList()) != null

    /** Opens the camera the lens selector picks and applies the configuration; failures go to the error callback. */
    fun start() {
        // Opens the camera and applies the flash at once on the calling thread, and reports
        // failures on that thread too; Fotoapparat itself does this work on its own background
        // executor.
        if (camera != null) return
        val lenses = lenses()
        val chosen = lensPosition(lenses.values.toList())
        val id = lenses.entries.firstOrNull { it.value == chosen }?.key
        if (id == null) {
            cameraErrorCallback(CameraException("No camera for the selected lens among ${lenses.values}"))
            return
        }
        try {
            camera = Camera.open(id)
            cameraId = id
            logger.log("Camera $id ($chosen) opened")
            applyFlash(cameraConfiguration.flashMode)
        } catch (e: RuntimeException) {
            camera = null
            cameraErrorCallback(CameraException("Failed to open camera $id", e))
        }
    }

    fun stop() {
        camera?.release()
        camera = null
        logger.log("Camera $cameraId released")
    }

    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        this.cameraConfiguration = cameraConfiguration
        if (camera != null) {
            stop()
            start()
        }
    }

    fun updateConfiguration(configuration: UpdateConfiguration) {
        configuration.flashMode?.let {
            cameraConfiguration = cameraConfiguration.copy(flashMode = it)
            applyFlash(it)
        }
    }

    /** Sets the zoom as a fraction (0..1) of the camera's zoom range. */
    fun setZoom(zoomLevel: Float) {
        val cam = camera ?: return
        val params = cam.parameters
        if (!params.isZoomSupported) return
        params.zoom = (zoomLevel.coerceIn(0f, 1f) * params.maxZoom).toInt()
        cam.parameters = params
    }

    fun autoFocus(): Fotoapparat {
        try {
            camera?.autoFocus(null)
        } catch (e: RuntimeException) {
            logger.log("Auto focus failed: $e")
        }
        return this
    }

    fun getCapabilities(): PendingResult<Capabilities> {
        // With no open camera this gives null at once; Fotoapparat's capabilities also list focus
        // modes, resolutions, exposure ranges and more, not only zoom and flash.
        val cam = camera ?: return PendingResult.of(null)
        val params = cam.parameters
        val zoom = if (params.isZoomSupported) Zoom.VariableZoom(params.maxZoom, params.zoomRatios ?: emptyList())
        else Zoom.FixedZoom
        return PendingResult.of(Capabilities(zoom, flashModes(params)))
    }

    /** Takes one JPEG picture; the result is null when no camera is open or the camera fails. */
    fun takePicture(): PhotoResult {
        val pending = PendingResult<Pair<ByteArray, Int>>()
        val cam = camera
        if (cam == null) {
            pending.complete(null)
        } else {
            try {
                cam.takePicture(null, null, Camera.PictureCallback { data, c ->
                    pending.complete(data?.let { it to rotation() })
                    try { c?.startPreview() } catch (e: RuntimeException) { logger.log("Preview restart failed: $e") }
                })
            } catch (e: RuntimeException) {
                logger.log("Taking a picture failed: $e")
                pending.complete(null)
            }
        }
        return PhotoResult(pending)
    }

    private fun rotation(): Int {
        // Gives only the sensor's mounting angle; Fotoapparat also adds the device's current
        // orientation when it works out how far a picture must turn.
        if (cameraId < 0) return 0
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        return info.orientation
    }

    private fun flashModes(params: Camera.Parameters): Set<Flash> {
        val modes = params.supportedFlashModes ?: return setOf(Flash.Off)
        return modes.mapNotNull {
            when (it) {
                Camera.Parameters.FLASH_MODE_OFF -> Flash.Off
                Camera.Parameters.FLASH_MODE_ON -> Flash.On
                Camera.Parameters.FLASH_MODE_AUTO -> Flash.Auto
                Camera.Parameters.FLASH_MODE_RED_EYE -> Flash.AutoRedEye
                Camera.Parameters.FLASH_MODE_TORCH -> Flash.Torch
                else -> null
            }
        }.toSet() + Flash.Off
    }

    private fun applyFlash(selector: FlashSelector) {
        val cam = camera ?: return
        val params = cam.parameters
        val mode = when (selector(flashModes(params))) {
            Flash.On -> Camera.Parameters.FLASH_MODE_ON
            Flash.Auto -> Camera.Parameters.FLASH_MODE_AUTO
            Flash.AutoRedEye -> Camera.Parameters.FLASH_MODE_RED_EYE
            Flash.Torch -> Camera.Parameters.FLASH_MODE_TORCH
            else -> Camera.Parameters.FLASH_MODE_OFF
        }
        if (params.supportedFlashModes?.contains(mode) == true) {
            params.flashMode = mode
            cam.parameters = params
        }
    }
}
