/*
 * Opens a screen with a title bar over a container that hosts the QR scanning fragment. Callers
 * start it through newInstance, passing the title as an intent extra.
 */
package com.ixrodex.qrcode.cxQrcodeScan

import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dsl.frameLayout
import com.melvetix.widget.dsl.titleBar
import com.melvetix.widget.dsl.verticalLayout

class CxQrcodeActivity : BasicActivity() {
    companion object {
        fun newInstance(title: String, basicActivity: BasicActivity) {
            basicActivity.startActivity(Intent(basicActivity, CxQrcodeActivity::class.java).apply {
                putExtra("title", title)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to a fixed default title.
        val title = intent.getStringExtra("title") ?: "Qrcode Scanner"
        verticalLayout {
            titleBar {
                mMainTitle = title
            }
            frameLayout {
                id = R.id.mainLayout
            }
        }
        // Runs after the layout block, so the container with this id already exists.
        loadRootFragment(R.id.mainLayout, CxQrcodeScanFragment())
    }
}
