/*
 * Gives MultiType binders a two-method contract: a subclass names its row layout and fills an
 * inflated row. Creation inflates the row without attaching it to the parent, and binding passes
 * the position MultiType reports for the holder.
 */
package com.ixrodex.mec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import me.drakeet.multitype.ItemViewBinder

/**
 * A MultiType binder that inflates [getLayoutId] for each row and binds an item into it through
 * [onBindView], with the row's position in the adapter.
 */
abstract class AndroidxViewBinder<T> : ItemViewBinder<T, AndroidxViewHolder>() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onBindView(itemView: View, data: T, index: Int)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AndroidxViewHolder =
        AndroidxViewHolder(inflater.inflate(getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: AndroidxViewHolder, item: T & Any) {
        // The index is taken at bind time, so it reflects the row's current place in the adapter.
        onBindView(holder.itemView, item, getPosition(holder))
    }
}
