/*
 * Binds a SearchCatalogueBean to the mec_item_search_catalogue layout by copying its catalogue
 * string into the search_catalogue TextView.
 */
package com.ixrodex.mec.searchList

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder

class SearchCatalogueBinder : AndroidxViewBinder<SearchCatalogueBean>() {
    override fun getLayoutId(): Int {
        return R.layout.mec_item_search_catalogue
    }

    override fun onBindView(itemView: View, data: SearchCatalogueBean, index: Int) {
        // The TextView is looked up again on each bind, not cached.
        itemView.findViewById<TextView>(R.id.search_catalogue).text = data.catalogue
    }

}
