/*
 * Binds agenda tree nodes to the agenda_item row. bindView casts each node's content to AgItem and
 * sets the timeline line, date and right-line visibility from the node's position and session
 * mode. It also shows a Full or Go badge, toggles the personal title and check mark, and styles
 * the swipe action as add or remove. Taps pass the item's data to three abstract callbacks. The
 * ViewHolder reads the current meeting's settings once to enable drag and start-swipe.
 */
package com.ixrodex.agenda.agendaTreeView

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.ixrodex.R
import com.ixrodex.agenda.AgendaVm
import com.ixrodex.agenda.AgendaVo
import com.ixrodex.databinding.AgendaItemBinding
import com.ixrodex.legacy.widget.itemtouch.Extension
import com.ixrodex.legacy.widget.itemtouch.ItemTouchHelperExtension
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewBinder
import com.melvetix.common.bindCycleImageLocal
import com.melvetix.common.ext.color
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible

abstract class AgItemBinder(val vm: AgendaVm,private val isAgenda: Boolean) :
    TreeViewBinder<AgItemBinder.ViewHolder>() {
    /**
     * Set on every bindView from the row's root view. updateActionBtn reads it, so calling that
     * before any bind throws an uninitialized-property error.
     */
    lateinit var context: Context
    override fun getLayoutId() = R.layout.agenda_item
    override fun provideViewHolder(itemView: View) =
        ViewHolder(AgendaItemBinding.bind(itemView))

    /**
     * Needs holder.binding.ag already set. It repeats the add/remove styling that bindView
     * applies, so the two blocks must stay in step. Here isAgenda comes from the caller, not the
     * constructor.
     */
    fun updateActionBtn(holder: ViewHolder, isAgenda: Boolean) {
        val ag = holder.binding.ag!!
        if (ag.data.isMyAgenda) {
            holder.binding.mActionContainer.setBackgroundColor(
                color(
                    holder.itemView.context,
                    R.color.agenda_btn_remove
                )
            )
            holder.binding.tvDelete.text = if (isAgenda) {
                context.getString(R.string.ag_remove_from_agenda)
            } else {
                context.getString(R.string.ag_remove_from_favorites)
            }
        } else {
            holder.binding.mActionContainer.setBackgroundColor(
                color(
                    holder.itemView.context,
                    R.color.agenda_btn_add
                )
            )
            holder.binding.tvDelete.text = if (isAgenda) {
                context.getString(R.string.ag_add_to_agenda)
            } else {
                context.getString(R.string.ag_add_to_favorites)
            }
        }
    }

    /**
     * Receives the holder along with the data, so an implementation can restyle that row after
     * changing membership.
     */
    abstract fun onUpdateAgendaClick(agenda: AgendaVo,holder: ViewHolder)
    abstract fun onGoBtnClick(data: AgendaVo)
    abstract fun onItemClick(data: AgendaVo)

    override fun bindView(holder: ViewHolder, position: Int, node: TreeNode<*>) {
        // Node content must be an AgItem; any other type throws ClassCastException.
        val ag = node.content as AgItem
        context = holder.binding.root.context

        val lineView = holder.binding.agendaRightLine
        lineView.visible()
        // The first matching branch wins: a non-root leaf, then the placeholder row whose name
        // matches the fixed text or the meeting's not-confirmed message, then every other row.
        when {
            node.isLeaf && !node.isRoot -> {
                if (vm.isSessions) {
                    holder.binding.line.visibility = View.GONE
                    holder.binding.date.visibility = View.GONE
                } else {
                    holder.binding.line.visibility = View.VISIBLE
                    holder.binding.date.visibility = View.INVISIBLE
                }
            }
            ag.data.name == "Agenda not yet finalized" || GlobalHelper.meeting?.agendaNoConfirmMsg == ag.data.name -> {
                holder.binding.line.visibility = View.INVISIBLE
                holder.binding.date.visibility = View.GONE
                holder.binding.agendaRightLine.visibility = View.GONE
            }
            else -> {
                // Both assignments are always overwritten by the if/else just below.
                holder.binding.line.visibility = View.INVISIBLE
                holder.binding.date.visibility = View.VISIBLE
                if (vm.isSessions){
                    holder.binding.line.visibility = View.GONE
                    holder.binding.date.visibility = View.GONE
                }else{
                    holder.binding.line.visibility = View.VISIBLE
                    holder.binding.date.visibility = View.VISIBLE
                    holder.binding.agendaRightLine.visibility = View.VISIBLE
                }
            }
        }
        // Must be set before any later updateActionBtn or getMovementFlags call, since both
        // dereference binding.ag with !!.
        holder.binding.ag = ag

        // Reset to visible because a recycled holder may still be hidden from an earlier no-room
        // bind.
        holder.binding.layoutArray.visible()
        // Full takes priority unless my-agenda is selected. For example, isFull true with
        // selectedMyAgenda false shows Full even with no roomId. With no roomId otherwise, the
        // badge and right line are hidden, overriding the right-line visibility chosen above.
        if (ag.data.isFull == true && !vm.selectedMyAgenda) {
            holder.binding.icon.setImageDrawable(context.getDrawable(R.drawable.agenda_is_full))
            holder.binding.label.text = "Full"
        } else {
            if (ag.data.roomId.isNullOrEmpty()) {
                holder.binding.layoutArray.gone()
                holder.binding.agendaRightLine.gone()
            } else {
                holder.binding.icon.setImageDrawable(context.getDrawable(R.drawable.ag_menu_map))
                holder.binding.label.text = "Go"
            }
        }
        if (ag.data.isOneToOneMeeting == true) {
            holder.binding.itemTitlePersonal.visibility = View.VISIBLE
            holder.binding.itemTitle.visibility = View.GONE
        } else {
            holder.binding.itemTitlePersonal.visibility = View.GONE
            holder.binding.itemTitle.visibility = View.VISIBLE

        }

        // The content frame's end margin widens from dp_19 to dp_29 to leave room for the check
        // mark. The existing layout params are mutated in place.
        if (ag.data.isMyAgenda && !vm.selectedMyAgenda) {
            holder.binding.idAdd.bindCycleImageLocal(R.drawable.icon_agenda_check)
            holder.binding.idAdd.visibility = View.VISIBLE
            val params: LinearLayout.LayoutParams =
                holder.binding.contentFrame.layoutParams as LinearLayout.LayoutParams
            params.marginEnd = dimen(context, R.dimen.dp_29)
        } else {
            holder.binding.idAdd.visibility = View.GONE
            val params: LinearLayout.LayoutParams =
                holder.binding.contentFrame.layoutParams as LinearLayout.LayoutParams
            params.marginEnd = dimen(context, R.dimen.dp_19)
        }
        var tagItemList = ag.data.tagItemList
        val colorBlock: LinearLayout = holder.binding.colorBlock

        // Same styling as updateActionBtn, using the constructor's isAgenda.
        if (ag.data.isMyAgenda) {
            holder.binding.mActionContainer.setBackgroundColor(
                color(
                    holder.itemView.context,
                    R.color.agenda_btn_remove
                )
            )
            holder.binding.tvDelete.text = if (isAgenda) {
                context.getString(R.string.ag_remove_from_agenda)
            } else {
                context.getString(R.string.ag_remove_from_favorites)
            }
        } else {
            holder.binding.mActionContainer.setBackgroundColor(
                color(
                    holder.itemView.context,
                    R.color.agenda_btn_add
                )
            )
            holder.binding.tvDelete.text = if (isAgenda) {
                context.getString(R.string.ag_add_to_agenda)
            } else {
                context.getString(R.string.ag_add_to_favorites)
            }
        }

        createColorTag(colorBlock, tagItemList)
        // Listeners capture this bind's ag, so they are replaced on every bind and never fire with
        // a recycled row's old item.
        holder.binding.btn.setOnClickListener {
            onGoBtnClick(ag.data)
        }
        holder.binding.mActionContainer.setOnClickListener {
            onUpdateAgendaClick(ag.data,holder)
        }
        holder.binding.contentBody.setOnClickListener {
            onItemClick(ag.data)
        }
    }

    class ViewHolder(val binding: AgendaItemBinding) :
        IViewHolder(binding.root),Extension {
        /**
         * GlobalHelper.meeting must be non-null when a holder is created. Both flags below are
         * read once, so later meeting changes don't reach existing holders.
         */
        var meeting = GlobalHelper.meeting!!
        private val isAgendaExtension = meeting.agendaExtension
        private val allowRemoveAgenda = meeting.myAgendaTurnOn

        /**
         * Returns 0 for one-to-one meetings and full sessions. Otherwise, drag up/down and
         * swipe-to-start are allowed only when both meeting flags are true. A bound item is
         * required.
         */
        fun getMovementFlags(): Int {

            if (binding.ag!!.data.isOneToOneMeeting == true || binding.ag!!.data.isFull == true) {
                return 0
            }
            // drag: up | down (3), swipe: start (16)
            val flags = if (isAgendaExtension && allowRemoveAgenda) {
                ItemTouchHelperExtension.Callback.makeMovementFlags(3, 16)
            } else {
                0
            }
            return flags
        }

        override fun getActionWidth(): Float {
            // The measured width, 0 before layout, sets how far a swipe slides the row open.
            return binding.mActionContainer.width.toFloat()
        }

    }

}
