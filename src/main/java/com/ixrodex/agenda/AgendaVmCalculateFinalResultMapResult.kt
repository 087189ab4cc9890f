/*
 * Maps each AgendaVm.Result to an AgendaVo whose child items have gone through a fixed chain of
 * eleven AgendaVm predicates.
 */
package com.ixrodex.agenda

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class AgendaVmCalculateFinalResultMapResult(private val thisApply: ArrayList<*>, private val vm: AgendaVm) : Lambda<AgendaVo>(1), Function1<AgendaVm.Result, AgendaVo> {
    // Copies the group with its child items narrowed by every active filter.
    override fun invoke(result: AgendaVm.Result): AgendaVo {
        return result.run {
            // The first component, s, is handed only to filterByChildKeyword; the second, vo,
            // supplies the children and is the base of the copy.
            val (s, vo) = this
            val items = vo.items
            // asSequence runs the chain lazily, so a child stops at the first predicate that
            // rejects it and later ones are skipped; null items gives a null list.
            val list = items
                ?.asSequence()
                ?.filter { vm.run { filterByMyAgenda(it) } }
                ?.filter { vm.run { filterLeaderId(it) } }
                ?.filter { vm.run { filterByChildKeyword(it, s) } }
                ?.filter { vm.run { filterByTagId(it.tagItemList) } }
                ?.filter { vm.run { filterByLevelId(it.levelItemList) } }
                ?.filter { vm.run { filterByJourneyId(it.journeyItemList) } }
                ?.filter { vm.run { filterByContentTypeIds(it.contentTypeItemList) } }
                ?.filter { vm.run { filterByIndustryIds(it.industryItemList) } }
                ?.filter { vm.run { filterBySponsorIds(it.sponsorItemList) } }
                ?.filter { vm.run { filterByPartnerIds(it.partnerGrowthSummitItemList) } }
                ?.filter { vm.run { filterAreaId(it.areaOfInterestItemList) } }
                ?.toMutableList()

            // Only items is replaced; every other field of the returned copy comes from vo.
            vo.copy(
                items = list,
            )
        }
    }
}
