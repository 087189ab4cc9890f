/*
 * Defines the row model of the search list, where a HeaderData row carries its title as its
 * entity. It also holds the base holder that every row type extends and a helper that sets a
 * result's picture.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrodex.universal.source.remote.UniversalSearchType

/** One row of the search results: a header, an item of a type, or a load-more row. */
open class UniversalSearchData(val type: UniversalSearchType, val entity: Any?)

/** A section header; its entity is the section title. */
class HeaderData(type: UniversalSearchType, title: String) : UniversalSearchData(type, title)

/** Row holder of the search list; each type binds its own row. */
abstract class USBasicVH(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(item: UniversalSearchData)
}

/**
 * A result's picture: a drawable resource id given as text ("2131230890"), else an image url;
 * an empty value leaves the row's default picture.
 */
fun ImageView.universalImage(image: String?) {
    if (image.isNullOrEmpty()) return
    val resId = image.toIntOrNull()
    if (resId != null) setImageResource(resId) else Glide.with(this).load(image).into(this)
}

/**
 * Named universalImageOf on the JVM because the extension above compiles to a static
 * universalImage(ImageView, String) with the same signature.
 */
@JvmName("universalImageOf")
fun universalImage(view: ImageView, image: String?) = view.universalImage(image)
