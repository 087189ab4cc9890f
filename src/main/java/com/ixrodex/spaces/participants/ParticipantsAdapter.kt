/*
 * Shows booking participants, each row with an avatar, a name and an optional accepted or declined
 * icon. setData keeps the caller's list itself, not a copy, and redraws everything. When
 * isEditable is true, each row's remove button deletes that entity from this shared list. Tapping
 * a row with a non-empty attendeeId opens the attendee detail screen.
 */
package com.ixrodex.spaces.participants

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.entities.ParticipantsEntity
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible

class ParticipantsAdapter(val isEditable: Boolean = false) :
    RecyclerView.Adapter<ParticipantsAdapter.AttendeesViewHolder>() {
    var entities: ArrayList<ParticipantsEntity> = ArrayList()
    fun setData(entities: ArrayList<ParticipantsEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeesViewHolder {
        val view = parent.inflate(
            R.layout.spaces_booked_attendee_item,
            false
        )
        return AttendeesViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttendeesViewHolder, position: Int) {
        holder.onBind(entities[position])
    }

    inner class AttendeesViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        fun onBind(entity: ParticipantsEntity) {
            // The name is split on single spaces, and the first and last pieces feed the avatar.
            // For example, "Ana Maria Lopez" gives "Ana" and "Lopez", a one-word name fills both
            // slots, and a null name gives two empty strings.
            val nameList = entity.name?.split(" ")
            view.findViewById<AvatarView>(R.id.spaces_booked_attendee_avatar)
                .bindAvatar(
                    nameList?.firstOrNull().orEmpty(),
                    nameList?.lastOrNull().orEmpty(),
                    AppConfig.getImageUrl(entity.photo)
                )

            view.findViewById<TextView>(R.id.spaces_booked_attendee_name).text = entity.name
            view.setOnClickListener {
                if (entity.attendeeId.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                // The context is cast to BasicActivity, and the attendeeId is put in the bundle
                // under the route's path as its key.
                SimpleRouter.P_ATTENDEES_DETAIL.start(view.context as BasicActivity, bundle = Bundle().apply {
                    putString(SimpleRouter.P_ATTENDEES_DETAIL.path, entity.attendeeId)
                })
            }
            view.findViewById<ImageView>(R.id.spaces_booked_attendee_status).visible(entity.status == "accepted" || entity.status == "declined")
            // Any status other than "accepted" gets the declined drawable, which is only seen when
            // the icon is visible, that is, for "declined".
            view.findViewById<ImageView>(R.id.spaces_booked_attendee_status).setImageResource (if(entity.status == "accepted") R.drawable.spaces_booked_attendees_accepted else R.drawable.spaces_booked_attendees_declined)
             view.findViewById<ImageView>(R.id.spaces_booked_attendee_remove).run {
                gone(!isEditable)
                // Removal finds the entity by equality rather than by row position and then
                // redraws the whole list; if several entries are equal, the first match is
                // removed.
                onClick {
                    entities.remove(entity)
                    notifyDataSetChanged()
                }
            }
        }
    }

}
