/*
 * Fills the shared e-content screen template with briefcase data: BriefcaseVM supplies the items
 * and their pages, and each item's button removes it through the view model. Pull-to-refresh
 * reloads page one and load-more asks for the next page, each ending the layout's spinner with its
 * outcome and whether more pages remain. The template's go button is hidden here, while
 * download-all asks for the zip behind a loading dialog.
 */
package com.ixrodex.econtent

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ixrodex.R
import com.ixrodex.econtent.adapter.BriefcaseAdapter
import com.ixrodex.econtent.adapter.IEAdapterStrategy
import com.ixrodex.econtent.entities.BriefcaseEntity
import com.ixrodex.econtent.source.BriefcaseVM
import com.ixrodex.econtent.source.IEVMStrategy
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The user's briefcase: the e-content he kept, searchable, each removable; "download all" asks
 * the server for one zip of them all.
 */
class BriefcaseFragment : IEContentFragmentTempl<BriefcaseEntity>() {

    companion object {
        /** Tells a host that shows its own title which title this screen has. */
        var legacyVisible: (title: String) -> Unit = {}

        fun instance(showTitle: Boolean = false): BriefcaseFragment = BriefcaseFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_ECONTENT_TITLE, showTitle) }
        }
    }

    private val vm: BriefcaseVM by lazy { BriefcaseVM() }

    override val viewModel: IEVMStrategy<BriefcaseEntity>
        get() = vm

    override val adapter: IEAdapterStrategy<BriefcaseEntity> by lazy {
        object : BriefcaseAdapter("") {
            override fun onClickBriefcase(view: View, entity: BriefcaseEntity, position: Int) {
                // On success the view model drops the item from its list and reports an empty
                // message, so only failures show a toast.
                vm.remove(requireContext(), entity) { ok, message ->
                    if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.econtent_btn_go).visibility = View.GONE
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.econtent_refresh_layout)
        refresh.setOnRefreshListener { load(true) }
        refresh.setOnLoadMoreListener { load(false) }
        view.findViewById<View>(R.id.econtent_download_all).onClick {
            showLoading()
            // closeLoading runs on every outcome; on success the message is the server's text
            // about the zip, so it is shown for longer.
            vm.zip(requireContext()) { _, message ->
                closeLoading()
                if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
        load(true)
    }

    private fun load(refresh: Boolean) {
        vm.load(refresh) { ok, hasMore ->
            val layout = view?.findViewById<SmartRefreshLayout>(R.id.econtent_refresh_layout) ?: return@load
            if (refresh) layout.finishRefresh(ok) else layout.finishLoadMore(ok)
            // Once hasMore is false the layout stops offering load-more, until a refresh clears it
            // again.
            layout.setNoMoreData(!hasMore)
            if (!ok) Toast.makeText(requireContext(), R.string.network_connectivity_issues, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        legacyVisible(requireContext().string(R.string.econtent_briefcase))
    }
}
