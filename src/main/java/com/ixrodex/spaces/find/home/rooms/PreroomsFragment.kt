package com.ixrodex.spaces.find.home.rooms

import android.os.Bundle
import com.ixrodex.spaces.find.home.AbsFindPageFragment

/** The rooms page of the find screen: the free rooms with the amenities ticked. */
class PreroomsFragment : AbsFindPageFragment() {

    override val isRoom: Boolean = true

    companion object {
        fun instance(amenities: ArrayList<String>): PreroomsFragment = PreroomsFragment().apply {
            arguments = Bundle().apply { putStringArrayList(AMENITIES, amenities) }
        }
    }
}
