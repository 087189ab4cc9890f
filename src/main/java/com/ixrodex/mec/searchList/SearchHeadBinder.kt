/*
 * Fills the search header row from mec_item_search_header with one of two fixed string resources,
 * chosen by the bean's hasResult flag.
 */
package com.ixrodex.mec.searchList

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder
import com.melvetix.common.ext.string

class SearchHeadBinder : AndroidxViewBinder<SearchHeadBean>() {

    override fun getLayoutId(): Int {
        return R.layout.mec_item_search_header
    }

    override fun onBindView(itemView: View, data: SearchHeadBean, index: Int) {
        // Both branches write tv_content, so a reused view never keeps the previous message.
        if (data.hasResult) {
            itemView.findViewById<TextView>(R.id.tv_content).text = itemView.context.string(R.string.mec_search_has_result)
        } else {
            itemView.findViewById<TextView>(R.id.tv_content).text = itemView.context.string(R.string.mec_search_no_result)
        }
    }
}
