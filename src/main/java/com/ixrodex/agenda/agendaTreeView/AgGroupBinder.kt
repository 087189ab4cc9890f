/*
 * Binds an agenda group tree node to the agenda_item_group layout. provideViewHolder wraps the
 * view in a data binding, and bindView then fills it for each node: it draws the tag color block,
 * turns the expand arrow to match the node, and shows or hides parts by the isSessions and
 * selectedMyAgenda flags of the shared AgendaVm. The ViewHolder turns the arrow through
 * ObjectAnimator.
 */
package com.ixrodex.agenda.agendaTreeView

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.ixrodex.R
import com.ixrodex.agenda.AgendaVm
import com.ixrodex.databinding.AgendaItemGroupBinding
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewBinder
import com.melvetix.common.bindCycleImageLocal

class AgGroupBinder(val vm: AgendaVm) :
    TreeViewBinder<AgGroupBinder.ViewHolder>() {

    class ViewHolder(val binding: AgendaItemGroupBinding) : IViewHolder(binding.root) {
        /**
         * Turns the arrow from 180° back to 0°. The pivot is set again on every call from the
         * current measured size, so the turn stays centred on the arrow.
         */
        fun rotateDown(duration: Long = 320) {
            binding.arrow.pivotX = (binding.arrow.measuredWidth / 2).toFloat()
            binding.arrow.pivotY = (binding.arrow.measuredHeight / 2).toFloat()
            val animator = ObjectAnimator.ofFloat(binding.arrow, "rotation", 180f, 0f)
            animator.duration = duration
            animator.interpolator = AccelerateInterpolator()
            animator.start()
        }

        fun rotateUp(duration: Long = 320) {
            binding.arrow.pivotX = (binding.arrow.measuredWidth / 2).toFloat()
            binding.arrow.pivotY = (binding.arrow.measuredHeight / 2).toFloat()
            val animator = ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f, 180f)
            animator.duration = duration
            animator.interpolator = AccelerateInterpolator()
            animator.start()
        }
    }

    override fun provideViewHolder(itemView: View): ViewHolder {
        val binding = AgendaItemGroupBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun getLayoutId(): Int {
        return R.layout.agenda_item_group
    }

    override fun bindView(
        holder: ViewHolder,
        position: Int,
        node: TreeNode<*>
    ) {
        holder.binding.ag = node.content as AgGroup

        val ag = node.content as AgGroup

        val colorBlock = holder.binding.colorBlock
        createColorTag(colorBlock, ag.data.tagItemList)

        // Set the arrow state immediately, without animation
        if (node.isExpand)  {
            // Expanded nodes show the arrow at 180° and collapsed ones at 0°, so a reused holder
            // is reset to match its node in either case.
            holder.rotateUp(0)
        }else {
            holder.rotateDown(0)
        }

        // This only ever hides line and date; nothing here sets them back to VISIBLE.
        if (vm.isSessions){
            holder.binding.line.visibility = View.GONE
            holder.binding.date.visibility = View.GONE
        }

        // The check icon appears only on the user's own agenda while selectedMyAgenda is false,
        // and is hidden in every other case.
        if (ag.data.isMyAgenda && !vm.selectedMyAgenda) {
            holder.binding.idAdd.bindCycleImageLocal(R.drawable.icon_agenda_check)
            holder.binding.idAdd.visibility = View.VISIBLE
        } else holder.binding.idAdd.visibility = View.GONE
    }
}
