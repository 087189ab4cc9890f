package com.ixrodex.agenda

import androidx.databinding.ObservableField
import com.ixrodex.legacy.BaseViewModel
import com.ixrodex.legacy.api.AdminApi
import com.ixrodex.api.admin.SendNotificationInfo
import com.ixrodex.legacy.utls.CAppTime
import com.ixrodex.legacy.utls.CxTimes
import com.ixrodex.utils.GlobalHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Filter state for an agenda screen. When isSessions is true, every entry is grouped under the
 * single key "nontimed" instead of by day.
 */
class AgendaVm(val isSessions: Boolean) : BaseViewModel() {
	var selectedMyAgenda = false
	var useIndividualAgendas = false
	var selectedTagId = listOf<String>()
	var selectedLevelId = listOf<String>()
	var selectedJourneyId = listOf<String>()
	var selectedSpeaker = ""
	var selectedContentTypeIds = listOf<String>()
	var selectedIndustryIds = listOf<String>()
	var selectedPartnerIds = listOf<String>()
	var selectedSponsorIds = listOf<String>()
	var selectedAreaIds = listOf<String>()
	val displayTopItemList = mutableListOf<TopItem>()
	val allTagItemList = mutableListOf<TagItemListItem>()
	val allLevelItemList = mutableListOf<LevelItem>()
	val allJourneyItemList = mutableListOf<JourneyItem>()
	val allContentTypeItemList = mutableListOf<ContentTypeItem>()
	val allIndustryItemList = mutableListOf<IndustryItem>()
	val allSponsorItemList = mutableListOf<SponsorItem>()
	val allPartnerItemList = mutableListOf<PartnerItem>()
	val allAreaItemList = mutableListOf<AreaItem>()
	val entitlementGroups = mutableListOf<SendNotificationInfo.ParticipantTypeBean>()

	val agendaApi = AgendaApi()
	private val adminApi = AdminApi()
	val keyword = ObservableField("")
	val isCalculateFinalResult = ObservableField<Boolean>(false)
	private val topItemList = mutableListOf<TopItem>()
	/**
	 * This throws if no user is set when the view model is created. Later checks of isAppAdmin
	 * rely on it being non-null.
	 */
	private val user = GlobalHelper.user!!

	init {
		val meeting = GlobalHelper.meeting
		// With no meeting, both flags default to false. The personal-agenda filtering is then
		// skipped and grouping falls back to calendar date.
		useIndividualAgendas = meeting?.includeAgendaTabs ?: false
		useMultiVenue = meeting?.useMultiLocation ?: false
	}

	/**
	 * Rebuilds displayTopItemList from the full topItemList and refills the filter option lists.
	 * The flag is false while this runs and true once both are ready.
	 */
	fun calculateFinalResult(): java.util.ArrayList<TopItem> {
		val filterLists = arrayListOf<TopItem>()
		// Cleared first so a recalculation replaces the previous result instead of appending to
		// it.
		displayTopItemList.clear()
		isCalculateFinalResult.set(false)

		// Options are collected from every entry, not only the ones that pass the filters. This
		// keeps every choice visible even after the result narrows.
		topItemList.forEach { topItem ->
			collectColorTag(topItem)
			collectLevelItem(topItem)
			collectJourneyItem(topItem)
			collectContentTypeItem(topItem)
			collectIndustryItem(topItem)
			collectSponsorItem(topItem)
			collecPartnerItem(topItem)
			collectAreaTag(topItem)

			// Each filter below works the same way. An empty selection lets everything through. An
			// entry with no children matches on its own list. A group matches if any one child
			// matches. Different categories are ANDed; ids within one category are ORed.
			val agendaVoList = topItem.list.asSequence()
				.filter {
					if (useIndividualAgendas) {
						if (selectedMyAgenda) {
							// The "only in my agenda" check runs only when individual agendas are
							// enabled for the meeting.
							it.isMyAgenda// my agenda
						} else {
							it.onlyShowInMyAgenda != true//not only myAgenda
						}
					} else {
						true
					}
				}
				.filter {
					if (selectedTagId.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.tagItemList?.any { selectedTagId.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.tagItemList?.any { selectedTagId.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedLevelId.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.levelItemList?.any { selectedLevelId.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.levelItemList?.any { selectedLevelId.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedJourneyId.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.journeyItemList?.any { selectedJourneyId.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.journeyItemList?.any { selectedJourneyId.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedContentTypeIds.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.contentTypeItemList?.any { selectedContentTypeIds.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.contentTypeItemList?.any { selectedContentTypeIds.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedIndustryIds.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.industryItemList?.any { selectedIndustryIds.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.industryItemList?.any { selectedIndustryIds.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedPartnerIds.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.partnerGrowthSummitItemList?.any { selectedPartnerIds.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.partnerGrowthSummitItemList?.any { selectedPartnerIds.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedSponsorIds.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.sponsorItemList?.any { selectedSponsorIds.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.sponsorItemList?.any { selectedSponsorIds.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter {
					if (selectedAreaIds.isEmpty()) {
						true//no selected
					} else {
						if (it.items == null) {
							it.areaOfInterestItemList?.any { selectedAreaIds.contains(it.id) } == true//has
						} else {
							it.items?.any {
								it.areaOfInterestItemList?.any { selectedAreaIds.contains(it.id) } ?: false//has
							} ?: false
						}
					}
				}
				.filter { filterByKeyword(it) }
				.filter { filterLeaderId(it) }
				.map { getMatchedAgendaVoChildren(it) }
				.map {//filter agenda vo children
					// When no filter of any kind is active, every child is shown unchanged.
					if (selectedAreaIds.isEmpty() && selectedIndustryIds.isEmpty() && selectedJourneyId.isEmpty() && selectedLevelId.isEmpty()
						&& selectedPartnerIds.isEmpty() && selectedSponsorIds.isEmpty() && selectedContentTypeIds.isEmpty()
						&& selectedMyAgenda.not() && keyword.get().isNullOrEmpty() && selectedSpeaker.isEmpty() && selectedTagId.isEmpty()
					) {
						it.currentSelectedChildren = it.items
						it
					} else {
						// Each block below replaces currentSelectedChildren with its own result,
						// so a later block overwrites an earlier one. When items is non-null, the
						// value left at the end is the one from the keyword block.
						it.items?.filter {
							filterAreaId(it.areaOfInterestItemList)
						}?.let { areaIdMatchItems ->
							it.currentSelectedChildren = areaIdMatchItems
						}
						it.items?.filter {
							filterByIndustryIds(it.industryItemList)
						}?.let { industryIdMatchItems ->
							it.currentSelectedChildren = industryIdMatchItems
						}
						it.items?.filter {
							filterByJourneyId(it.journeyItemList)
						}?.let { journeyIdMatchItems ->
							it.currentSelectedChildren = journeyIdMatchItems
						}
						it.items?.filter {
							filterByLevelId(it.levelItemList)
						}?.let { levelIdMatchItems ->
							it.currentSelectedChildren = levelIdMatchItems
						}
						it.items?.filter {
							filterByPartnerIds(it.partnerGrowthSummitItemList)
						}?.let { partnerIdMatchItems ->
							it.currentSelectedChildren = partnerIdMatchItems
						}
						it.items?.filter {
							filterBySponsorIds(it.sponsorItemList)
						}?.let { sponsorIdMatchItems ->
							it.currentSelectedChildren = sponsorIdMatchItems
						}
						it.items?.filter {
							filterByContentTypeIds(it.contentTypeItemList)
						}?.let { contentTypeIdMatchItems ->
							it.currentSelectedChildren = contentTypeIdMatchItems
						}
						it.items?.filter { parentItem ->
							if (selectedMyAgenda) {
								// App admins see every child marked as theirs. Other users also
								// need isShowInPersonaliseAgenda set to true.
								if(user.isAppAdmin == true){
									parentItem.isMyAgenda
								}else{
									parentItem.isMyAgenda && parentItem.isShowInPersonaliseAgenda == true
								}
							} else {
								parentItem.onlyShowInMyAgenda != true
							}
						}?.let { myAgendaMatchs ->
							it.currentSelectedChildren = myAgendaMatchs
						}
						it.items?.filter { parentItem ->
							filterByTagId(parentItem.tagItemList)
						}?.let { tagIdMatchItems ->
							it.currentSelectedChildren = tagIdMatchItems
						}
						it.items?.filter { parentItem ->
							parentItem.isKeywordMatchs
						}?.let { keywordMatchs ->
							it.currentSelectedChildren = keywordMatchs
						}
						it
					}
				}
				.filter {
					// Entries whose currentSelectedChildren is null or empty are dropped here,
					// even if they passed the group-level filters.
					it.currentSelectedChildren?.isNotEmpty() ?: false
				}.toMutableList()

			// Days or buckets with no remaining entries are left out entirely.
			if (agendaVoList.isNotEmpty()) {
				// Only the copy carries the filtered list. topItemList keeps the full list so a
				// later recalculation starts from all entries.
				filterLists.add(topItem.copy(list = agendaVoList))
			}
		}
		displayTopItemList.addAll(filterLists)

		// sort alphabetically
		allTagItemList.sortBy { it.name.toLowerCase() }
		allLevelItemList.sortBy { it.name.toLowerCase() }
		allJourneyItemList.sortBy { it.name.toLowerCase() }
		allContentTypeItemList.sortBy { it.name.toLowerCase() }
		allIndustryItemList.sortBy { it.name.toLowerCase() }
		allPartnerItemList.sortBy { it.name.toLowerCase() }
		allSponsorItemList.sortBy { it.name.toLowerCase() }
		allAreaItemList.sortBy { it.name.toLowerCase() }

		// push "All" to the front
		allTagItemList.sortBy { it.name != "All" }
		allLevelItemList.sortBy { it.name != "All" }
		allJourneyItemList.sortBy { it.name != "All" }
		allContentTypeItemList.sortBy { it.name != "All" }
		allIndustryItemList.sortBy { it.name != "All" }
		allPartnerItemList.sortBy { it.name != "All" }
		allSponsorItemList.sortBy { it.name != "All" }

		allTagItemList.sortBy { it.name != "All" }
		allAreaItemList.sortBy { it.name != "All" }

		isCalculateFinalResult.set(true)
		return filterLists
	}

	/**
	 * A child matches if the keyword appears, ignoring case, in its name, a leader name, its room
	 * or its sessionId.
	 */
	private fun filterByChildKeyword(it: AgendaVo, parentName: String): Boolean {
		val keyword = keyword.get().toString()

		if (it.name.contains(keyword, true)) {
			return true
		}

		val leader = it.leaders?.any { it.name.contains(keyword, true) } == true
		if (leader) {
			return true
		}

		// A null room never matches.
		val room = if (it.room == null || it.room!!.contains(keyword, true).not()) false else true
		if (room) {
			return true
		}
		if (it.sessionId.contains(keyword, true)) {
			return true
		}

		return false
	}

	private fun filterByMyAgenda(it: AgendaVo): Boolean {
		return if (useIndividualAgendas) {
			if (selectedMyAgenda) {
				it.isMyAgenda
			} else {
				it.onlyShowInMyAgenda != true//not only myAgenda
			}
		} else {
			true
		}
	}

	private fun filterGroupByTagId(tagList: AgendaVo): Boolean {
		return if (selectedTagId.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.tagItemList?.any { selectedTagId.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.tagItemList?.any { selectedTagId.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupByLevelId(tagList: AgendaVo): Boolean {
		return if (selectedLevelId.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.levelItemList?.any { selectedLevelId.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.levelItemList?.any { selectedLevelId.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupByJourneyId(tagList: AgendaVo): Boolean {
		return if (selectedJourneyId.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.journeyItemList?.any { selectedJourneyId.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.journeyItemList?.any { selectedJourneyId.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupByContentTypeIds(tagList: AgendaVo): Boolean {
		return if (selectedContentTypeIds.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.contentTypeItemList?.any { selectedContentTypeIds.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.contentTypeItemList?.any { selectedContentTypeIds.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupByIndustryIds(tagList: AgendaVo): Boolean {
		return if (selectedIndustryIds.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.industryItemList?.any { selectedIndustryIds.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.industryItemList?.any { selectedIndustryIds.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupBySponsorIds(tagList: AgendaVo): Boolean {
		return if (selectedSponsorIds.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.sponsorItemList?.any { selectedSponsorIds.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.sponsorItemList?.any { selectedSponsorIds.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupByPartnerIds(tagList: AgendaVo): Boolean {
		return if (selectedPartnerIds.isEmpty()) {
			true//no selected
		} else {
			if (tagList.items == null) {
				tagList.partnerGrowthSummitItemList?.any { selectedPartnerIds.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.partnerGrowthSummitItemList?.any { selectedPartnerIds.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterGroupAreaId(tagList: AgendaVo): Boolean {
		return if (selectedAreaIds.isEmpty()) {
			true
		} else {
			if (tagList.items == null) {
				tagList.areaOfInterestItemList?.any { selectedAreaIds.contains(it.id) } == true//has
			} else {
				tagList.items!!.any { it.areaOfInterestItemList?.any { selectedAreaIds.contains(it.id) } ?: false }//has
			}
		}
	}

	private fun filterAreaId(areaList: List<AreaItem>?): Boolean {
		return if (selectedAreaIds.isEmpty()) {
			true
		} else {
			areaList?.any { selectedAreaIds.contains(it.id) } == true//has
		}
	}

	/**
	 * An empty keyword is contained in every string, so with no keyword this returns true at the
	 * first check. The order is: the entry's own name, then its children's name, leader, sessionId
	 * and room, then its own leaders, sessionId and room.
	 */
	private fun filterByKeyword(it: AgendaVo): Boolean {
		val keyword = keyword.get().toString()

		//session
		if (it.name.contains(keyword, true)) {
			return true
		}
		if (it.items?.any { it.name.contains(keyword, true) } == true) {//name
			return true
		}
		if (it.items?.any { filterLeaderName(it, keyword) } == true) {//leader
			return true
		}
		if (it.items?.any { it.sessionId.contains(keyword, true) } == true) {//sessionId
			return true
		}
		if (it.items?.any { it.room?.contains(keyword, true) == true } == true) {//room
			return true
		}
		//parent
		if (it.leaders?.any { it.name.contains(keyword, true) } == true) {//name
			return true
		}
		if (it.sessionId.contains(keyword, true)) {
			return true
		}
		if (it.room?.contains(keyword, true) == true) {
			return true
		}

		return false
	}

	private fun filterLeaderName(it: AgendaVo, key: String): Boolean {
		val hasLeader = it.leaders?.any { leaderBean -> leaderBean.name.contains(key, true) } ?: false//has
		if (hasLeader) {
			return true
		} else { // group
			return it.items?.any { agendaVo ->
				agendaVo.leaders?.any { leaderBean -> leaderBean.name == selectedSpeaker } ?: false
			} ?: false
		}
	}

	/**
	 * The speaker is matched by exact, case-sensitive name equality. A group matches if it, or any
	 * one of its children, has that leader.
	 */
	private fun filterLeaderId(it: AgendaVo): Boolean {
		if (selectedSpeaker.isEmpty()) {
			return true
		}

		val hasLeader = it.leaders?.any { it.name == selectedSpeaker } ?: false//has
		return if (hasLeader) {
			true
		} else { // group
			it.items?.any {
				it.leaders?.any { it.name == selectedSpeaker } ?: false
			} ?: false
		}

	}

	private fun filterByTagId(tagList: List<TagItemListItem>?): Boolean {
		return if (selectedTagId.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedTagId.contains(it.id) } == true//has
		}
	}

	private fun filterByLevelId(tagList: List<LevelItem>?): Boolean {
		return if (selectedLevelId.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedLevelId.contains(it.id) } == true//has
		}
	}

	private fun filterByJourneyId(tagList: List<JourneyItem>?): Boolean {
		return if (selectedJourneyId.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedJourneyId.contains(it.id) } == true//has
		}
	}

	private fun filterByContentTypeIds(tagList: List<ContentTypeItem>?): Boolean {
		return if (selectedContentTypeIds.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedContentTypeIds.contains(it.id) } == true//has
		}
	}

	private fun filterByIndustryIds(tagList: List<IndustryItem>?): Boolean {
		return if (selectedIndustryIds.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedIndustryIds.contains(it.id) } == true//has
		}
	}

	private fun filterBySponsorIds(tagList: List<SponsorItem>?): Boolean {
		return if (selectedSponsorIds.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedSponsorIds.contains(it.id) } == true//has
		}
	}

	private fun filterByPartnerIds(tagList: List<PartnerItem>?): Boolean {
		return if (selectedPartnerIds.isEmpty()) {
			true//no selected
		} else {
			tagList?.any { selectedPartnerIds.contains(it.id) } == true//has
		}
	}

	/**
	 * The id is removed both as a top-level entry and as a child inside any group, across every
	 * day.
	 */
	fun removeAgendaById(agendaId: String) {
		topItemList.forEach {
			it.list.removeAll { it.id == agendaId }
			it.list.forEach { it?.items?.removeAll { it.id == agendaId } }
		}
	}

	/**
	 * Updates the flag on the source data only. The displayed list changes after
	 * calculateFinalResult runs again.
	 */
	fun updateAgendaById(agendaId: String, isMyAgenda: Boolean) {

		topItemList.forEach {
			val findParentItem = it.list.firstOrNull { it.id == agendaId }
			if (findParentItem != null) {
				findParentItem.isMyAgenda = isMyAgenda
			}
			// When the id is a child, the parent's flag is then recomputed as "any child is in my
			// agenda". The method returns after the first group found.
			val findChildItem = it.list.firstOrNull { it.items?.any { it.id == agendaId } ?: false }
			if (findChildItem != null) {
				val firstOrNull = findChildItem.items!!.first { it.id == agendaId }
				firstOrNull.isMyAgenda = isMyAgenda

				if (!findChildItem.isMyAgenda && isMyAgenda) {
					findChildItem.isMyAgenda = isMyAgenda
				}

				// This overrides the assignment just above. The parent ends up true exactly when
				// at least one child is true.
				findChildItem.isMyAgenda = findChildItem.items?.any { it.isMyAgenda } == true
				return
			}
		}
	}

	private fun collectColorTag(topItem: TopItem) {
		topItem.list.forEach {
			if (it.tagItemList != null) {
				// Options are deduplicated by id against what is already collected, across entries
				// and days. The first name seen for an id is the one kept.
				allTagItemList.addAll(it.tagItemList!!.filter { tagItem ->
					allTagItemList.none { tagItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.tagItemList != null) {
					allTagItemList.addAll(subTag.tagItemList!!.filter { tagItem ->
						allTagItemList.none { tagItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collectLevelItem(topItem: TopItem) {
		topItem.list.forEach {
			if (it.levelItemList != null) {
				allLevelItemList.addAll(it.levelItemList!!.filter { levelItem ->
					allLevelItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.levelItemList != null) {
					allLevelItemList.addAll(subTag.levelItemList!!.filter { levelItem ->
						allLevelItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collectJourneyItem(topItem: TopItem) {
		topItem.list.forEach {
			if (it.journeyItemList != null) {
				allJourneyItemList.addAll(it.journeyItemList!!.filter { levelItem ->
					allJourneyItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.journeyItemList != null) {
					allJourneyItemList.addAll(subTag.journeyItemList!!.filter { levelItem ->
						allJourneyItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collectContentTypeItem(topItem: TopItem) {
		topItem.list.forEach {
			if (it.contentTypeItemList != null) {
				allContentTypeItemList.addAll(it.contentTypeItemList!!.filter { levelItem ->
					allContentTypeItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.contentTypeItemList != null) {
					allContentTypeItemList.addAll(subTag.contentTypeItemList!!.filter { levelItem ->
						allContentTypeItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collectIndustryItem(topItem: TopItem) {
		topItem.list.forEach {
			if (it.industryItemList != null) {
				allIndustryItemList.addAll(it.industryItemList!!.filter { levelItem ->
					allIndustryItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.industryItemList != null) {
					allIndustryItemList.addAll(subTag.industryItemList!!.filter { levelItem ->
						allIndustryItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collectSponsorItem(topItem: TopItem) {
		topItem.list.forEach {
			if (it.sponsorItemList != null) {
				allSponsorItemList.addAll(it.sponsorItemList!!.filter { levelItem ->
					allSponsorItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.sponsorItemList != null) {
					allSponsorItemList.addAll(subTag.sponsorItemList!!.filter { levelItem ->
						allSponsorItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collecPartnerItem(topItem: TopItem) {
		topItem.list.forEach {
			if (it.partnerGrowthSummitItemList != null) {
				allPartnerItemList.addAll(it.partnerGrowthSummitItemList!!.filter { levelItem ->
					allPartnerItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.partnerGrowthSummitItemList != null) {
					allPartnerItemList.addAll(subTag.partnerGrowthSummitItemList!!.filter { levelItem ->
						allPartnerItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	private fun collectAreaTag(topItem: TopItem) {
		topItem.list.forEach {
			if (it.areaOfInterestItemList != null) {
				allAreaItemList.addAll(it.areaOfInterestItemList!!.filter { levelItem ->
					allAreaItemList.none { levelItem.id == it.id }
				})
			}
			it.items?.forEach { subTag ->
				if (subTag.areaOfInterestItemList != null) {
					allAreaItemList.addAll(subTag.areaOfInterestItemList!!.filter { levelItem ->
						allAreaItemList.none { levelItem.id == it.id }
					})
				}
			}
		}
	}

	/**
	 * Fetches the agenda, regroups it, recalculates filters, and emits the filtered display list
	 * on the main thread.
	 */
	fun loadAgendaData(useCache: Boolean, type: String): Single<List<TopItem>> {
		var agoGroupIds = ""
		// Only app admins send group ids. For others the string stays empty.
		if (user.isAppAdmin == true) {
			agoGroupIds = entitlementGroups.filter { it.selected }
				.filter { it.id.isNotEmpty() }
				.joinToString(",") { it.id }
		}

		return agendaApi.getAgendaList(useCache, agoGroupIds, type)
			.map { render2TopItemList(it) }
			.doOnSuccess {
				// This runs on the io scheduler, before observeOn, so the lists are replaced off
				// the main thread.
				topItemList.clear()
				topItemList.addAll(it)

				allTagItemList.clear()
				allLevelItemList.clear()
				allJourneyItemList.clear()
				allContentTypeItemList.clear()
				allIndustryItemList.clear()
				allPartnerItemList.clear()
				allSponsorItemList.clear()
				allAreaItemList.clear()

				// The lists are cleared and then re-seeded with an "All" option for tag, level,
				// journey, partner and industry. Sponsor, content type and area start with no
				// "All" entry.
				val tagAllItem = TagItemListItem("#FF000000", "All", isStar = false)
				val levelAllItem = LevelItem("All")
				val journeyAllItem = JourneyItem("All")
				val partnerAllItem = PartnerItem("All")
				val industryAllItem = IndustryItem("All")

				allTagItemList.add(0, tagAllItem)
				allLevelItemList.add(0, levelAllItem)
				allJourneyItemList.add(0, journeyAllItem)
				allPartnerItemList.add(0, partnerAllItem)
				allIndustryItemList.add(0, industryAllItem)

				// The following map returns displayTopItemList, which this call has just refilled.
				calculateFinalResult()
			}
			.map { displayTopItemList }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Prepends an "All Groups" row and keeps each group's previous selection, matched by id.
	 * Groups not seen before start selected.
	 */
	fun loadGroupsItem(): Single<java.util.ArrayList<SendNotificationInfo.ParticipantTypeBean>> {
		return adminApi.entitlementGroup("agenda").map { insertAllGroup(it) }.doOnSuccess {
			it.forEach {
				it.selected = entitlementGroups.firstOrNull { groupsItem -> groupsItem.id == it.id }?.selected ?: true
			}
			// The list is replaced only on success. On error, the previous groups and their
			// selections stay.
			entitlementGroups.clear()
			entitlementGroups.addAll(it)
		}
	}

	private fun insertAllGroup(it: java.util.ArrayList<SendNotificationInfo.ParticipantTypeBean>): java.util.ArrayList<SendNotificationInfo.ParticipantTypeBean> {
		val insertAllItem = SendNotificationInfo.ParticipantTypeBean().apply {
			name = "All Groups"
			id = ""
		}
		val copyItems = arrayListOf<SendNotificationInfo.ParticipantTypeBean>()
		copyItems.add(insertAllItem)
		copyItems.addAll(it)
		return copyItems
	}

	/**
	 * Groups entries into TopItems, keeping the order in which each key is first seen. Each
	 * TopItem's time comes from the first entry with that key.
	 */
	private fun render2TopItemList(rawList: List<AgendaVo>): java.util.ArrayList<TopItem> {
		val list: java.util.ArrayList<TopItem> = java.util.ArrayList()
		if (isSessions) {
			rawList.forEach { vo ->
				val index = list.indexOfFirst { it.key == "nontimed" }
				val item = if (index != -1) list[index] else TopItem("nontimed", vo.startDateTime, java.util.ArrayList())
				item.list.add(vo)
				if (index == -1) list.add(item)
			}
		} else if (useMultiVenue) {
			rawList.forEach { vo ->
				val key = vo.day ?: ""
				val index = list.indexOfFirst { it.key == key }
				val item = if (index != -1) list[index] else TopItem(key, vo.startDateTime, java.util.ArrayList())
				item.list.add(vo)
				if (index == -1) list.add(item)
			}
		} else {
			rawList.forEach { vo ->
				val key = CxTimes.covertCustom(vo.startDateTime, "MMMM d, yyyy", timeZone = CAppTime.Config.TimeZone)
				val index = list.indexOfFirst { it.key == key }
				val item = if (index != -1) list[index] else TopItem(key, vo.startDateTime, java.util.ArrayList())

				item.list.add(vo)
				if (index == -1) list.add(item)
			}
		}
		return list
	}

	data class Result(val parentName: String = "", val agendaVo: AgendaVo)
}
