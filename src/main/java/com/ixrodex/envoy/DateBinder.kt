/*
 * Binds a DateBean into the date item layout by copying its date string into the visitor_date text
 * view.
 */
package com.ixrodex.envoy

import android.view.View
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder
import kotlinx.android.synthetic.main.visitor_main_date_item.view.*

internal class DateBinder : AndroidxViewBinder<DateBean>() {
    override fun getLayoutId(): Int = R.layout.visitor_main_date_item

    override fun onBindView(itemView: View, data: DateBean, index: Int) {
        itemView.visitor_date.text = data.date
    }
}
