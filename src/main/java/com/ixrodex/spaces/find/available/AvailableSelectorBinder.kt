/*
 * Binds the selector tree's item layout. For each TreeNode it writes a label into the single
 * CButton, taken from whichever known content type matches. It also mirrors the node's expanded
 * state into the button's isReversal flag and sets 4dp start and end margins. SelectorAdapter
 * calls toggle on the holder when a node is toggled, which updates only isReversal without
 * rebinding.
 */
package com.ixrodex.spaces.find.available

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewBinder
import com.melvetix.common.ext.dimen

class AvailableSelectorBinder : TreeViewBinder<AvailableSelectorBinder.ItemHolder>() {

    override fun provideViewHolder(itemView: View): ItemHolder {
        return ItemHolder(itemView)
    }

    override fun bindView(
        holder: ItemHolder,
        position: Int,
        node: TreeNode<*>
    ) {
        holder.onBind(node)
    }

    override fun getLayoutId(): Int {
        return R.layout.spaces_find_fragment_selector_item
    }

    inner class ItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(node: TreeNode<*>) {
            // The casts are checked independently. Content that matches none of the five types
            // keeps the text from the view's previous binding, and FindBuildingType and
            // FindFloorType take their label from a nested field rather than name.
            val data = node.content
            (data as? FindBuildingOrFloorType)?.let {
                view.findViewById<CButton>(R.id.spaces_selector_item)
                    .text = it.name
            }
            (data as? FindBuildingType)?.let {
                view.findViewById<CButton>(R.id.spaces_selector_item)
                    .text = it.group.buildingName
            }
            (data as? FindClose2MeType)?.let {
                view.findViewById<CButton>(R.id.spaces_selector_item)
                    .text = it.name
            }

            (data as? FindOfficeType)?.let {
                view.findViewById<CButton>(R.id.spaces_selector_item)
                    .text = it.name
            }

            (data as? FindFloorType)?.let {
                view.findViewById<CButton>(R.id.spaces_selector_item)
                    .text = it.info.name
            }
            view.findViewById<CButton>(R.id.spaces_selector_item).isReversal = node.isExpand
            // Margins are reapplied on every bind, and the params are assigned back so the view
            // picks up the change.
            val params = view.findViewById<CButton>(R.id.spaces_selector_item)
                .layoutParams as FrameLayout.LayoutParams
            params.marginStart = view.context.dimen(R.dimen.dp_4)
            params.marginEnd = view.context.dimen(R.dimen.dp_4)
            view.findViewById<CButton>(R.id.spaces_selector_item).layoutParams = params
        }

        fun toggle(isExpand: Boolean) {
            view.findViewById<CButton>(R.id.spaces_selector_item).isReversal = isExpand
        }
    }
}
