/*
 * Every node of the location tree carries a display name and an id and uses the same selector item
 * layout. The three fixed kinds take name and id as given. Building and floor nodes derive them
 * from their map entity and keep that entity for the search.
 */
package com.ixrodex.spaces.find.available

import com.ixrodex.R
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.MapsGroupEntity
import com.ixrodex.widget.treeView.LayoutItemType

/**
 * What a node of the find screen's location tree stands for (my office, close to me, a building
 * or floor, a building, a floor): its label and id; every node is shown with the selector item.
 */
abstract class BasicType(open val name: String, open val id: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.spaces_find_fragment_selector_item
}

/** The user's preferred office. */
class FindOfficeType(name: String, id: String) : BasicType(name, id)

/** Places close to the user. */
class FindClose2MeType(name: String, id: String) : BasicType(name, id)

/** "By building or floor", the parent of the buildings. */
class FindBuildingOrFloorType(name: String, id: String) : BasicType(name, id)

/** A building with its floors. */
class FindBuildingType(val group: MapsGroupEntity) : BasicType(group.buildingName ?: "", group.id ?: "")

/** A floor. */
class FindFloorType(val info: MapEntity) : BasicType(info.name ?: "", info.id ?: info.resourceId ?: "")
