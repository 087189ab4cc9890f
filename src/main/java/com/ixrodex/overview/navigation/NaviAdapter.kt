/*
 * Splits a flat list of HomeIcons into pages of nine and shows each page as one data-bound grid
 * inside a ViewPager. The constructor fills the page map once, and getCount reports how many pages
 * it holds. instantiateItem resolves each icon's icon_id in place, binds the page and wires the
 * nine click handlers. It also registers a pre-draw listener on each image that tints it with the
 * configured color. prefix chooses the drawable name prefix, and MEETING also selects a separate
 * icon size.
 */
package com.ixrodex.overview.navigation

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.databinding.OverviewNavigationBinding
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.utils.ext.changeColor
import com.melvetix.common.ext.addOnPreDrawListener
import com.melvetix.common.ext.drawable
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.common.ext.isNumeric
import com.melvetix.widget.dsl.dimen

class NaviAdapter(val entities: List<HomeIcons>, val prefix: String) : PagerAdapter() {

    companion object {
        const val CAMPUS = "overview_campus_"
        const val MEETING = "overview_meeting_"
    }

    /**
     * Maps a page index to its icons, at most nine, in list order; only splitEntities writes to
     * it.
     */
    private val mHashEntities = SparseArray<ArrayList<HomeIcons>>()
    /**
     * Receives the icon's flat index, page * 9 + slot, together with the icon; init installs a
     * no-op so callers can replace it.
     */
    var onItemClickListener: (position: Int, entity: HomeIcons) -> Unit

    init {
        splitEntities()
        onItemClickListener = { _, _ -> }
    }

    override fun getCount(): Int {
        return mHashEntities.size()
    }

    /**
     * Kotlin replace removes every "p_", not just a leading one; with prefix CAMPUS, "p_map"
     * becomes "overview_campus_map".
     */
    fun getIconIdFromAction(actionId: String): String {
        val icon = if (actionId.startsWith("p_")) {
            actionId.replace("p_", "")
        } else {
            actionId
        }
        return prefix + icon
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = OverviewNavigationBinding.inflate(LayoutInflater.from(container.context), container, false)
        // A page index with no entry binds an empty list.
        val entities = if (mHashEntities.indexOfKey(position) >= 0) mHashEntities[position] else arrayListOf()
        entities.forEach {
            // Only symbolic names are resolved, and the shared HomeIcons objects are mutated;
            // afterwards icon_id holds a numeric resource id or a URL, so re-creating the page
            // skips this step.
            if (!it.icon_id.isNumeric() && !it.icon_id.startsWith("http")) {
                val iconId = getIconIdFromAction(it.icon_id)
                val id: Int = container.resources.getIdentifier(iconId, "drawable", BusinessApp.instance().packageName)
                // getIdentifier returns 0 when no drawable has that name, so the original value is
                // turned into an image URL instead.
                if (id.isNullOrZone()) {
                    it.icon_id = AppConfig.getImageUrl(it.icon_id)
                } else {
                    it.icon_id = id.toString()
                }
            }
        }
        binding.entities = entities
        // bound before the pager measures the page, so the hidden counters take no height
        binding.executePendingBindings()
      container.addView(binding.root)
        // The reported index equals the icon's position in entities; for example, page 1, slot 3
        // gives 1 * 9 + 2 = 11.
        binding.naviItem1.root.setOnClickListener { onItemClickListener(position * 9 + 0, entities[0]) }
        binding.naviItem2.root.setOnClickListener { onItemClickListener(position * 9 + 1, entities[1]) }
        binding.naviItem3.root.setOnClickListener { onItemClickListener(position * 9 + 2, entities[2]) }
        binding.naviItem4.root.setOnClickListener { onItemClickListener(position * 9 + 3, entities[3]) }
        binding.naviItem5.root.setOnClickListener { onItemClickListener(position * 9 + 4, entities[4]) }
        binding.naviItem6.root.setOnClickListener { onItemClickListener(position * 9 + 5, entities[5]) }
        binding.naviItem7.root.setOnClickListener { onItemClickListener(position * 9 + 6, entities[6]) }
        binding.naviItem8.root.setOnClickListener { onItemClickListener(position * 9 + 7, entities[7]) }
        binding.naviItem9.root.setOnClickListener { onItemClickListener(position * 9 + 8, entities[8]) }

        if(prefix== MEETING){
            // One shared params object gives all nine meeting icons a square meeting_navi_ic_size;
            // other prefixes keep the layout's size.
            val params = FrameLayout.LayoutParams(
                container.dimen(R.dimen.meeting_navi_ic_size),
                container.dimen(R.dimen.meeting_navi_ic_size)
            )
            binding.naviItem1.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem2.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem3.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem4.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem5.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem6.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem7.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem8.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
            binding.naviItem9.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams=params
        }

        // getOrNull passes null for empty slots on a short last page, so their listener removes
        // itself on the first pre-draw.
        binding.naviItem1.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(0))
        binding.naviItem2.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(1))
        binding.naviItem3.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(2))
        binding.naviItem4.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(3))
        binding.naviItem5.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(4))
        binding.naviItem6.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(5))
        binding.naviItem7.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(6))
        binding.naviItem8.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(7))
        binding.naviItem9.root.findViewById<ImageView>(R.id.navigation_item_image).changeItemColor(entities.getOrNull(8))
        return binding.root
    }

    /**
     * Every branch returns false, so each pre-draw pass it handles is cancelled. It removes itself
     * when no tint color is set, when the entity or its icon_id is empty, when the icon is a URL,
     * or when loading a numeric id throws. Otherwise it reloads the resource on each pass until
     * the image has a drawable, then tints it and removes itself.
     */
    private fun ImageView.changeItemColor(entity: HomeIcons?) {
        addOnPreDrawListener { onPreDrawListener ->
            if (AppConfig.campusOverViewIcon.isEmpty()) {
                viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                return@addOnPreDrawListener false
            }
            if (entity?.icon_id.isNullOrEmpty()) {
                viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                return@addOnPreDrawListener false
            }
            if (entity!!.icon_id.startsWith("http")) {
                viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                return@addOnPreDrawListener false
            }
            if (entity.icon_id.isNumeric()) {
                try {
                    this@changeItemColor.drawable(entity.icon_id.toInt())
                } catch (e: Exception) {
                    viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                    return@addOnPreDrawListener false
                }
            }
            this@changeItemColor.run {
                if (drawable != null) {
                    changeColor(drawable,  AppConfig.campusOverViewIcon)
                    viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                    return@addOnPreDrawListener false
                } else {
                    return@addOnPreDrawListener false
                }
            }
        }
    }

    /**
     * The page object returned by instantiateItem is its root view, so identity is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removes the root view that instantiateItem added for this page.
        container.removeView(any as View)
    }

    // Groups the icons into pages of nine, keyed by page index.
    private fun splitEntities() {
        // For example, 20 icons give pages 0 and 1 with nine icons each and page 2 with two, so
        // getCount returns 3; an empty list gives zero pages.
        entities.forEachIndexed { index, entity ->
            val arr: ArrayList<HomeIcons>
            if (mHashEntities.indexOfKey(index / 9) >= 0) {
                arr = mHashEntities[index / 9]
            } else {
                arr = arrayListOf()
                mHashEntities.put(index / 9, arr)
            }
            arr.add(entity)

        }
    }

}
