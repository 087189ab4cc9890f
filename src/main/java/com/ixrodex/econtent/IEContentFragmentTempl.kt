/*
 * Provides a reusable screen showing a searchable, tag-filtered list, with subclasses supplying
 * the data source and the list adapter through two abstract properties. Once the view exists, the
 * search field writes a lowercased query into the view model's keyword, and the tag picker writes
 * the chosen tag id into selectedTag. Data flows back through live data: sourceTags decides
 * whether the picker button is shown, and display is handed to the adapter. The title bar appears
 * only when the arguments carry a true SHOW_ECONTENT_TITLE flag.
 */
package com.ixrodex.econtent

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.econtent.adapter.IEAdapterStrategy
import com.ixrodex.econtent.source.IEVMStrategy
import com.ixrodex.widget.CButton
import com.ixrodex.widget.DividerItemDecoration
import com.ixrodex.widget.wheel.selector.CXPickerSelector
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.get_
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.ext.enableClearBtn
import com.melvetix.widget.title.TitleBar
import me.yokeyword.fragmentation.SupportHelper
import java.util.Locale

abstract class IEContentFragmentTempl<E> : BasicFragment() {
    companion object {
        /**
         * Argument key read in onViewCreated; missing arguments or a missing key both leave the
         * title bar hidden.
         */
        const val SHOW_ECONTENT_TITLE = "SHOW_ECONTENT_TITLE"
    }

    abstract val viewModel: IEVMStrategy<E>

    abstract val adapter: IEAdapterStrategy<E>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_econtent,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isShowTitle = arguments?.getBoolean(SHOW_ECONTENT_TITLE) ?: false

        requireView().findViewById<TitleBar>(R.id.title_bar).visible(isShowTitle)
        // Read once into a local so every listener and observer below captures the same instance
        // instead of reading the property again.
        val viewModel = viewModel

        view.findViewById<View>(R.id.econtent_refresh_tips).visible(AppConfig.IS_SHOW_REFRESH_TIPS)

        view.findViewById<EditText>(R.id.econtent_search_input).enableClearBtn(requireView().findViewById(R.id.btn_clear_text))
        view.findViewById<EditText>(R.id.econtent_search_input).apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        SupportHelper.hideSoftInput(this@apply)
                        // The query is lowercased with the default locale, so "Books" becomes
                        // "books". Returning false leaves the editor action to default handling as
                        // well.
                        viewModel.keyword.value = view.findViewById<EditText>(R.id.econtent_search_input).text.toString().lowercase(Locale.getDefault())
                    }
                    return false
                }
            })
        }

        val adapter = adapter
        view.findViewById<RecyclerView>(R.id.econtent_container).apply {
            layoutManager = LinearLayoutManager(this@IEContentFragmentTempl.context)
            addItemDecoration(DividerItemDecoration(this@IEContentFragmentTempl.context))
            this.adapter = adapter
        }
        viewModel.sourceTags.observe(viewLifecycleOwner) {
            // The button hides when no tag other than the all-tags entry exists; for example, a
            // list holding only that entry hides it, while adding one real tag shows it.
            view.findViewById<CButton>(R.id.econtent_tags_selector).gone(it.filter { tag -> tag != viewModel.allTagsEntity }.isEmpty())
        }
        view.findViewById<CButton>(R.id.econtent_tags_selector).onClick {
            // If tags have not arrived yet, the picker opens with an empty list.
            val items = viewModel.sourceTags.value ?: ArrayList()
            // The picker pre-selects whichever item's id equals this value, captured when the
            // button is clicked.
            val selectedTag = viewModel.selectedTag.get_()
            CXPickerSelector((basicActivity as AppCompatActivity))
                .items(items) {
                    it.tag
                }.selectedIf {
                    selectedTag == it.id
                }.onItemChanged {
                    view.findViewById<CButton>(R.id.econtent_tags_selector).text = it.tag
                }.onItemSelected {
                    // Picking the all-tags entry restores the button's default label rather than
                    // showing that entry's own tag text.
                    if (viewModel.allTagsEntity == it) {
                        view.findViewById<CButton>(R.id.econtent_tags_selector).text = view.string(R.string.econtent_tags_selector)
                    } else {
                        view.findViewById<CButton>(R.id.econtent_tags_selector).text = it.tag
                    }
                    // Setting the id triggers the view model's filtering; display then emits the
                    // new list.
                    viewModel.selectedTag.value = it.id
                }.show()
        }
        viewModel.display.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's contents with the latest filtered list.
            adapter.setData(it)
        }
    }
}
