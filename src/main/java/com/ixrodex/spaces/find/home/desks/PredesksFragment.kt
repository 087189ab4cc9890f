package com.ixrodex.spaces.find.home.desks

import android.os.Bundle
import com.ixrodex.spaces.find.home.AbsFindPageFragment

/** The desks page of the find screen: the free desks with the amenities ticked. */
class PredesksFragment : AbsFindPageFragment() {

    override val isRoom: Boolean = false

    companion object {
        fun instance(amenities: ArrayList<String>): PredesksFragment = PredesksFragment().apply {
            arguments = Bundle().apply { putStringArrayList(AMENITIES, amenities) }
        }
    }
}
