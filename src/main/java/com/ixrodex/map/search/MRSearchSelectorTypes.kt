/*
 * Node types for the map search's selector tree. Each holds only a display name and points to the
 * same button layout, so every level is drawn alike. As data classes, two nodes of one type are
 * equal exactly when their names match.
 */
package com.ixrodex.map.search

import com.ixrodex.R
import com.ixrodex.widget.treeView.LayoutItemType

/** The levels of the map search's selector tree, each shown by its name on the selector button. */
data class MRSearchSelectorBuildingGroup(val name: String) : LayoutItemType {
    /**
     * Every level returns this one layout id.
     */
    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button
}

data class MRSearchSelectorBuildingType(val name: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button
}

data class MRSearchSelectorDepartmentType(val name: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button
}

data class MRSearchSelectorFloorType(val name: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button
}

data class MRSearchSelectorPlacemarkType(val name: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button
}
