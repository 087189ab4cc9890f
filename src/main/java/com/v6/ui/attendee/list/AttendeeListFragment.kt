/*
 * Binds one AttendeesVm to the people list page. The mode arrives as an enum name in the arguments
 * and is applied in onCreate. Search, Go and the pickers write the view model's keyword and
 * indices, then ask it to reload from the first page. Loading starts when the view is created, and
 * the subscriptions end when the fragment is destroyed.
 */
package com.v6.ui.attendee.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrozo.ixrodex.databinding.AttendeeListPageBinding
import com.melvetix.common.base.BasicFragment

/**
 * One people list (attendee_list_page) over an AttendeesVm: search field and Go, company and tag
 * pickers, the rows.
 */
class AttendeeListFragment : BasicFragment() {

    lateinit var vm: AttendeesVm
    private var binding: AttendeeListPageBinding? = null

    companion object {
        private const val KEY_MODE = "ATTENDEES_MODE"

        fun newInstance(mode: AttendeesVm.ListMode) = AttendeeListFragment().apply {
            arguments = Bundle().apply { putString(KEY_MODE, mode.name) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment. The default factory can build it because
        // AttendeesVm's constructor has a default mode.
        vm = ViewModelProvider(this).get(AttendeesVm::class.java)
        // Without arguments the view model keeps its own mode, All by default.
        arguments?.getString(KEY_MODE)?.let { vm.mode = AttendeesVm.ListMode.valueOf(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AttendeeListPageBinding.inflate(inflater, container, false)
        binding = b
        b.lifecycleOwner = viewLifecycleOwner
        b.iRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.iRecyclerView.setIAdapter(AttendeesAdapter(vm))
        b.vm = vm
        b.btnGo.setOnClickListener { search() }
        // Returns true only for the search key, which consumes it; other editor actions keep their
        // default handling.
        b.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        b.selCompany.setOnClickListener { pick(vm.companies.value) { vm.selCompaniesIndex.value = it } }
        b.selTag.setOnClickListener { pick(vm.tags.value) { vm.selTagIndex.value = it } }
        b.recruiterDiv.visibility = View.GONE
        b.visibleDiv.visibility = View.GONE
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so search() sets an empty keyword once the view is
        // gone.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        vm.unSubscribe()
    }

    fun search() {
        vm.keyword.value = binding?.editSearch?.text?.toString()?.trim() ?: ""
        vm.onRefreshAttendeeList()
    }

    /** Shows the list in another mode. */
    fun reset(mode: AttendeesVm.ListMode) {
        vm.reset(mode)
    }

    private fun pick(values: Array<String>?, onPick: (Int) -> Unit) {
        // One entry or none means only the "All" choice exists, so no dialog opens.
        if (values == null || values.size <= 1) return
        AlertDialog.Builder(requireContext()).setItems(values) { _, which ->
            onPick(which)
            // Each pick reloads from the first page with the new filter.
            vm.onRefreshAttendeeList()
        }.show()
    }
}
