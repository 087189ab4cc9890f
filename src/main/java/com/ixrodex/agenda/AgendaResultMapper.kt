/*
 * Maps each AgendaVo to an AgendaVm.Result built from its name and itself.
 */
package com.ixrodex.agenda

object AgendaResultMapper : (AgendaVo) -> AgendaVm.Result {
    override fun invoke(parent: AgendaVo): AgendaVm.Result {
        return AgendaVm.Result(parent.name, parent)
    }
}
