/*
 * Predicate that is true when an AgendaVo's id equals the given id.
 */
package com.ixrodex.agenda

class ChildAgendaIdMatcher(
    private val agendaId: String
) :
    (AgendaVo) -> Boolean {
    override fun invoke(childAgenda: AgendaVo): Boolean {
        return childAgenda.id == agendaId
    }
}
