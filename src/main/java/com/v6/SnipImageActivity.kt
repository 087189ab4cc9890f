/*
 * Shows a crop screen for an image. The launching intent supplies the source and output URIs and
 * the aspect ratio. On Done, the cropped bitmap is saved to the output URI at quality 90 on a
 * background thread, and the activity finishes with RESULT_OK. Cancel finishes with
 * RESULT_CANCELED. Neither result carries a data intent, so the caller reads the image from the
 * output URI it supplied.
 */
package com.v6

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import com.oginotihiro.cropview.CropUtil
import com.oginotihiro.cropview.CropView
import com.cyrozo.ixrodex.R

class SnipImageActivity : BaseActivity() {

    private var mAspectX = 1
    private var mAspectY = 1
    private var mOutPutX = 0
    private var mOutPutY = 0

    private lateinit var mFileUri: Uri
    private lateinit var mOutPutUri: Uri
    private lateinit var mSnipView: CropView
    private lateinit var mCancelView: Button
    private lateinit var mDoneView: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            navigationBarColor = Color.BLACK
        }
        setContentView(R.layout.snip_image_activity)
        init()
        setEvent()
    }

    override fun getBottomBarHeight(): Int? = null

    private fun init() {
        // A missing extra falls back to a parsed Uri instead of null, so both lateinit URI fields
        // are always assigned.
        mFileUri = intent.getParcelableExtra(FILE_URI) ?: Uri.parse("")
        mOutPutUri = intent.getParcelableExtra(OUT_PUT_URI) ?: Uri.parse("")
        // Each side defaults to 1, giving a square crop when the caller passes no aspect.
        mAspectX = intent.getIntExtra(ASPECT_X, 1)
        mAspectY = intent.getIntExtra(ASPECT_Y, 1)
        mSnipView = findViewById(R.id.snip_view)
        mCancelView = findViewById(R.id.cancel)
        mDoneView = findViewById(R.id.done)

        // Runs after the findViewById calls, because it configures mSnipView. For example,
        // ASPECT_X=16 and ASPECT_Y=9 are passed here as withAspect(16, 9).
        mSnipView.of(mFileUri)
                .withOutputSize(mOutPutX, mOutPutY)
                .withAspect(mAspectX, mAspectY)
                .initialize(this)
    }

    private fun setEvent() {
        mCancelView.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        mDoneView.setOnClickListener {
            // The dialog is indeterminate and not cancelable, which blocks further taps while the
            // save is running.
            val dialog = ProgressDialog.show(this@SnipImageActivity, null, "Please wait…", true, false)

            // Save the cropped image off the main thread
            val thread = object : Thread() {
                override fun run() {
                    // The bitmap is read and written on this worker thread, keeping the save off
                    // the main thread.
                    val bitmap = mSnipView.output
                    CropUtil.saveOutput(this@SnipImageActivity, mOutPutUri, bitmap, 90)
                    // Dismissing the dialog, setting the result and finishing touch the UI, so
                    // they are posted back to the main thread.
                    runOnUiThread {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            thread.start()
        }
    }

    companion object {
        const val FILE_URI = "FILE_URI"
        const val OUT_PUT_URI = "OUT_PUT_URI"
        const val ASPECT_X = "ASPECT_X"
        const val ASPECT_Y = "ASPECT_Y"
        const val OUTPUT_X = "outputX"
        const val OUTPUT_Y = "outputY"
    }
}
