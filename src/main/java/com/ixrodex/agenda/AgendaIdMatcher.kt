/*
 * Predicate that is true when an AgendaVo's id equals the given id.
 */
package com.ixrodex.agenda

class AgendaIdMatcher(private val agendaId: String) : (AgendaVo) -> Boolean {
    override fun invoke(agenda: AgendaVo): Boolean {
        return agenda.id == agendaId
    }
}
