/*
 * Adapts an agenda group to a tree-view node, with its count and time text worked out from the
 * entry on every read.
 */
package com.ixrodex.agenda.agendaTreeView

import com.ixrodex.R
import com.ixrodex.agenda.AgendaVo
import com.ixrodex.agenda.timeBetween
import com.ixrodex.widget.treeView.LayoutItemType

/**
 * A group of sessions in the agenda tree (agenda_item_group): its name, place and time, and how
 * many of its sessions the current filters show.
 */
class AgGroup(val data: AgendaVo) : LayoutItemType {

    /**
     * The filtered children come first, then all children, else 0; an empty filtered list gives 0,
     * not the full count.
     */
    val itemsCount: Int
        get() = data.currentSelectedChildren?.size ?: data.items?.size ?: 0

    val timeBetween: String
        get() = data.timeBetween()

    override fun getLayoutId(): Int = R.layout.agenda_item_group
}
