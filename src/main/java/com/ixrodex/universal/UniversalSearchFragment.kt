/*
 * A search screen that sends the typed keyword to UniversalSearchVM and draws what it publishes.
 * The editor's search action, the clear button and a keyword argument from newInstance all go
 * through search. The view model's searching flag drives the loading indicator, and its result map
 * goes to UniversalSearchAdapter. The empty message depends on the rows the adapter built, so it
 * is set after setData.
 */
package com.ixrodex.universal

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.databinding.UniversalSearchFragmentBinding
import com.ixrodex.universal.binder.HeaderData
import com.ixrodex.universal.binder.UniversalSearchAdapter
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible

/**
 * Search over people, rooms, desks, news, amenities and notifications: the keyword is searched
 * when the keyboard's search key is pressed; each kind shows a page with a load-more row.
 */
class UniversalSearchFragment : BasicFragment() {

    private lateinit var binding: UniversalSearchFragmentBinding
    lateinit var mVM: UniversalSearchVM
        private set
    private lateinit var mAdapter: UniversalSearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UniversalSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its results survive a configuration
        // change of the view.
        mVM = ViewModelProvider(this).get(UniversalSearchVM::class.java)
        mAdapter = UniversalSearchAdapter(requireContext(), mVM)
        binding.universalSearchResult.layoutManager = LinearLayoutManager(requireContext())
        binding.universalSearchResult.adapter = mAdapter
        // Both pull gestures of the refresh layout are turned off.
        binding.universalSearchResultRefresh.setEnableRefresh(false)
        binding.universalSearchResultRefresh.setEnableLoadMore(false)
        binding.universalSearchResultEmpty.visible(false)

        // event is null for a plain IME action, hence the safe call. Returning true consumes the
        // action so the keyboard does nothing more with it.
        binding.universalSearchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(v.text.toString())
                true
            } else false
        }
        binding.btnClearText.onClick {
            binding.universalSearchEdit.setText("")
            // A blank keyword makes the view model publish an empty map, which clears the list.
            search("")
        }

        mVM.searching.observe(viewLifecycleOwner) {
            if (it) showLoading() else closeLoading()
        }
        mVM.result.observe(viewLifecycleOwner) { result ->
            mAdapter.setData(result)
            // An empty result for a keyword says so (rooms and desks show their header even when
            // empty); a blank keyword shows nothing.
            binding.universalSearchResultEmpty.visible(mVM.keyword.isNotEmpty() && mAdapter.mEntities.all { it is HeaderData })
        }
        // A null or blank argument starts no search. The field is filled first so it shows the
        // word that was searched.
        arguments?.getString(KEYWORD)?.takeIf { it.isNotBlank() }?.let {
            binding.universalSearchEdit.setText(it)
            search(it)
        }
    }

    fun search(keyword: String) {
        mVM.search(keyword)
    }

    companion object {
        const val KEYWORD = "keyword"

        /**
         * A null keyword is stored as null, so onViewCreated starts no search.
         */
        fun newInstance(keyword: String? = null): UniversalSearchFragment = UniversalSearchFragment().apply {
            arguments = Bundle().apply { putString(KEYWORD, keyword) }
        }
    }
}
