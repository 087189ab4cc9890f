/*
 * Exposes AgendaVm.filterByKeyword as a one-argument AgendaVo predicate, calling it with vm as
 * receiver and returning its Boolean unchanged.
 */
package com.ixrodex.agenda

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class AgendaVmCalculateFinalResultFilterByKeyword(private val thisApply: ArrayList<*>, private val vm: AgendaVm) : Lambda<Boolean>(1), Function1<AgendaVo, Boolean> {
    override fun invoke(it: AgendaVo): Boolean = vm.run { filterByKeyword(it) }
}
