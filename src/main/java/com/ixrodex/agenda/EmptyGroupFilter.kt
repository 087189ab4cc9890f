/*
 * Keeps non-groups, and groups unless items is empty; null items pass.
 */
package com.ixrodex.agenda

object EmptyGroupFilter : (AgendaVo) -> Boolean {
    override fun invoke(it: AgendaVo): Boolean {
        return !it.isGroup || it.items?.size != 0
    }

}
