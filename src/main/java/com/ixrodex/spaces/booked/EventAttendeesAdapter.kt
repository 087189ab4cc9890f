/*
 * Shows meeting participants as a row of tappable avatars in a RecyclerView. Each holder builds
 * its avatar from the participant's split name and photo. A tap opens the attendee detail route
 * with that attendee's id.
 */
package com.ixrodex.spaces.booked

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.entities.ParticipantsEntity
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.dimen

class EventAttendeesAdapter : RecyclerView.Adapter<EventAttendeesAdapter.EventAttendeesViewHolder>() {

    private var entities = ArrayList<ParticipantsEntity>()

    /**
     * Stores a reference to the caller's list, not a copy, and then rebinds every row.
     */
    fun setData(entities: ArrayList<ParticipantsEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    override fun getItemCount() = entities.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventAttendeesViewHolder {
        // Each avatar is a 32dp square with 2dp side margins, and it shows the placeholder until
        // onBind supplies the name and photo.
        val view = AvatarView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                context.dimen(R.dimen.dp_32), context.dimen(R.dimen.dp_32)
            ).apply {
                marginStart = context.dimen(R.dimen.dp_2)
                marginEnd = context.dimen(R.dimen.dp_2)
            }
            setImageResource(R.drawable.common_ic_placeholder)
        }
        return EventAttendeesViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventAttendeesViewHolder, position: Int) {
        holder.onBind(entities[position])
    }

    class EventAttendeesViewHolder(val view: AvatarView) :
        RecyclerView.ViewHolder(view) {
        fun onBind(entity: ParticipantsEntity) {
            // Only the first and last space-separated tokens are used. "Ann Lee Smith" gives Ann
            // and Smith, "Ann" gives Ann twice, and a null name gives two empty strings.
            entity.name?.split(" ").run {
                bindAvatar(
                    view,
                    this?.firstOrNull() ?: "",
                    this?.lastOrNull() ?: "",
                    entity.photo
                )
            }
            view.setOnClickListener {
                // The avatar's context must be a BasicActivity. The attendee id is stored in the
                // bundle under the route's own path as the key.
                SimpleRouter.P_ATTENDEES_DETAIL.start(
                    (view.context as BasicActivity?)!!, bundle = Bundle().apply {
                        putString(
                            SimpleRouter.P_ATTENDEES_DETAIL.path, entity.attendeeId
                        )
                    }
                )
            }
        }
    }

}
