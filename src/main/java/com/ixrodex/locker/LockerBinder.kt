/*
 * Fills one list item view from a Locker. The view comes from the layout named here, and its three
 * text views are looked up by id on every bind to show the locker number, location and size.
 */
package com.ixrodex.locker

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder

class LockerBinder : AndroidxViewBinder<Locker>() {

    override fun getLayoutId(): Int = R.layout.cx_locker_item_availiable

    override fun onBindView(itemView: View, data: Locker, index: Int) {
        val nameTextView = itemView.findViewById(R.id.td_name) as TextView
        nameTextView.text = data.lockerNumber

        val locationTextView = itemView.findViewById(R.id.td_id) as TextView
        locationTextView.text = data.location

        val sizeTextView = itemView.findViewById(R.id.td_size) as TextView
        sizeTextView.text = data.size
    }
}
