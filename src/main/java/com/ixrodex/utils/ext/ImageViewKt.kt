/*
 * Image-loading helpers for views that hide the view when the path is empty and otherwise load the
 * picture. loadPhotoWithProgress shows a progress bar, turns relative paths into full URLs and
 * loads with Glide, hiding the bar from both listener callbacks. The other helpers hand the path
 * to the library's bindImage or bindCycleImage.
 */
package com.ixrodex.utils.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.melvetix.common.bindCycleImage
import com.melvetix.common.bindImage
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible

/**
 * 加载图片，并在加载过程中显示进度条
 */
fun View.loadPhotoWithProgress(imageView: ImageView, bar: ProgressBar, path: String?) {
    // Null or empty path hides the receiver view and the bar; the imageView is not touched unless
    // it is the receiver itself.
    if (path.isNullOrEmpty()) {
        gone()
        bar.gone()
    } else {
        bar.visible()
        visible()

        // 如果已经是网络 url，不用二次拼接
        val fileUrl =
                if (!path.startsWith("http")) AppConfig.getImageUrl(path) else path
        // A path such as a/b.jpg goes through AppConfig.getImageUrl, while one starting with http,
        // https included, is loaded as is; the old bitmap is cleared before the new request
        // starts.
        imageView.setImageBitmap(null)
        Glide.with(context)
                .load(fileUrl)
                .fitCenter()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?, model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        bar.gone()
                        // Returning false lets Glide carry on with its normal handling, so the
                        // target still receives the failure or the image.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable?, model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        bar.gone()
                        return false
                    }
                })
                .apply(RequestOptions().placeholder(R.drawable.placeholder_photo))
                .into(imageView)
    }
}

/**
 * 如果 path 路径为空，隐藏图片视图
 * @param path - 图片路径
 */
fun ImageView.loadImgOrGone(path: String) {
    // Unlike loadPhotoWithProgress, path cannot be null here; only an empty string hides the view.
    if (path.isEmpty()) {
        gone()
    } else {
        visible()
        loadImage(path)
    }
}

/**
 * 直接加载图片
 * @param path - 图片路径
 */
fun ImageView.loadImage(path: String) {
    bindImage(this, path)
}

/**
 * 圆形图片，path 路径为空时隐藏图片视图
 * @param path - 图片路径
 */
fun ImageView.circleImgOrGone(path: String) {
    // Same empty-path rule as loadImgOrGone, but the image is bound in a circular form.
    if (path.isEmpty()) {
        gone()
    } else {
        visible()
        bindCycleImage(this, path)
    }
}
