/*
 * A load-more row for one search type. Tapping it asks the view model to load data for the type
 * held in the item, passing two callbacks: one shows the Loading label with a visible progress
 * bar, the other restores the Load more label and hides the bar.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.universal.UniversalSearchVM
import com.ixrodex.universal.source.remote.UniversalSearchType
import com.melvetix.common.ext.inflate

class USLoadMoreVH(val view: View, val mVM: UniversalSearchVM) : USBasicVH(view) {

    companion object {
        fun create(parent: ViewGroup, mVM: UniversalSearchVM): USLoadMoreVH {
            val view = parent.inflate(R.layout.universal_search_loadmore, false)
            return USLoadMoreVH(view, mVM)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        // Items whose entity is not a search type return here, so the row gets no new click
        // listener.
        val type = item.entity as? UniversalSearchType ?: return
        view.setOnClickListener { mVM.loadData(type, { onLoading() }, { closeLoading() }) }
    }

    private fun onLoading() {
        view.findViewById<TextView>(R.id.universal_search_load_more).setText(R.string.Loading)
        view.findViewById<ProgressBar>(R.id.universal_search_load_more_bar).visibility = View.VISIBLE
    }

    private fun closeLoading() {
        // GONE removes the bar from the layout, not just from sight.
        view.findViewById<TextView>(R.id.universal_search_load_more).setText(R.string.Load_more)
        view.findViewById<ProgressBar>(R.id.universal_search_load_more_bar).visibility = View.GONE
    }

}
