/*
 * Implements the ConvenientBanner holder contract. createView builds one Fresco SimpleDraweeView
 * per page and keeps it, and UpdateUI later loads the banner's image address into that same view.
 */
package com.cyrozo.ixrodex.temp.overview

import android.content.Context
import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.v6.ui.test.V62Meeting

/** One page of the overview's banner: the banner's image, cropped to fill the page. */
class BannerHolder : Holder<V62Meeting.V62Banner> {
    /**
     * Assigned in createView, so UpdateUI must not run on a holder whose view has not been
     * created.
     */
    private lateinit var image: SimpleDraweeView

    override fun createView(context: Context): View {
        image = SimpleDraweeView(context)
        image.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        return image
    }

    override fun UpdateUI(context: Context, position: Int, data: V62Meeting.V62Banner) {
        image.setImageURI(data.image)
    }
}
