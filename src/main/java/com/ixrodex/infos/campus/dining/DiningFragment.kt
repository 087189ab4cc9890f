/*
 * Fetches the dining page from InfoApi when the view is created and again on every pull of the
 * root refresh layout, then renders it. The shared header template gets the page's images and
 * texts, and the list gets a fresh adapter over the restaurants. Each restaurant row's menu button
 * starts DiningDetailFragment with that row's entity.
 */
package com.ixrodex.infos.campus.dining

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.databinding.InfoDiningFragmentBinding
import com.ixrodex.databinding.InfoDiningRestaurantsItemBinding
import com.ixrodex.infos.source.entities.dining.DiningEntity
import com.ixrodex.infos.source.entities.dining.RestaurantsEntity
import com.ixrodex.infos.source.remote.InfoApi
import com.ixrodex.main.source.meetings.entities.dinningTitle
import com.ixrodex.templates.TemplatesHeaderAdapter
import com.ixrodex.utils.ext.setTextOrGone
import com.melvetix.common.base.BasicFragment
import com.melvetix.ext.load
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The campus' dining page: its header and its restaurants with their hours; a restaurant's menu
 * button opens its menu (DiningDetailFragment).
 */
class DiningFragment : BasicFragment() {

    private lateinit var mBind: InfoDiningFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBind = InfoDiningFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind.infoDiningList.layoutManager = LinearLayoutManager(context)
        (mBind.root as SmartRefreshLayout).setOnRefreshListener { load(false) }
        // Only this first load shows the loading dialog; a pull calls load(false) and relies on
        // the refresh layout's own indicator.
        load(true)
    }

    private fun load(firstTime: Boolean) {
        // doFinally runs on success and on error alike, closing the dialog and ending the pull.
        // AutoDispose disposes the request at the matching end of the fragment's lifecycle. A
        // failed request is only printed and leaves what was shown before.
        InfoApi().dinings()
            .doOnSubscribe { if (firstTime) showLoading(false) }
            .doFinally { closeLoading(); (mBind.root as SmartRefreshLayout).finishRefresh() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ render(it.data) }, { it.printStackTrace() })
    }

    private fun render(entity: DiningEntity) {
        mBind.data = entity
        // An empty title from the server falls back to dinningTitle().
        TemplatesHeaderAdapter(mBind.templatesDiningHeader.root).bind(entity.bg, entity.icon, entity.title.ifEmpty { dinningTitle() }, entity.desc)
        // Each load replaces the whole adapter, so the list always shows only the latest
        // restaurants.
        mBind.infoDiningList.adapter = RestaurantsAdapter(entity.restaurants)
    }

    /**
     * Inner, so a row's click can call the fragment's start.
     */
    private inner class RestaurantsAdapter(val items: List<RestaurantsEntity>) : RecyclerView.Adapter<RestaurantsAdapter.VH>() {
        inner class VH(val bind: InfoDiningRestaurantsItemBinding) : RecyclerView.ViewHolder(bind.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(InfoDiningRestaurantsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.bind.entity = item
            holder.bind.infoRestaurantLogo.load(item.restaurantLogo)
            holder.bind.infoRestaurantDesc.setTextOrGone(item.restaurantDetailDesc)
            holder.bind.infoRestaurantTime.text = "${item.restaurantOpenDate}\n${item.restaurantOpenTime}"
            holder.bind.infoRestaurantMenu.setOnClickListener { start(DiningDetailFragment.instance(item)) }
            // Applies the bound entity now instead of at the next frame, so the row is measured
            // with its values in place.
            holder.bind.executePendingBindings()
        }
    }
}
