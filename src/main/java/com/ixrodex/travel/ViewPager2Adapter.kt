/*
 * Holds three fragments built from a TravelData and returns them by index to the
 * FragmentPagerAdapter. build runs once from init and can be called again to replace the pages
 * with new lists.
 */
package com.ixrodex.travel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyrozo.ixrodex.temp.travel.TravelList

class ViewPager2Adapter(
    am: FragmentManager,
    var travels: TravelData,
): FragmentPagerAdapter(am) {

    private val pages: MutableList<Fragment> = arrayListOf()
    init {build()}

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }
    override fun getCount(): Int {
        return pages.size
    }

    fun getPages() = pages

    // 重建页面
    fun build(){
        pages.clear()

        // The page order is maps, hotels, activity, so position 0 is always the maps list.
        pages.addAll(arrayListOf(
            TravelList.byMaps(travels.maps),
            TravelList.byEntity(travels.hotels),
            TravelList.byActivity(travels.activity),
        ))
    }
}
