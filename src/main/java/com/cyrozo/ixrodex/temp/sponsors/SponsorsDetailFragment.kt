/*
 * Lists sponsors under their group names and is created through newInstance with a group id and a
 * title in its arguments. On view creation it builds a SponsorsDetailVM for that id, attaches a
 * DetailAdapter, hands the view model to the layout binding and starts a load.
 * notifySponsorsDetailAdapter fills the adapter with one String row per group, followed by that
 * group's sponsors. The adapter tells header rows from sponsor rows only by their type. Links open
 * through SimpleRouter, and booths open through MeridianActivity.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBinding
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBinding
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBinding
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment
import valronor.ui.MeridianActivity

/**
 * The sponsors of one group (of all groups when the id is empty), each group under its name:
 * the logo opens the sponsor's site, "go" shows its booth on the map, the action button follows
 * the sponsor's action link.
 */
class SponsorsDetailFragment : BasicFragment() {

    private lateinit var binding: SponsorsDetailPageBinding
    private lateinit var vm: SponsorsDetailVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SponsorsDetailPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id argument becomes empty, which SponsorsDetailVM treats as every group.
        vm = SponsorsDetailVM(arguments?.getString(ID) ?: "")
        binding.sponsorsRecycler.layoutManager = LinearLayoutManager(context)
        // The adapter is set before any data arrives. notifySponsorsDetailAdapter finds it through
        // getIAdapter and does nothing if it is missing or of another type.
        binding.sponsorsRecycler.setIAdapter(DetailAdapter())
        // The failure's Throwable is dropped, and only a short toast is shown.
        vm.onError = { Toast.makeText(context, R.string.network_connectivity_issues, Toast.LENGTH_SHORT).show() }
        // The view model is bound before the load starts, so the layout already observes the
        // fields the response will fill.
        binding.vm = vm
        vm.refreshSponsors()
    }

    override fun onDestroyView() {
        // Disposing here stops a pending request from delivering into a view that is gone. The
        // next view builds a fresh view model.
        vm.clear()
        super.onDestroyView()
    }

    fun getTitle(): String = arguments?.getString(TITLE) ?: ""

    /** Rows: a group's name (String) followed by its sponsors. */
    private class DetailAdapter : RecyclerView.Adapter<IViewHolder>() {
        /**
         * This is a mixed list: String entries are group names and SponsorItemEntity entries are
         * sponsors, kept in display order.
         */
        val rows = arrayListOf<Any>()

        /**
         * A row's type depends only on whether it is a String, so sponsor rows must never be
         * Strings.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is String) HEADER else ITEM

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == HEADER) HeaderHolder(SponsorsDetailHeaderBinding.inflate(inflater, parent, false))
            else ItemHolder(SponsorsDetailItemBinding.inflate(inflater, parent, false))
        }

        /**
         * Listeners are replaced on every bind and capture this row's sponsor, so a recycled
         * holder never acts on the row it showed before.
         */
        override fun onBindViewHolder(holder: IViewHolder, position: Int) {
            val row = rows[position]
            if (holder is HeaderHolder) {
                holder.binding.setHeader(row as String)
                holder.binding.executePendingBindings()
            } else if (holder is ItemHolder) {
                val sponsor = row as SponsorItemEntity
                val context = holder.itemView.context
                holder.binding.setEntity(sponsor)
                holder.binding.sponsorsLogo.setOnClickListener {
                    // An empty logoLink makes the tap do nothing.
                    if (!TextUtils.isEmpty(sponsor.logoLink)) SimpleRouter.analysisUrl(context, sponsor.logoLink)
                }
                holder.binding.btnGo.setOnClickListener {
                    // The part of roomId before the first underscore goes first and the whole id
                    // second: "B2_114" gives "B2" and "B2_114". With no underscore,
                    // substringBefore returns the whole id for both.
                    MeridianActivity.startActivity(context, sponsor.roomId.substringBefore("_"), sponsor.roomId, null, null)
                }
                // The label is always shown, even when action is empty and a tap would do nothing.
                holder.binding.btnViewAgenda.text = sponsor.actionName
                holder.binding.btnViewAgenda.setOnClickListener {
                    if (!TextUtils.isEmpty(sponsor.action)) SimpleRouter.analysisUrl(context, sponsor.action, sponsor.actionName)
                }
                holder.binding.executePendingBindings()
            }
        }

        override fun getItemCount() = rows.size
    }

    private class HeaderHolder(val binding: SponsorsDetailHeaderBinding) : IViewHolder(binding.root)
    private class ItemHolder(val binding: SponsorsDetailItemBinding) : IViewHolder(binding.root)

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        /**
         * These are the two view types that getItemViewType returns and onCreateViewHolder
         * inflates.
         */
        private const val HEADER = 0
        private const val ITEM = 1

        @JvmStatic
        fun newInstance(id: String, title: String) = SponsorsDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ID, id)
                putString(TITLE, title)
            }
        }

        /** Shows the groups, each name followed by its sponsors. */
        @JvmStatic
        fun notifySponsorsDetailAdapter(view: IRecyclerView, groups: ArrayList<SponsorsEntity>?) {
            val adapter = view.getIAdapter() as? DetailAdapter ?: return
            // Rows are rebuilt whole. Group A with two sponsors and group B with one give A, s1,
            // s2, B, s3, and a null list leaves the rows empty.
            adapter.rows.clear()
            groups?.forEach { group ->
                adapter.rows.add(group.name)
                adapter.rows.addAll(group.sponsors)
            }
            // Every row is redrawn because the list was replaced rather than edited.
            adapter.notifyDataSetChanged()
        }
    }
}
