/*
 * Turns agendaVm.filterGroupByTagId into a predicate for filtering AgendaVo lists.
 */
package com.ixrodex.agenda

class GroupByTagIdFilter(
    private val thisApply: java.util.ArrayList<AgendaVo>,
    private val agendaVm: AgendaVm
) :
    (AgendaVo) -> Boolean {
    override fun invoke(it: AgendaVo): Boolean {
        return agendaVm.filterGroupByTagId(it)
    }
}
