/*
 * Loads one campus info page by name, then draws its header and a tappable list of its items. A
 * tapped item opens its detail screen or, if it has none, its action link. The first load shows a
 * loading dialog and may open the item named in the arguments; pull-to-refresh reloads without
 * doing either.
 */
package com.ixrodex.infos.campus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.ixrodex.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixrodex.infos.source.entities.info.CampusInfosEntity
import com.ixrodex.infos.source.entities.info.ItemEntity
import com.ixrodex.infos.source.remote.InfoApi
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.templates.TemplatesHeaderAdapter
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.visible
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * A campus info page (perks, campus information, campus details, fitness): its header and its
 * items. An item with a detail opens the detail page (P_PERKS_DETAIL), one with an action opens that link. Given a
 * name, the item of that title opens at once.
 */
class InfosFragment : BasicFragment() {

    /**
     * Set in onCreateView, so it can only be used from then on.
     */
    private lateinit var list: RecyclerView
    private lateinit var refresh: SmartRefreshLayout

    /** The page as last loaded. */
    var entity: CampusInfosEntity? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.campus_infos_fragment, container, false)
        list = view.findViewById(R.id.info_campus_list)
        refresh = view.findViewById(R.id.info_campus_refresh)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The page comes whole, so only pull-to-refresh is enabled.
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener { load(false) }
        load(true)
    }

    private fun load(firstTime: Boolean) {
        // A missing or empty page name falls back to the perks page.
        val pageName = arguments?.getString(PAGE_NAME)?.takeIf { it.isNotEmpty() } ?: InfoApi.CAMPUS_PAGE_PERKS
        // The parentId argument is passed as given, or null when it is absent.
        InfoApi().campusPage(pageName, arguments?.getString(PARENT_ID))
            .doOnSubscribe { if (firstTime) showLoading(false) }
            .doFinally { closeLoading(); refresh.finishRefresh() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                render(it)
                // Only the first load opens the named item, so a pull-to-refresh does not open it
                // again.
                if (firstTime) openNamed(it)
            }, { it.printStackTrace() })
    }

    private fun render(page: CampusInfosEntity) {
        entity = page
        // The header is bound only when the layout contains it.
        view?.findViewById<View>(R.id.templates_infos_header)?.let { TemplatesHeaderAdapter(it).bind(page.bg, page.icon, page.title, page.desc) }
        // Each load builds a new adapter around the fresh items.
        list.adapter = ItemsAdapter(page.list.orEmpty()) { open(it) }
    }

    private fun openNamed(page: CampusInfosEntity) {
        val name = arguments?.getString(NAME)?.takeIf { it.isNotEmpty() } ?: return
        // Uses an exact title match, and the first match wins; with no match nothing opens.
        page.list?.firstOrNull { it.title == name }?.let { open(it) }
    }

    /** The item's detail page, else its link; an item with neither does nothing. */
    fun open(item: ItemEntity) {
        val detail = item.detail
        when {
            // A detail with neither a title nor entries is treated as absent, so the item falls
            // through to its action.
            detail != null && (detail.title.isNotEmpty() || detail.list.isNotEmpty()) ->
                SimpleRouter.P_PERKS_DETAIL.start(basicActivity, bundle = Bundle().apply { putParcelable(SimpleRouter.P_PERKS_DETAIL.path, detail) })
            item.action.isNotEmpty() -> SimpleRouter.analysisUrl(requireContext(), item.action, item.title)
        }
    }

    private class ItemsAdapter(val items: List<ItemEntity>, val onClick: (ItemEntity) -> Unit) :
        RecyclerView.Adapter<ItemsAdapter.VH>() {
        class VH(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.campus_infos_item_title)
            val desc: TextView = view.findViewById(R.id.campus_infos_item_desc)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(LayoutInflater.from(parent.context).inflate(R.layout.campus_infos_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.title.text = items[position].title
            holder.desc.text = items[position].desc
            holder.desc.visible(items[position].desc.isNotEmpty())
            holder.itemView.setOnClickListener { onClick(items[position]) }
        }
    }

    companion object {
        private const val PAGE_NAME = "pageName"
        private const val PARENT_ID = "parentId"
        private const val NAME = "name"

        /** The page named pageName ("perks", "campusInfo", ...), opening the item titled name. */
        fun instance(pageName: String, name: String = ""): InfosFragment = InfosFragment().apply {
            arguments = Bundle().apply {
                putString(PAGE_NAME, pageName)
                putString(NAME, name)
            }
        }
    }
}
