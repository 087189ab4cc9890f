package com.ixrodex.spaces.map.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ixrodex.spaces.entities.MapEntity
import com.ixrodex.spaces.entities.MapsGroupEntity

/**
 * Picks a floor of the campus: every floor of every building, the one shown ticked; picking one
 * hands it to the listener.
 */
class AvailableMapsSelector(private val context: Context) {

    private var onItemClick: ((MapEntity) -> Unit)? = null

    fun onItemClick(listener: (MapEntity) -> Unit) {
        onItemClick = listener
    }

    fun show(selectedMapId: String?, groups: List<MapsGroupEntity>) {
        val floors = groups.flatMap { g -> g.floors.orEmpty().map { f -> (g.buildingName ?: f.buildingName ?: "") to f } }
        val labels = floors.map { (building, floor) ->
            (if (floor.id == selectedMapId && selectedMapId != null) "\u2713 " else "") +
                listOf(building, floor.name ?: "").filter { it.isNotEmpty() }.joinToString(" \u00b7 ")
        }
        AlertDialog.Builder(context)
            .setItems(labels.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onItemClick?.invoke(floors[which].second)
            }
            .show()
    }
}
