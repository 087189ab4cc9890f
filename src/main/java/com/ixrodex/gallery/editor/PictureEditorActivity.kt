/*
 * Lets the user crop one image in a CropView and writes the result to a URI given by the caller.
 * onCreate styles the window, inflates the layout, runs init and then runs setEvent. init reads
 * the source URI, the output URI and the aspect extras, then configures the CropView. setEvent
 * sets up the buttons: cancel returns RESULT_CANCELED, and done saves the crop on a worker thread
 * behind a progress dialog, then returns RESULT_OK.
 */
package com.ixrodex.gallery.editor

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.oginotihiro.cropview.CropUtil
import com.oginotihiro.cropview.CropView

class PictureEditorActivity : BasicActivity() {
    private var mFileUri: Uri? = null

    private lateinit var mSnipView: CropView
    private lateinit var mCancelView: Button
    private lateinit var mDoneView: Button

    private var mOutPutUri: Uri? = null
    private var mOutPutX: Int = 0
    private var mOutPutY: Int = 0
    /**
     * The aspect ratio is 1:1 unless the intent supplies ASPECT_X and ASPECT_Y.
     */
    private var mAspectX: Int = 1
    private var mAspectY: Int = 1

    companion object {
        // 需要裁剪的Picture文件路径
        const val FILE_URI = "FILE_URI"
        // 裁剪后路径
        const val OUT_PUT_URI = "OUT_PUT_URI"
        // 比例
        const val ASPECT_X = "ASPECT_X"
        const val ASPECT_Y = "ASPECT_Y"

        const val OUTPUT_X = "outputX"
        const val OUTPUT_Y = "outputY"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //黑色导航栏
        window.navigationBarColor = Color.BLACK

        setContentView(R.layout.crop_image_activity)
        // init must run before setEvent, because the listeners use the lateinit views that init
        // assigns.
        init()
        setEvent()
    }

    private fun init() {
        mFileUri = intent.getParcelableExtra(FILE_URI)
        mOutPutUri = intent.getParcelableExtra(OUT_PUT_URI)
        mAspectX = intent.getIntExtra(ASPECT_X, 1)
        mAspectY = intent.getIntExtra(ASPECT_Y, 1)

        mSnipView = findViewById(R.id.snip_view)
        mCancelView = findViewById(R.id.cancel)
        mDoneView = findViewById(R.id.done)

        mSnipView.of(mFileUri).withOutputSize(mOutPutX, mOutPutY).withAspect(mAspectX, mAspectY).initialize(this)
    }

    private fun setEvent() {
        mCancelView.setOnClickListener {
            // Only a result code is set, with no data intent.
            this@PictureEditorActivity.setResult(Activity.RESULT_CANCELED)
            this@PictureEditorActivity.finish()
        }

        mDoneView.setOnClickListener {
            // Indeterminate and not cancelable, so the user cannot leave while the crop is being
            // saved.
            val dialog = ProgressDialog.show(this@PictureEditorActivity, null, "Please wait…", true, false)
            object : Thread() {
                override fun run() {
                    val output = mSnipView.output
                    CropUtil.saveOutput(this@PictureEditorActivity, mOutPutUri, output, 90)
                    // Dismissing the dialog, setting the result and finishing go back to the UI
                    // thread, and the dialog closes before the activity finishes.
                    this@PictureEditorActivity.runOnUiThread(object : Runnable {
                        override fun run() {
                            dialog.dismiss()
                            this@PictureEditorActivity.setResult(Activity.RESULT_OK)
                            this@PictureEditorActivity.finish()
                        }
                    })
                }
            }.start()
        }
    }
}
