/*
 * Data binding adapters that show or hide text views by value and load images into ImageViews
 * through Glide. bindImage and bindCycleImage take one string and route it by its shape: a
 * resource URI, an integer id, any URI with a scheme, a drawable or mipmap name, or finally a
 * network URL built from Common's configured prefix. Each adapter has a one-argument form that
 * forwards a placeholder of 0, meaning no placeholder. The cycle variants crop the result to a
 * circle.
 */
package com.melvetix.common

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvetix.common.ext.isInteger

/**
 * Null and empty strings both hide the view with GONE, so it takes no layout space.
 */
@BindingAdapter("setTextOrGone")
fun setTextOrGone(tv: TextView, text: String?) {
    if (TextUtils.isEmpty(text)) {
        tv.visibility = View.GONE
    } else {
        tv.visibility = View.VISIBLE
        tv.text = text
    }
}

/**
 * Zero and negative numbers hide the view; for example 0 hides it and 7 shows "7".
 */
@BindingAdapter("setNumOrGone")
fun setNumOrGone(tv: TextView, num: Int) {
    if (num <= 0) {
        tv.visibility = View.GONE
    } else {
        tv.visibility = View.VISIBLE
        tv.text = "" +num.toString()
    }
}

@BindingAdapter("bindImage")
fun bindImage(view: ImageView, path: String?) {
    bindImage(view, path, 0)
}

@BindingAdapter(value = ["bindImage", "placeholder"])
fun bindImage(view: ImageView, path: String?, placeholder: Int) {

    // With no path and no placeholder the view is left unchanged, so it keeps whatever image it
    // showed before.
    if (path.isNullOrEmpty()) {
        if (placeholder != 0) {
            view.setImageResource(placeholder)
        }
        return
    }

    // local res uri
    if (path.startsWith("android.resource://")) {
        bindImageLocal(view, path, placeholder)
        return
    }

    // local raw image int id
    if (path.isInteger()) {
        bindImageLocal(view, path.toInt(), placeholder)
        return
    }

    // local image uri
    val uri = Uri.parse(path)
    if (!uri.scheme.isNullOrEmpty()) {
        bindImageLocal(view, path, placeholder)
        return
    }

    // resource name
    var resourceId = view.resources.getIdentifier(path, "drawable", view.context.packageName)
    if (resourceId == 0) {
        resourceId = view.resources.getIdentifier(path, "mipmap", view.context.packageName)
    }
    if (resourceId == 0) {
        resourceId = view.resources.getIdentifier(path, null, view.context.packageName)
    }
    if (resourceId == 0) { // not a local file
        // A name that matched no resource becomes a URL only if the prefix starts with "http". For
        // example, a prefix ending in "/img/" plus "a.png" yields ".../img/a.png".
        if (Common.getMCommonConfiguration().getBindImageUri().startsWith("http")) {
            bindImageUrl(view, Common.getMCommonConfiguration().getBindImageUri() + path, placeholder)
            return
        }
        // In debug mode an unresolvable name fails loudly. Otherwise execution falls through, and
        // Glide is asked to load id 0.
        if (Common.getMCommonConfiguration().isDebug()) {
            throw RuntimeException("can not load image, please double check your logic!")
        }
    }
    bindImageLocal(view, resourceId, placeholder)
}

@BindingAdapter("bindImageLocal")
fun bindImageLocal(view: ImageView, id: Int?) {
    bindImageLocal(view, id, 0)
}

@BindingAdapter(value = ["bindImageLocal", "placeholder"])
fun bindImageLocal(view: ImageView, id: Int?, placeholder: Int) {
    // A null id becomes 0, so a request is still made for this view.
    val request = Glide.with(view).load(id ?: 0)
    // Placeholder options are added only when a nonzero id is given.
    if (placeholder != 0) {
        request.apply(getGlideRequestOptions(placeholder))
    }
    request.into(view)
}

@BindingAdapter("bindImageLocal")
fun bindImageLocal(view: ImageView, uri: String?) {
    bindImageLocal(view, uri, 0)
}

@BindingAdapter(value = ["bindImageLocal", "placeholder"])
fun bindImageLocal(view: ImageView, uri: String?, placeholder: Int) {
    val request = Glide.with(view).load(Uri.parse(uri ?: ""))
    if (placeholder != 0) {
        request.apply(getGlideRequestOptions(placeholder))
    }
    request.into(view)
}

@BindingAdapter("bindImageUrl")
fun bindImageUrl(view: ImageView, url: String?) {
    bindImageUrl(view, url, 0)
}

@BindingAdapter(value = ["bindImageUrl", "placeholder"])
fun bindImageUrl(view: ImageView, url: String?, placeholder: Int) {
    val request = Glide.with(view)
    if (url != null && url.endsWith("gif")) {
        request.asGif()
    }
    val builder = request.load(url ?: "")
    if (placeholder != 0) {
        builder.apply(getGlideRequestOptions(placeholder))
    }
    builder.into(view)
}

@BindingAdapter("bindCycleImage")
fun bindCycleImage(view: ImageView, path: String?) {
    bindCycleImage(view, path, 0)
}

/**
 * Same routing as bindImage, except that URIs with a scheme go to bindCycleImageUrl. Every load
 * here is circle-cropped.
 */
@BindingAdapter(value = ["bindCycleImage", "placeholder"])
fun bindCycleImage(view: ImageView, path: String?, placeholder: Int) {

    if (path.isNullOrEmpty()) {
        if (placeholder != 0) {
            view.setImageResource(placeholder)
        }
        return
    }

    // local res uri
    if (path.startsWith("android.resource://")) {
        bindCycleImageLocal(view, path, placeholder)
        return
    }

    // local raw image int id
    if (path.isInteger()) {
        bindCycleImageLocal(view, path.toInt(), placeholder)
        return
    }

    // local image uri
    val uri = Uri.parse(path)
    if (!uri.scheme.isNullOrEmpty()) {
        bindCycleImageUrl(view, path, placeholder)
        return
    }

    // resource name
    var resourceId =
        view.resources.getIdentifier(path, "drawable", view.context.packageName)
    if (resourceId == 0) {
        resourceId =
            view.resources.getIdentifier(path, "mipmap", view.context.packageName)
    }
    if (resourceId == 0) {
        resourceId =
            view.resources.getIdentifier(path, null, view.context.packageName)
    }
    if (resourceId == 0) { // not a local file
        if (Common.getMCommonConfiguration().getBindImageUri().startsWith("http")) {
            bindCycleImageUrl(view, Common.getMCommonConfiguration().getBindImageUri() + path, placeholder)
            return
        }
        if (Common.getMCommonConfiguration().isDebug()) {
            throw RuntimeException("can not load image, please double check your logic!")
        }
    }
    bindCycleImageLocal(view, resourceId, placeholder)
}

@BindingAdapter("bindCycleImageLocal")
fun bindCycleImageLocal(view: ImageView, id: Int?) {
    bindCycleImageLocal(view, id, 0)
}

@BindingAdapter(value = ["bindCycleImageLocal", "placeholder"])
fun bindCycleImageLocal(view: ImageView, id: Int?, placeholder: Int) {
    val request = Glide.with(view).load(id ?: 0)
    // Unlike bindImageLocal, the options are always applied here, even when placeholder is 0,
    // because the circle crop is carried in them.
    request.apply(getGlideRequestOptions(placeholder).circleCrop())
    request.into(view)
}

@BindingAdapter("bindCycleImageLocal")
fun bindCycleImageLocal(view: ImageView, uri: String?) {
    bindCycleImageLocal(view, uri, 0)
}

@BindingAdapter(value = ["bindCycleImageLocal", "placeholder"])
fun bindCycleImageLocal(view: ImageView, uri: String?, placeholder: Int) {
    Glide.with(view).load(Uri.parse(uri ?: "")).apply(getGlideRequestOptions(placeholder).circleCrop().circleCrop()).into(view)
}

@BindingAdapter("bindCycleImageUrl")
fun bindCycleImageUrl(view: ImageView, url: String?) {
    bindCycleImageUrl(view, url, 0)
}

@BindingAdapter(value = ["bindCycleImageUrl", "placeholder"])
fun bindCycleImageUrl(view: ImageView, url: String?, placeholder: Int) {
    Glide.with(view).load(url ?: "").apply(getGlideRequestOptions(placeholder).circleCrop().circleCrop()).into(view)
}

/**
 * Wraps a placeholder resource id in fresh RequestOptions. Each call builds a new instance, so
 * callers can add circleCrop without affecting other requests.
 */
private fun getGlideRequestOptions(placeholder: Int): RequestOptions {
    val options = RequestOptions()
        .placeholder(placeholder)
    return options
}
