/*
 * Turns agendaVm.filterGroupByContentTypeIds into a predicate that can be passed to filter on
 * AgendaVo lists.
 */
package com.ixrodex.agenda

class GroupByContentTypeIdsFilter(
    private val thisApply: java.util.ArrayList<AgendaVo>,
    private val agendaVm: AgendaVm
) :
    (AgendaVo) -> Boolean {
    override fun invoke(it: AgendaVo): Boolean {
        return agendaVm.filterGroupByContentTypeIds(it)
    }
}
