/*
 * Scans QR codes through a ZXingView camera widget and opens scanned URLs in the in-app browser.
 * The view is bound in onViewCreated, the camera and recognition start in onStart, stop in onStop
 * and the widget is destroyed in onDestroy, so onViewCreated must run before the other callbacks
 * touch zXingView. Each decoded text comes back through the QRCodeView.Delegate callback, which
 * drops results arriving too soon after the last accepted one.
 */
package com.ixrodex.qrcode.ApacQrcodeView

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.ixrodex.R
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.isUrl

class ApacQrCodeFragment : BasicFragment(),QRCodeView.Delegate{


    private lateinit var zXingView: ZXingView

    //防止重复扫描的时间控制
    val scanTimeLimit = 5000
    /**
     * Time in milliseconds of the last accepted scan; 0 lets the first scan through.
     */
    var lasTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.apac_game_qrcpde_fragment,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        zXingView = requireView().findViewById(R.id.zxingview)

        zXingView.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        zXingView.startCamera() // 打开后置摄像头开始预览，但是并未开始识别
        zXingView.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    override fun onStop() {
        zXingView.stopCamera() // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        zXingView.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        val useremail = GlobalHelper.getUser()?.useremail ?: ""
        val timeNow = System.currentTimeMillis()

        // With lasTime 10000 and now 13000, the gap is 3000 < 5000, so the result is dropped and
        // only recognition resumes.
        if (timeNow-lasTime < scanTimeLimit) {
            zXingView.startSpot()
            return
        }

        lasTime = System.currentTimeMillis()

        // A non-URL result opens nothing, but lasTime is already updated, so it still blocks scans
        // for the next 5 seconds.
        if (result != null && result.isUrl()){
            // The e-mail goes only to the game's pages on the app's server, as the leaderboard's does.
            val  baseUrl = if (result.startsWith(BasicConfiguration.apiUrl() + "/")) result + "/$useremail" else result
            BrowserActivity.start(context!!,baseUrl,"Play Now")
            pop()
        }

        // Recognition is restarted after every handled result so later codes still reach this
        // callback.
        zXingView.startSpot()
    }

    override fun onScanQRCodeOpenCameraError() {
        Log.e("qr code","打开相机出错")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val boxView = zXingView.getScanBoxView()
        val tipText = boxView.getTipText()
    }
}
