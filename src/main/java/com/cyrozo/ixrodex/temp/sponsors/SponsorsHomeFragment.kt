/*
 * Lists the sponsor groups one row each, and tapping a row opens SponsorsDetailFragment for that
 * group. The view model is created with the fragment and reused across its views, while a new
 * adapter is made for each view. notifySponsorsHomeAdapter copies a group list into that adapter.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBinding
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBinding
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.melvetix.common.base.BasicFragment

/**
 * The sponsor groups of the meeting (levels, innovation zone); a group opens its sponsors.
 */
class SponsorsHomeFragment : BasicFragment() {

    private lateinit var binding: SponsorsHomePageBinding
    /**
     * Created with the fragment, so it outlives view recreation. onDestroyView only cancels its
     * request.
     */
    private val vm = SponsorsHomeVM()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SponsorsHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sponsorsRecycler.layoutManager = LinearLayoutManager(context)
        // The group's id becomes the detail page's filter, and its name becomes that page's title
        // argument.
        binding.sponsorsRecycler.setIAdapter(HomeAdapter { group ->
            start(SponsorsDetailFragment.newInstance(group.id, group.name))
        })
        vm.onError = { Toast.makeText(context, R.string.network_connectivity_issues, Toast.LENGTH_SHORT).show() }
        binding.vm = vm
        // Each new view reloads the groups from the server.
        vm.refreshSponsors()
    }

    override fun onDestroyView() {
        vm.clear()
        super.onDestroyView()
    }

    private class HomeAdapter(val onClick: (SponsorsEntity) -> Unit) : RecyclerView.Adapter<HomeHolder>() {
        val groups = arrayListOf<SponsorsEntity>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HomeHolder(SponsorsHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: HomeHolder, position: Int) {
            val group = groups[position]
            holder.binding.setDescription(group.name)
            // The lambda captures this position's group, so a recycled holder opens the group it
            // currently shows.
            holder.binding.setOnItemClickListener { onClick(group) }
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = groups.size
    }

    private class HomeHolder(val binding: SponsorsHomeItemBinding) : IViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun newInstance() = SponsorsHomeFragment().apply { arguments = Bundle() }

        /** Shows the groups in the page's list. */
        @JvmStatic
        fun notifySponsorsHomeAdapter(view: IRecyclerView, groups: ArrayList<SponsorsEntity>?) {
            // Does nothing if the list holds another kind of adapter.
            val adapter = view.getIAdapter() as? HomeAdapter ?: return
            adapter.groups.clear()
            // A null list leaves the page empty.
            if (groups != null) adapter.groups.addAll(groups)
            adapter.notifyDataSetChanged()
        }
    }
}
