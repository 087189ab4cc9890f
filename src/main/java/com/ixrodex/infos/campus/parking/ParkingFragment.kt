/*
 * Loads the parking page from InfoApi's frogParkingPage when the view is created and on each pull
 * of infoCampusRefresh, then renders it. The page shows the header template, an optional second
 * title, one list row per lot, and the parking map. The map hides when it has no image. Its label
 * is tied to the presence of an action, and a click on the label hands that action and its name to
 * SimpleRouter.
 */
package com.ixrodex.infos.campus.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.CampusParkingFragmentBinding
import com.ixrodex.databinding.CampusParkingItemBinding
import com.ixrodex.infos.source.entities.info.ParkingInfoEntity
import com.ixrodex.infos.source.entities.info.StructureInfo
import com.ixrodex.infos.source.remote.InfoApi
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.templates.TemplatesHeaderAdapter
import com.ixrodex.utils.ext.setTextOrGone
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.ext.load
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The campus' parking page: its header, each lot with its free spaces (as the server counts
 * them), and the parking map, whose label opens the page's parking link.
 */
class ParkingFragment : BasicFragment() {

    private lateinit var mBind: CampusParkingFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBind = CampusParkingFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind.infoCampusList.layoutManager = LinearLayoutManager(context)
        // Pull-to-refresh only; the lot list is not paged.
        mBind.infoCampusRefresh.setEnableLoadMore(false)
        mBind.infoCampusRefresh.setOnRefreshListener { load(false) }
        // Only this first load shows the loading dialog.
        load(true)
    }

    private fun load(firstTime: Boolean) {
        // doFinally closes the dialog and ends the pull on success or on error. Errors are only
        // printed, so a failed refresh keeps the page as it was. AutoDispose ends the request with
        // the fragment's lifecycle.
        InfoApi().frogParkingPage()
            .doOnSubscribe { if (firstTime) showLoading(false) }
            .doFinally { closeLoading(); mBind.infoCampusRefresh.finishRefresh() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ render(it) }, { it.printStackTrace() })
    }

    private fun render(page: ParkingInfoEntity) {
        TemplatesHeaderAdapter(mBind.templatesInfosHeader.root).bind(page.backgroundImage, page.icon, page.title, page.description)
        mBind.secondTitle.setTextOrGone(page.secondTitle)
        mBind.infoCampusList.adapter = LotsAdapter(page.data)
        // parking may be null; the map image then hides, since null?.mapImage.isNullOrEmpty() is
        // true.
        val parking = page.parking
        mBind.infoCampusImage.load(parking?.mapImage)
        mBind.infoCampusImage.gone(parking?.mapImage.isNullOrEmpty())
        mBind.infoCampusImageLabel.setTextOrGone(parking?.actionName, !parking?.action.isNullOrEmpty())
        // The click uses the parking value captured by this render.
        mBind.infoCampusImageLabel.setOnClickListener { SimpleRouter.analysisUrl(requireContext(), parking?.action, parking?.actionName) }
    }

    /**
     * Nested, not inner: the rows need nothing from the fragment.
     */
    private class LotsAdapter(val lots: List<StructureInfo>) : RecyclerView.Adapter<LotsAdapter.VH>() {
        class VH(val bind: CampusParkingItemBinding) : RecyclerView.ViewHolder(bind.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(CampusParkingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = lots.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            // The row text is the format string campus_parking_free, filled with the lot's name
            // and its strNumber as the server sends them.
            holder.bind.campusParkingItemTitle.text =
                holder.itemView.context.getString(R.string.campus_parking_free, lots[position].name, lots[position].strNumber)
        }
    }
}
