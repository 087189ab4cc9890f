/*
 * Binds each node of a RecyclerView tree to a layout holding a single text button. The binder
 * supplies the layout id and creates the holder, and bindView passes each node to the holder's
 * onBind. onBind sets the button label when the node content is one of five selector types, and
 * always sets the button's selected state from whether the node is expanded. toggle updates only
 * that selected state, so callers can reflect an expand or collapse without rebinding.
 */
package com.ixrodex.map.search

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewBinder

class MRSearchSelectorItemBinder : TreeViewBinder<MRSearchSelectorItemBinder.SearchHeaderItemHolder>() {

    override fun provideViewHolder(itemView: View): SearchHeaderItemHolder {
        return SearchHeaderItemHolder(itemView)
    }

    override fun bindView(holder: SearchHeaderItemHolder, position: Int, node: TreeNode<*>) = holder.onBind(node)

    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button

    inner class SearchHeaderItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(node: TreeNode<*>) {
            // Each type check below is independent; content of none of these five types leaves the
            // label unchanged here.
            val type = node.content
            if (type is MRSearchSelectorBuildingGroup) {
                val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
                textButton.text = type.name
            }
            if (type is MRSearchSelectorBuildingType) {
                val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
                textButton.text = type.name
            }
            if (type is MRSearchSelectorDepartmentType) {
                val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
                textButton.text = type.name
            }
            if (type is MRSearchSelectorFloorType) {
                val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
                textButton.text = type.name
            }
            if (type is MRSearchSelectorPlacemarkType) {
                val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
                textButton.text = type.name
            }
            // Runs for every node whatever its content, so an expanded node always shows a
            // selected button.
            val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
            textButton.isSelected = node.isExpand
        }

        /**
         * Changes only the selected state; the label set by onBind stays as it is.
         */
        fun toggle(isExpand: Boolean) {
            val textButton: TextView = view.findViewById(R.id.map_search_selector_button)
            textButton.isSelected = isExpand
        }
    }
}
