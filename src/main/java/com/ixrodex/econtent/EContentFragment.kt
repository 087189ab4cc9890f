/*
 * Fills the shared e-content template with the meeting's items from EContentVM, with
 * pull-to-refresh only and no paging. Each item's briefcase button either adds the item or, for
 * one already added, opens the briefcase screen, passing on the showTitle argument so both screens
 * handle the title the same way. A successful add marks the item in place and redraws the list
 * instead of loading it again. The go button also opens the briefcase, while the template's
 * download-all is hidden here.
 */
package com.ixrodex.econtent

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ixrodex.R
import com.ixrodex.econtent.adapter.EContentAdapter
import com.ixrodex.econtent.adapter.IEAdapterStrategy
import com.ixrodex.econtent.entities.EContentEntity
import com.ixrodex.econtent.source.EContentVM
import com.ixrodex.econtent.source.IEVMStrategy
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The meeting's e-content: search, filter by tag, view or download, share, and add to the
 * briefcase (the briefcase button opens the briefcase).
 */
class EContentFragment : IEContentFragmentTempl<EContentEntity>() {

    companion object {
        /** Tells a host that shows its own title which title this screen has. */
        var legacyVisible: (title: String) -> Unit = {}

        fun instance(showTitle: Boolean = false): EContentFragment = EContentFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_ECONTENT_TITLE, showTitle) }
        }
    }

    private val vm: EContentVM by lazy { EContentVM() }

    override val viewModel: IEVMStrategy<EContentEntity>
        get() = vm

    override val adapter: IEAdapterStrategy<EContentEntity> by lazy {
        object : EContentAdapter("") {
            override fun onClickBriefcase(view: View, entity: EContentEntity) {
                // In the briefcase already: the button leads to it.
                if (entity.isBriefcase == "true") {
                    start(BriefcaseFragment.instance(arguments?.getBoolean(SHOW_ECONTENT_TITLE) ?: false))
                    return
                }
                // isBriefcase is a string flag, so anything other than exactly "true", null or
                // "false" included, sends the add request.
                vm.addBriefcase(requireContext(), entity.id) { ok, status ->
                    if (ok) {
                        // Changing the entity in place and redrawing shows the new button state
                        // without another request; a failed add leaves the item as it was.
                        entity.isBriefcase = "true"
                        notifyDataSetChanged()
                    }
                    if (status.isNotEmpty()) Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.econtent_download_all).visibility = View.GONE
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.econtent_refresh_layout)
        // Load-more is off because this list has no pages; only pull-to-refresh reloads it.
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener { load(true) }
        view.findViewById<CButton>(R.id.econtent_btn_go).onClick {
            start(BriefcaseFragment.instance(arguments?.getBoolean(SHOW_ECONTENT_TITLE) ?: false))
        }
        // The first load passes refresh as false and pull-to-refresh passes true; both show the
        // loading dialog.
        load(false)
    }

    private fun load(refresh: Boolean) {
        showLoading()
        // Each outcome closes the loading dialog and ends the spinner with its result; the view
        // lookup allows null because the reply may come after the view is gone.
        vm.getEContent(refresh, {
            closeLoading()
            view?.findViewById<SmartRefreshLayout>(R.id.econtent_refresh_layout)?.finishRefresh(true)
        }, {
            closeLoading()
            view?.findViewById<SmartRefreshLayout>(R.id.econtent_refresh_layout)?.finishRefresh(false)
            Toast.makeText(requireContext(), R.string.network_connectivity_issues, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        legacyVisible(requireContext().string(R.string.econtent))
    }
}
