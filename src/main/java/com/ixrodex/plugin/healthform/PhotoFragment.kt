/*
 * A fragment that shows one health form image in a PhotoView filling its code-built vertical
 * layout. After the view exists, a lifecycle-scoped coroutine shows a loading indicator and
 * fetches a base64 data URI from HealthForm. It takes the vaccination card photo when
 * showTestPhoto is false and the health form photo otherwise. The URI is decoded with toBitMap and
 * displayed. Each exit path closes the same "getHealthFormPhoto" loading key that was opened.
 */
package com.ixrodex.plugin.healthform

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dsl.DslViews
import com.melvetix.widget.dsl.Internals
import com.melvetix.widget.dsl._LinearLayout
import com.lxj.xpopup.photoview.PhotoView
import kotlinx.coroutines.launch

class PhotoFragment(val showTestPhoto: Boolean = true) : BasicFragment() {
    lateinit var photoView: PhotoView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = context!!
        val layout = DslViews.VERTICAL_LAYOUT_FACTORY.invoke(ctx)

        val view = PhotoView(layout.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Kept in the lateinit field so the coroutine started in onViewCreated, which runs after
        // onCreateView, can set the image.
        photoView = view
        layout.addView(view)

        Internals.addView(ctx, layout, false)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            basicActivity.showLoading("getHealthFormPhoto")
            val base64 =
                (if (!showTestPhoto) HealthForm.getVaccinationCardPhoto() else HealthForm.getHealthFormPhoto()) ?: return@launch basicActivity.closeLoading(
                    "getHealthFormPhoto"
                )
            // A null fetch or a string that toBitMap rejects only closes the indicator, leaving
            // the view without an image.
            val photoBitmap: Bitmap = base64.toBitMap() ?: return@launch basicActivity.closeLoading(
                "getHealthFormPhoto"
            )
            photoView.setImageBitmap(photoBitmap)
            photoView.setBackgroundResource(0)
            basicActivity.closeLoading("getHealthFormPhoto")
        }
    }
}
