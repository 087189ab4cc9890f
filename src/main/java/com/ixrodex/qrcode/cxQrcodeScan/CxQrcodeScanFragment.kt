/*
 * Runs the camera QR scanner and acts on each decoded string. Camera permission is requested on
 * every start. A grant opens the camera and starts spotting, while a denial offers a dialog
 * leading to the system permission page. Each result stops spotting and is then routed in-app,
 * opened in a browser or shown in an error dialog. Spotting restarts later.
 */
package com.ixrodex.qrcode.cxQrcodeScan

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.openBrowser
import com.melvetix.common.ext.string
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import com.melvetix.common.permissions.PermissionPageUtils
import com.melvetix.common.permissions.accessRunTimePermission

class CxQrcodeScanFragment : BasicFragment(), QRCodeView.Delegate {
    /**
     * Assigned in onViewCreated, which runs before onStart, onResume and the scan callbacks that
     * use it.
     */
    private lateinit var zXingView: ZXingView
    /**
     * Delay in milliseconds (3000, or 3 s) between handling a result and restarting spotting.
     */
    val scanTimeLimit = 3000L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sponsor_qrcpde_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zXingView = requireView().findViewById(R.id.zxingview)
        zXingView.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so permission is checked again after the user returns from
        // settings.
        accessRunTimePermission {
            it.permissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE

            )
            it.rationale(basicActivity.string(R.string.qr_code_no_camera_permission))
            it.onItemGranted {
                // The camera opens only after the grant, and then decoding starts with the scan
                // frame shown.
                zXingView.startCamera()
                zXingView.startSpotAndShowRect()
            }

            it.onItemDenied {
                AlertDialog.Builder(basicActivity)
                    .setMessage(R.string.qr_code_no_camera_permission)
                    .onCancel()
                    .onOK {
                        PermissionPageUtils(context = basicActivity).toPermissionPage()
                    }.show()
            }
            it.access()
        }
    }

    override fun onStop() {
        zXingView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        zXingView.onDestroy()
        super.onDestroy()
    }

    var lasTime: Long = 0
    override fun onScanQRCodeSuccess(result: String?) {
        zXingView.stopSpot()
        if (!result.isNullOrEmpty()) {
            try {
                // Plain text such as hello has no scheme and gets the error dialog. Any exception
                // from parsing, routing or opening the browser does too.
                val uri = Uri.parse(result)
                // The app's own scheme is routed internally, any other scheme opens in the browser.
                if (uri.scheme == "ixrodex-hpecampus") {
                    SimpleRouter.analysisUrl(basicActivity, result)
                } else if (uri.scheme != null) {
                    basicActivity.openBrowser(result)
                } else {
                    showErrorDialog(result)
                }
            } catch (e: Exception) {
                showErrorDialog(result)
            }
            // Restarts spotting after scanTimeLimit for every non-empty result, even with the
            // error dialog open. An empty result leaves spotting stopped until onResume.
            zXingView.postDelayed({
                zXingView.startSpot()
            }, scanTimeLimit)

        }
    }

    private fun showErrorDialog(result: String?) {
        dialog {
            title("Data not support")
            message(result ?: "not data found.")
            onOK {
                dismiss()
                // Restarts spotting at once rather than waiting for the delayed restart.
                zXingView.startSpot()
            }
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also resumes spotting when the user comes back from the browser or a routed screen.
        zXingView.startSpot()
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        zXingView.scanBoxView.tipText
    }
}
