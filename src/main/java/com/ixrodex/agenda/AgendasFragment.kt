/*
 * Shows a meeting's agenda, held in AgendaVm, as one ViewPager page per day, with a tab for each
 * day and a tree of group and session rows on each page. Data takes one path: load() runs
 * vm.loadAgendaData, then render() reads vm.displayTopItemList and rebuilds the tabs and a
 * DaysAdapter, whose pages get their trees from nodes(). Every change to filters, the full/mine
 * switch or my-agenda membership follows the same order: change vm state, call
 * vm.calculateFinalResult(), then render(). A local broadcast on action_agenda_list_change and
 * pull-to-refresh both reload without the cache. The receiver is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package com.ixrodex.agenda

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.agenda.agendaTreeView.AgGroup
import com.ixrodex.agenda.agendaTreeView.AgGroupBinder
import com.ixrodex.agenda.agendaTreeView.AgItem
import com.ixrodex.agenda.agendaTreeView.AgItemBinder
import com.ixrodex.agenda.detail.AgendaDetailFragment
import com.ixrodex.databinding.AgendaListFragmentBinding
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView
import com.ixrodex.legacy.widget.refreshView.SimpleOnPullListener
import com.ixrodex.widget.treeView.LayoutItemType
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewAdapter
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.json.JSONArray

/**
 * For notify the agendas that the data change
 */
internal val action_agenda_list_change = "agendas-list-refresh"

const val IS_MY_AGENDA = "is_my_Agenda"

/**
 * agenda request code
 */
const val AG_REQ_CODE= 1000

const val AGENDA_ID = "agendaId"

/**
 * Add the shadow effect for the activity
 */
fun Activity.popupWithShadow(popupWindow: PopupWindow) {
    // Dims the whole window to 0.7 alpha while the popup is open. Setting the dismiss listener
    // replaces any listener already on popupWindow.
    val lp = this.window.attributes
    lp.alpha = 0.7f
    this.window.attributes = lp
    // Brings the window back to full opacity when the popup closes.
    popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            val lp = this@popupWithShadow.window.attributes
            lp.alpha = 1f
            this@popupWithShadow.window.attributes = lp
        }
    })
}

/**
 * 日程列表
 *
 * The agenda of the current meeting: its sessions by day (a tab per day, a tree of groups and
 * sessions per page), the full agenda or only mine, search and filters (AgendaSearchPopup), pull to
 * reload. A session's button adds it to or removes it from my agenda; a tap opens its detail, "Go"
 * its place.
 */
class AgendasFragment : BasicFragment() {

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_IS_SESSIONS = "isSessions"

        /** The host's search button: shown with this page's search, hidden when it leaves. */
        var legacyHideSearch: () -> Unit = {}
        /**
         * The host assigns these; the defaults do nothing, so without a host no search button
         * appears.
         */
        var legacyShowSearch: (View.OnClickListener) -> Unit = {}

        /**
         * Lets Java callers pass zero, one or two arguments.
         */
        @JvmOverloads
        fun newInstance(type: String = "", isSessions: Boolean = false) = AgendasFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TYPE, type)
                putBoolean(KEY_IS_SESSIONS, isSessions)
            }
        }
    }

    /**
     * Created in onCreate, so any access before then throws.
     */
    lateinit var vm: AgendaVm
    /**
     * Set to null in onDestroyView; render() and the refresh callbacks check it and do nothing
     * once the view is gone.
     */
    private var binding: AgendaListFragmentBinding? = null
    /**
     * Cached by search(). It is set to null after a load or clearFilters so the next search()
     * rebuilds it with current options.
     */
    private var searchPopup: AgendaSearchPopup? = null
    /**
     * Passed to loadAgendaData; it is empty when no argument was given.
     */
    private val type: String get() = arguments?.getString(KEY_TYPE) ?: ""
    private val onAgendaListChange = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = load(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, isSessions is false.
        vm = AgendaVm(arguments?.getBoolean(KEY_IS_SESSIONS) ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AgendaListFragmentBinding.inflate(inflater, container, false)
        b.vm = vm
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The full/mine switch shows only when individual agendas are in use.
        b.tab.gone(!vm.useIndividualAgendas)
        b.dateTabs.tabMode = TabLayout.MODE_SCROLLABLE
        // Only the checked event acts, and showMyAgenda ignores a repeat of the current mode.
        b.tabFull.setOnCheckedChangeListener { _, checked -> if (checked) showMyAgenda(false) }
        b.tabMy.setOnCheckedChangeListener { _, checked -> if (checked) showMyAgenda(true) }
        b.btnClearFilter.setOnClickListener { clearFilters() }
        b.refreshView.addOnPullListener(object : SimpleOnPullListener() {
            override fun onRefreshing(refreshView: CoolRefreshView) = load(false)
        })
        // A tab click moves the pager; the page listener below moves the tab back, keeping the two
        // in step both ways.
        b.dateTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding?.viewPager?.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        b.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(b.dateTabs))
        // Paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(onAgendaListChange, IntentFilter(action_agenda_list_change))
        // The first load may use the cache; later reloads may not.
        load(true)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The popup is anchored to the host's search button.
        legacyShowSearch(View.OnClickListener { search().showPopup(it) })
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        legacyHideSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes an open search window so it does not outlive the view.
        searchPopup?.searchPopup?.dismiss()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onAgendaListChange)
        binding = null
    }

    /** The search and filter window, built over the filter options of the loaded agenda. */
    fun search(): AgendaSearchPopup = searchPopup ?: object : AgendaSearchPopup(requireContext(), vm) {
        override fun onSearchClick(key: String) {
            vm.keyword.set(key.trim())
            vm.calculateFinalResult()
            render()
        }
    }.also {
        it.updateWindowInfo()
        searchPopup = it
    }

    /** Loads the agenda (from the HTTP cache when it may) and shows it. */
    fun load(useCache: Boolean) {
        // doFinally stops the pull spinner after success or error. AutoDispose ties the request to
        // the lifecycle. On error, render still shows whatever vm already holds.
        vm.loadAgendaData(useCache, type)
            .doFinally { binding?.refreshView?.isRefreshing = false }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                // New data may bring new filter options, so the popup is rebuilt on next use.
                searchPopup = null
                render()
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
                render()
            })
    }

    /**
     * True when the keyword, the speaker or any selection list is non-empty. The mine switch does
     * not count. render() uses it for the clear bar, nodes() for auto-expanding groups.
     */
    fun hasFilter(): Boolean = !vm.keyword.get().isNullOrEmpty() || vm.selectedTagId.isNotEmpty() ||
            vm.selectedLevelId.isNotEmpty() || vm.selectedJourneyId.isNotEmpty() || vm.selectedContentTypeIds.isNotEmpty() ||
            vm.selectedIndustryIds.isNotEmpty() || vm.selectedPartnerIds.isNotEmpty() || vm.selectedSponsorIds.isNotEmpty() ||
            vm.selectedAreaIds.isNotEmpty() || vm.selectedSpeaker.isNotEmpty()

    /**
     * Resets both the vm selections and the selected flags on every option list, so a rebuilt
     * popup shows nothing checked.
     */
    fun clearFilters() {
        vm.keyword.set("")
        vm.selectedTagId = listOf()
        vm.selectedLevelId = listOf()
        vm.selectedJourneyId = listOf()
        vm.selectedContentTypeIds = listOf()
        vm.selectedIndustryIds = listOf()
        vm.selectedPartnerIds = listOf()
        vm.selectedSponsorIds = listOf()
        vm.selectedAreaIds = listOf()
        vm.selectedSpeaker = ""
        listOf(vm.allTagItemList, vm.allLevelItemList, vm.allJourneyItemList, vm.allContentTypeItemList,
            vm.allIndustryItemList, vm.allPartnerItemList, vm.allSponsorItemList).forEach { list -> list.forEach { it.selected = false } }
        // Area items are reset separately.
        vm.allAreaItemList.forEach { it.selected = false }
        // Dropped so the popup rebuilds with everything unchecked.
        searchPopup = null
        vm.calculateFinalResult()
        render()
    }

    private fun showMyAgenda(mine: Boolean) {
        // Skips a recompute when the mode does not change.
        if (vm.selectedMyAgenda == mine) return
        vm.selectedMyAgenda = mine
        vm.calculateFinalResult()
        render()
    }

    /** Shows vm.displayTopItemList: a tab and a page per day, the current day kept when it still exists. */
    fun render() {
        val b = binding ?: return
        // The adapter gets its own copy of the list.
        val days = ArrayList(vm.displayTopItemList)
        val current = b.viewPager.currentItem
        b.tvEmpty.gone(days.isNotEmpty())
        b.divClearFilter.gone(!hasFilter())
        b.dateBlock.gone(vm.isSessions || days.isEmpty())
        b.venueName.gone(true)
        b.dateTabs.removeAllTabs()
        // Tabs are added unselected, so no tab event moves the pager before the new adapter is
        // set.
        days.forEach { b.dateTabs.addTab(b.dateTabs.newTab().setText(dayLabel(it)), false) }
        // A new adapter on each render rebuilds every page.
        b.viewPager.adapter = DaysAdapter(days)
        val page = if (current in days.indices) current else 0
        if (days.isNotEmpty()) {
            b.viewPager.setCurrentItem(page, false)
            b.dateTabs.getTabAt(page)?.select()
        }
    }

    /**
     * With several venues the day's key is shown as is; otherwise a weekday, day and month label
     * is used.
     */
    private fun dayLabel(day: TopItem): String =
        if (useMultiVenue) day.key else "${day.getShortWeek()} ${day.getDay()} ${day.getShortMonth()}"

    /** The tree of one day: a group with the sessions the filters keep, or a session on its own. */
    fun nodes(day: TopItem): List<TreeNode<LayoutItemType>> = day.list.map { vo ->
        if (vo.isGroup) {
            TreeNode<LayoutItemType>(AgGroup(vo)).also { group ->
                vo.currentSelectedChildren?.forEach { group.addChild(TreeNode<LayoutItemType>(AgItem(it))) }
                if (hasFilter() || vm.selectedMyAgenda) group.expand()
            }
        } else {
            TreeNode<LayoutItemType>(AgItem(vo.currentSelectedChildren?.firstOrNull() ?: vo))
        }
    }

    /**
     * One binder, built on first use, is shared by every page.
     */
    private val itemBinder by lazy {
        object : AgItemBinder(vm, true) {
            override fun onUpdateAgendaClick(agenda: AgendaVo, holder: ViewHolder) = updateMyAgenda(agenda)
            override fun onGoBtnClick(data: AgendaVo) = start(AgendaMapPage.newInstance(data))
            /**
             * A session with no id opens detail with an empty id.
             */
            override fun onItemClick(data: AgendaVo) = start(AgendaDetailFragment.newInstance(data.id ?: ""))
        }
    }

    /** Adds the session to my agenda, or takes it out; a session that overlaps mine may replace them. */
    fun updateMyAgenda(agenda: AgendaVo) {
        // A session without an id is ignored.
        val id = agenda.id ?: return
        val isAdd = if (agenda.isMyAgenda) 0 else 1
        vm.agendaApi.updateMyAgenda(id, isAdd)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ result ->
                when {
                    result.isSucceed -> {
                        vm.updateAgendaById(id, isAdd == 1)
                        vm.calculateFinalResult()
                        render()
                        // An add shows the server's message; a removal shows a fixed text.
                        context?.toast(if (isAdd == 1) result.message else getString(R.string.ag_remove_from_agenda))
                    }
                    result.code == 409 -> confirmReplace(id, result)
                    else -> context?.toast(result.message)
                }
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }

    /**
     * On OK, asks the server to swap the sessions in result.agendaIds for this one.
     */
    private fun confirmReplace(id: String, result: AgendaApi.Result) {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setMessage(R.string.agenda_replace_session)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                vm.agendaApi.replaceMyAgenda(id, result.agendaIds)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ replaced ->
                        if (replaced.isSucceed) {
                            // agendaIds is JSON array text. For example, ["a","b"] takes both a
                            // and b out of my agenda before id is marked as mine.
                            val old = JSONArray(result.agendaIds)
                            for (i in 0 until old.length()) vm.updateAgendaById(old.getString(i), false)
                            vm.updateAgendaById(id, true)
                            vm.calculateFinalResult()
                            render()
                        }
                        // The message shows on success and on failure alike.
                        context?.toast(replaced.message)
                    }, { it.printStackTrace() })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Each page is a new RecyclerView built from nodes(). The page object is the view itself,
     * which is why isViewFromObject compares identity.
     */
    private inner class DaysAdapter(val days: List<TopItem>) : PagerAdapter() {
        override fun getCount() = days.size
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val list = RecyclerView(container.context)
            list.layoutManager = LinearLayoutManager(container.context)
            list.adapter = TreeViewAdapter(nodes(days[position]), listOf(AgGroupBinder(vm), itemBinder))
            container.addView(list)
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the RecyclerView that instantiateItem added.
            container.removeView(item as View)
        }
    }
}
