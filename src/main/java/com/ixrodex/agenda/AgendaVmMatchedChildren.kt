/*
 * Prepares an entry for the keyword search view by flagging each child against the entry's name,
 * and gives a lone session a one-item child list.
 */
package com.ixrodex.agenda

/**
 * The entry with its children marked by the search keyword (isKeywordMatchs). A session on its
 * own is shown as its own only child, so every entry AgendaVm keeps has children to show: the
 * copy carries them, the loaded entry is left as it came.
 */
internal fun AgendaVm.getMatchedAgendaVoChildren(vo: AgendaVo): AgendaVo {
    val children = vo.items ?: mutableListOf(vo)
    children.forEach { it.isKeywordMatchs = filterByChildKeyword(it, vo.name) }
    return if (vo.items != null) vo else vo.copy(items = children)
}
