/*
 * Builds a dropdown popup that filters and searches the agenda, and writes the user's choices back
 * into the AgendaVm it is given. The whole window is built once, during construction. It inflates
 * the layout, wires six tab-based tag groups and a two-column area grid to lists held in the vm,
 * and stores a refresh lambda in updateWindowInfo. Selections live as the selected flag on the
 * vm's items, so the popup and the vm share that state. Pressing go copies the selected ids into
 * the vm and then passes the typed text to the subclass's onSearchClick.
 */
package com.ixrodex.agenda

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import pellara.widget.utils.KeyboardUtil
import com.ixrodex.legacy.widget.MDGridRvDividerDecoration
import com.ixrodex.legacy.widget.TabLayoutAdapter
import com.ixrodex.legacy.widget.TagBtn
import com.ixrodex.widget.CButton
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.ext.string

/**
 * Subclasses supply onSearchClick. The context is used to inflate views and resolve strings, and
 * vm owns every list the filters read and write.
 */
abstract class AgendaSearchPopup(
    val context: Context,
    val vm: AgendaVm
) {

    /**
     * Each adapter binds one TabLayout to one vm list. They are assigned inside initWindow, which
     * runs from the searchPopup initializer, so all are set before the constructor returns.
     */
    lateinit var colorTagAdapter: TabLayoutAdapter<TagItemListItem>
    lateinit var levelTagAdapter: TabLayoutAdapter<LevelItem>
    lateinit var journeyTagAdapter: TabLayoutAdapter<JourneyItem>
    lateinit var contentTypeTagAdapter: TabLayoutAdapter<ContentTypeItem>
    lateinit var industryTagAdapter: TabLayoutAdapter<IndustryItem>
    lateinit var partnerTagAdapter: TabLayoutAdapter<PartnerItem>

    /**
     * Built eagerly at construction, so vm must already hold its item lists when the popup is
     * created. initWindow passes those lists to the adapters and the area grid.
     */
    val searchPopup: PopupWindow = initWindow()
    /**
     * This is lateinit with no initializer, so the lambda assigned during searchPopup's
     * initializer is not overwritten afterwards. Callers invoke it after the vm lists change,
     * since it is the only place group visibility is set.
     */
    lateinit var updateWindowInfo: () -> Unit

    fun showPopup(anchor: View) {
        if (Build.VERSION.SDK_INT >= 24) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            // The window height fills the space from the anchor's visible bottom edge to the
            // bottom of the display. For example, a 2000 px display with the anchor ending at 300
            // px gives 1700 px. Below API 24 the WRAP_CONTENT height set in initWindow is kept.
            val h = anchor.resources.displayMetrics.heightPixels - rect.bottom
            searchPopup.height = h
            searchPopup.showAsDropDown(anchor)
        } else {
            searchPopup.showAsDropDown(anchor)
        }
        searchPopup.showAsDropDown(anchor, Gravity.CENTER, 0, 0)
    }

    private fun initWindow(): PopupWindow {
        //加载布局文件
        val popUpView =
            LayoutInflater.from(context).inflate(R.layout.agenda_search_popup, null, false)

        // The keyboard search action submits only the typed text. Unlike the go button, it does
        // not recompute the selected ids in vm, so those keep whatever go last copied.
        popUpView.findViewById<EditText>(R.id.agenda_search_field).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick(v.text.toString())
                    searchPopup.dismiss()
                    KeyboardUtil.hideSoftKeyboard(context, v)
                }
                // Returning false leaves the editor action unconsumed, so the default handling for
                // it may still run.
                return false
            }

        })

        popUpView.findViewById<CButton>(R.id.btn_go).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each group keeps the ids of items whose selected flag is set, dropping blank
                // ids. For example, items a (selected), b (not selected) and c (selected) give [a,
                // c].
                vm.selectedTagId = vm.allTagItemList.filter { it.selected }.filter { !it.id.isBlank() }.map { it.id }
                vm.selectedLevelId = vm.allLevelItemList.filter { it.selected }.filter { !it.id.isBlank() }.map { it.id }
                vm.selectedJourneyId = vm.allJourneyItemList.filter { it.selected }.filter { !it.id.isBlank() }.map { it.id }
                vm.selectedContentTypeIds = vm.allContentTypeItemList.filter { it.selected }.filter { !it.id.isBlank() }.map { it.id }
                vm.selectedIndustryIds = vm.allIndustryItemList.filter { it.selected }.filter { !it.id.isBlank() }.map { it.id }
                vm.selectedPartnerIds = vm.allPartnerItemList.filter { it.selected }.filter { !it.id.isBlank() }.map { it.id }
                vm.selectedAreaIds = vm.allAreaItemList.filter { it.selected }.map { it.id }

                val text = popUpView.findViewById<EditText>(R.id.agenda_search_field)
                // The field is read before dismiss, because the dismiss listener clears its text.
                onSearchClick(text.text.toString())
                searchPopup.dismiss()
            }

        })

        // Every group layout reuses the child ids name and tab_Layout. Each lookup therefore goes
        // through the group view first to reach that group's own copy.
        popUpView.findViewById<View>(R.id.tag_group_track).findViewById<TextView>(R.id.name).text = context.string(R.string.agenda_filter_track)
        popUpView.findViewById<View>(R.id.tag_group_level).findViewById<TextView>(R.id.name).text = context.string(R.string.agenda_filter_level)
        popUpView.findViewById<View>(R.id.tag_group_journey).findViewById<TextView>(R.id.name).text = context.string(R.string.agenda_filter_journey)
        popUpView.findViewById<View>(R.id.tag_group_content_type).findViewById<TextView>(R.id.name).text = context.string(R.string.agenda_filter_content_type)
        popUpView.findViewById<View>(R.id.tag_group_industry).findViewById<TextView>(R.id.name).text = context.string(R.string.agenda_filter_industry)
        popUpView.findViewById<View>(R.id.tag_group_parter).findViewById<TextView>(R.id.name).text = context.string(R.string.agenda_filter_partner)

        colorTagAdapter = genTagGroupAdapter(popUpView.findViewById<View>(R.id.tag_group_track).findViewById<TabLayout>(R.id.tab_Layout), vm.allTagItemList)
        levelTagAdapter = genTagGroupAdapter(popUpView.findViewById<View>(R.id.tag_group_level).findViewById<TabLayout>(R.id.tab_Layout), vm.allLevelItemList)
        journeyTagAdapter = genTagGroupAdapter(popUpView.findViewById<View>(R.id.tag_group_journey).findViewById<TabLayout>(R.id.tab_Layout), vm.allJourneyItemList)
        // Content type is the only group built with multiple selection, so several of its items
        // can be selected at once.
        contentTypeTagAdapter = genTagGroupAdapter(popUpView.findViewById<View>(R.id.tag_group_content_type).findViewById<TabLayout>(R.id.tab_Layout), vm.allContentTypeItemList, true)
        industryTagAdapter = genTagGroupAdapter(popUpView.findViewById<View>(R.id.tag_group_industry).findViewById<TabLayout>(R.id.tab_Layout), vm.allIndustryItemList)
        partnerTagAdapter = genTagGroupAdapter(popUpView.findViewById<View>(R.id.tag_group_parter).findViewById<TabLayout>(R.id.tab_Layout), vm.allPartnerItemList)

        // The area grid reads vm.allAreaItemList directly at bind and count time, so it shows
        // whatever that list holds when it is laid out or notified.
        popUpView.findViewById<RecyclerView>(R.id.recyclerView).adapter = object : RecyclerView.Adapter<AreaViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
                return AreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agenda_interest, parent,false))
            }

            override fun getItemCount(): Int {
                return vm.allAreaItemList.size
            }

            override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
                holder.checkBox.isSelected = vm.allAreaItemList[position].selected
                holder.label.text = vm.allAreaItemList[position].areaOfInterest
                holder.itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        // The checkbox's selected state is toggled first and then copied to the
                        // item, keeping the cell and the vm flag in step.
                        holder.checkBox.isSelected = !holder.checkBox.isSelected
                        vm.allAreaItemList[position].selected = holder.checkBox.isSelected
                    }

                })
            }


        }
        // Two columns, with a divider decoration between cells.
        popUpView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 2)
        popUpView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(MDGridRvDividerDecoration(context))

        // Hides filter groups that offer no real choice and refreshes the area list
        updateWindowInfo = {
            if (vm.allAreaItemList.isEmpty()) {
                popUpView.findViewById<LinearLayout>(R.id.area_div).visibility = View.GONE
            } else {
                popUpView.findViewById<LinearLayout>(R.id.area_div).visibility = View.VISIBLE
            }

            if (vm.allTagItemList.size == 1) {
                popUpView.findViewById<View>(R.id.tag_group_track).visibility = View.GONE
            } else {
                popUpView.findViewById<View>(R.id.tag_group_track).visibility = View.VISIBLE
            }
            if (vm.allLevelItemList.size == 1) {
                popUpView.findViewById<View>(R.id.tag_group_level).visibility = View.GONE
            } else {
                popUpView.findViewById<View>(R.id.tag_group_level).visibility = View.VISIBLE
            }
            if (vm.allJourneyItemList.size == 1) {
                popUpView.findViewById<View>(R.id.tag_group_journey).visibility = View.GONE
            } else {
                popUpView.findViewById<View>(R.id.tag_group_journey).visibility = View.VISIBLE
            }
            if (vm.allContentTypeItemList.size == 0) {
                popUpView.findViewById<View>(R.id.tag_group_content_type).visibility = View.GONE
            } else {
                popUpView.findViewById<View>(R.id.tag_group_content_type).visibility = View.VISIBLE
            }
            if (vm.allIndustryItemList.size == 1) {
                popUpView.findViewById<View>(R.id.tag_group_industry).visibility = View.GONE
            } else {
                popUpView.findViewById<View>(R.id.tag_group_industry).visibility = View.VISIBLE
            }
            if (vm.allPartnerItemList.size == 1) {
                popUpView.findViewById<View>(R.id.tag_group_parter).visibility = View.GONE
            } else {
                popUpView.findViewById<View>(R.id.tag_group_parter).visibility = View.VISIBLE
            }
            val recyclerView = popUpView.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter?.notifyDataSetChanged()
        }


        // Focusable lets the search field take keyboard input, and outside touches dismiss the
        // window. The Animation_Dialog style animates showing and hiding.
        val popupWindow = PopupWindow(popUpView).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
            animationStyle = android.R.style.Animation_Dialog
            setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // Each dismiss empties the search text, whether it comes from search, go or an
                    // outside touch. The selected flags in vm are not reset, so prior choices
                    // reappear.
                    popUpView.findViewById<EditText>(R.id.agenda_search_field).setText("")
                }

            })
        }

        return popupWindow

    }

    // Without multiple selection, selecting a tab clears every other selection in the same data source
    private fun<T : TagItemListItem> genTagGroupAdapter(
        tabLayout: TabLayout,
        dataSource: MutableList<T>,
        multipleSelect: Boolean = false
    ): TabLayoutAdapter<T> = object : TabLayoutAdapter<T>(tabLayout, dataSource, multipleSelect) {

        override fun onCreateTabItem(
            newTab: TabLayout.Tab,
            data: T,
            index: Int
        ): TagBtn {
            // The base adapter creates the button, which is then bound to the item's text, color
            // and current selected flag. This way a reopened popup shows earlier choices.
            val btn = super.onCreateTabItem(newTab, data, index)
            btn.bindData(data.text(), data.color, data.selected)
            return btn
        }

        // Returns the index of the first selected item, or -1 when none is selected. With multiple
        // selection, only the first selected index is reported.
        override fun whichIsSelect(): Int {
            dataSource.forEachIndexed { index, item ->
                if (item.selected) {
                    return index
                }
            }
            return -1
        }

        override fun isTabSelect(index: Int): Boolean {
            // The index must lie within dataSource; it reads the item's flag directly.
            return dataSource[index].selected
        }

        // With multiple selection the item is toggled, as its button is. Otherwise the flag is
        // ignored and exactly this index is marked, so one item in the source is selected and
        // others cleared.
        override fun onSelected(index: Int, selected: Boolean) {
            if (multipleSelect) {
                dataSource[index].selected = !dataSource[index].selected
                return
            }
            dataSource.forEach { it.selected = false }
            dataSource[index].selected = true
        }
    }

    /**
     * Receives the raw field text, which may be empty. It is called after go has updated the vm
     * ids, or directly from the keyboard search action.
     */
    abstract fun onSearchClick(key: String)
}
