/*
 * Shows one search result row by putting the meeting name from a SearchResultItemBean into
 * tv_content of mec_item_search_result_item.
 */
package com.ixrodex.mec.searchList

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder

class SearchResultItemBinder : AndroidxViewBinder<SearchResultItemBean>() {

    override fun getLayoutId(): Int {
        return R.layout.mec_item_search_result_item
    }

    override fun onBindView(itemView: View, data: SearchResultItemBean, index: Int) {
        itemView.findViewById<TextView>(R.id.tv_content).text = data.meeting.name
    }

}
