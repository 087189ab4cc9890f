/*
 * Draws the people list rows from a list that setData replaces as a whole. Each bind sets the
 * row's data and click handlers for that row's attendee. The invitation buttons show only when the
 * view model is in ConnectingMe mode.
 */
package com.v6.ui.attendee.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.v6.ui.attendee.detail.AttendeeProfileActivity

/**
 * The rows of the people list: a tap opens the person; in the invitations the row has Accept and
 * Ignore.
 */
class AttendeesAdapter(private val vm: AttendeesVm) : RecyclerView.Adapter<IViewHolder>() {

    private var list: List<AttendeeItemVo> = emptyList()

    fun setData(data: List<AttendeeItemVo>) {
        list = data
        // Redraws every row, which also re-reads the mode for the invitation buttons.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IViewHolder {
        val binding = V6ItemAttendeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: IViewHolder, position: Int) {
        val b = (holder as Holder).binding
        val vo = list[position]
        b.data = vo
        // Applies the new data now rather than on the next frame, so a recycled row does not
        // briefly show the previous person.
        b.executePendingBindings()
        // smBlock is always hidden here.
        b.smBlock.visibility = View.GONE
        val invitation = vm.mode == AttendeesVm.ListMode.ConnectingMe
        b.invitationsButtons.visibility = if (invitation) View.VISIBLE else View.GONE
        b.accept.setOnClickListener { vm.answerInvitation(vo, true) }
        b.ignore.setOnClickListener { vm.answerInvitation(vo, false) }
        b.root.setOnClickListener { AttendeeProfileActivity.toAttendee(it.context, vo.id) }
    }

    class Holder(val binding: V6ItemAttendeeBinding) : IViewHolder(binding.root)
}
