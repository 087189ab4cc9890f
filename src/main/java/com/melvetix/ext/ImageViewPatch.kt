/*
 * Extension functions on ImageView that start Glide image loads from a string, Uri, File, resource
 * id, URL or byte array, with optional circle cropping, plus a helper that turns two lambdas into
 * a Glide RequestListener. Each loader builds a request with Glide.with(this), hands it to the
 * caller's builder lambda, then calls into(this). Only string sources pass through
 * AppConfig.getImageUrl; the other sources reach Glide unchanged. The OrGone and OrInvisible
 * variants also set the view's visibility from an empty check on the url and from the outcome of
 * the load.
 */
package com.melvetix.ext

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixrodex.AppConfig
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.invisible
import com.melvetix.common.ext.visible
import java.io.File
import java.net.URL

/**
 * Sends every string url through AppConfig.getImageUrl before Glide sees it; whatever that
 * returns, null included, becomes the model loaded.
 */
private fun String?.imageUrlFixed(): String? {
    return AppConfig.getImageUrl(this)
}

fun ImageView.load(
    url: String?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    // into(this) starts the load, so builder must run before it; options set on the request after
    // into would not affect this load.
    Glide.with(this)
        .load(url.imageUrlFixed())
        .also {
            // The lambda's return value is discarded, so only changes it makes to the request
            // object it receives reach into(this).
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.load(
    uri: Uri?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(uri)
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.load(
    file: File?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(file)
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.load(
    resourceId: Int?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(resourceId)
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.load(
    model: URL?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(model)
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

/**
 * Loads [ByteArray] into ImageView
 */
fun ImageView.load(
    model: ByteArray,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(model)
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadOrGone(
    url: String?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    when {
        // A null or empty url hides the view and starts no Glide request at all.
        url.isNullOrEmpty() -> {
            gone()
        }
        else -> {
            // Both callbacks return false, so Glide still delivers the drawable or error
            // placeholder to the view. visible() on success undoes a gone() left by an earlier
            // call on the same view.
            Glide.with(this)
                .load(url.imageUrlFixed())
                .listener(
                    onLoadFailed = { e, model, target, isFirstResource ->
                        gone()
                        false
                    },
                    onResourceReady = { resource, model, target, dataSource, isFirstResource ->
                        visible()
                        false
                    }
                )
                .also {
                    // If builder calls Glide's member listener(RequestListener), that replaces the
                    // visibility listener above. Calling addListener or the lambda helper below
                    // keeps it.
                    builder.invoke(it)
                    it.into(this)
                }
        }
    }
}

fun ImageView.loadOrInvisible(
    url: String?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    when {
        // An empty url uses gone(), which removes the view from layout. A failed load uses
        // invisible() below, which keeps its space.
        url.isNullOrEmpty() -> {
            gone()
        }
        else -> {
            Glide.with(this)
                .load(url.imageUrlFixed())
                .listener(
                    onLoadFailed = { e, model, target, isFirstResource ->
                        invisible()
                        false
                    },
                    onResourceReady = { resource, model, target, dataSource, isFirstResource ->
                        visible()
                        false
                    }
                )
                .also {
                    builder.invoke(it)
                    it.into(this)
                }
        }
    }
}

// region load circle image

fun ImageView.loadCircle(
    url: String?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    // circleCrop is applied before builder runs, so a transformation the builder sets later can
    // override the circle crop.
    Glide.with(this)
        .load(url.imageUrlFixed())
        .apply { circleCrop() }
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadCircle(
    uri: Uri?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(uri)
        .apply { circleCrop() }
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadCircle(
    file: File?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(file)
        .apply { circleCrop() }
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadCircle(
    resourceId: Int?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(resourceId)
        .apply { circleCrop() }
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadCircle(
    model: URL?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(model)
        .apply { circleCrop() }
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadCircle(
    model: ByteArray,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    Glide.with(this)
        .load(model)
        .apply { circleCrop() }
        .also {
            builder.invoke(it)
            it.into(this)
        }
}

fun ImageView.loadCircleOrGone(
    url: String?,
    builder: (RequestBuilder<Drawable>.() -> Unit) = {}
) {
    // Same flow as loadOrGone, with the circle crop added before the visibility listener.
    when {
        url.isNullOrEmpty() -> {
            gone()
        }
        else -> {
            Glide.with(this)
                .load(url.imageUrlFixed())
                .apply { circleCrop() }
                .listener(
                    onLoadFailed = { e, model, target, isFirstResource ->
                        gone()
                        false
                    },
                    onResourceReady = { resource, model, target, dataSource, isFirstResource ->
                        visible()
                        false
                    }
                )
                .also {
                    // Runs after the listener is attached, so the same rule as in loadOrGone
                    // applies: Glide's member listener() here would drop the visibility callbacks.
                    builder.invoke(it)
                    it.into(this)
                }
        }
    }
}

// endregion

// region utilities

/**
 * A shortcut to add RequestListener to a RequestBuilder with lambdas
 */
fun <T> RequestBuilder<T>.listener(
    onLoadFailed: (e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean) -> Boolean = { _, _, _, _ ->
        false
    },
    onResourceReady: (resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean) -> Boolean = { _, _, _, _, _ ->
        false
    }
): RequestBuilder<T> {
    // addListener appends to any listeners already on the request instead of replacing them. A
    // lambda returning true tells Glide the event is handled, and Glide then skips setting the
    // resource or error drawable on the target. Both defaults return false.
    return this.addListener(object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>?,
            isFirstResource: Boolean
        ): Boolean {
            // Forwards Glide's failure callback unchanged; the lambda's Boolean is the value Glide
            // acts on.
            return onLoadFailed(e, model, target, isFirstResource)
        }

        override fun onResourceReady(
            resource: T,
            model: Any?,
            target: Target<T>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Forwards the success callback the same way; dataSource tells where Glide got the
            // resource, such as memory cache or remote.
            return onResourceReady(resource, model, target, dataSource, isFirstResource)
        }

    })
}

// endregion
