/*
 * Holds the attendees chosen as participants and shows each one in a row with its name, a delete
 * button and an optional Available/Unavailable label. setData swaps the list contents in place and
 * tells the RecyclerView only which rows were removed or inserted. addFreeBusy merges free/busy
 * results keyed by attendee id and refreshes the matching rows. onBind reads both the list and
 * that map, and reports delete clicks through onDeleteClick instead of removing anything itself.
 */
package com.ixrodex.spaces.participants

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.entities.ParticipantsStatusEntity
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string

class ParticipantsSelectedAdapter : RecyclerView.Adapter<ParticipantsSelectedAdapter.SelectedViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; setData edits this instance rather
     * than replacing it.
     */
    var entities = ArrayList<AttendeeEntity>()

    /**
     * Free/busy state by attendee id; this class only adds or overwrites entries, so a removed
     * attendee's status stays in the map.
     */
    var mFreeBusy = HashMap<String, ParticipantsStatusEntity>()

    fun setData(entities: ArrayList<AttendeeEntity>) {
        // Snapshot taken before clearing, used to find removals by old index and insertions by new
        // index.
        val oldData = ArrayList(this.entities)
        this.entities.clear()
        this.entities.addAll(entities)

        run {
            val dataList = ArrayList(oldData)
            // Old items not in the new list, compared with equals; rows kept but moved get no move
            // notification.
            dataList.removeAll(entities)
            // Notified from the highest old index down so each lower index is still valid; old
            // [A,B,C] to new [B] notifies 2 (C), then 0 (A).
            dataList.reversed().forEach { deletedItem ->
                oldData.indexOf(deletedItem).takeUnless { it == -1 }?.also { notifyItemRemoved(it) }
            }
        }

        run {
            val oldDataList = ArrayList(entities)
            oldDataList.removeAll(oldData)
            // Here entities is the parameter, which shadows the field; ascending new indices fit
            // the list as it grows: old [B] to new [A,B,C] notifies 0, then 2.
            oldDataList.forEach { addItem ->
                entities.indexOf(addItem).takeUnless { it == -1 }?.also { notifyItemInserted(it) }
            }
        }
    }

    fun addFreeBusy(freeBusy: HashMap<String, ParticipantsStatusEntity>) {
        mFreeBusy.putAll(freeBusy)
        // Only the first row with a matching id is refreshed; keys with no row are stored but
        // notify nothing.
        freeBusy.forEach { item ->
            entities.indexOfFirst { it.id == item.key }.takeIf { it >= 0 }?.also {
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedViewHolder =
        SelectedViewHolder(parent.inflate(R.layout.spaces_participants_selected_item, false))

    override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) {
        val entity = entities[position]
        holder.onBind(position, entity)
    }

    var onDeleteClick: (position: Int, entity: AttendeeEntity) -> Unit = { _, _ -> }

    inner class SelectedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(position: Int, entity: AttendeeEntity) {
            view.findViewById<TextView>(R.id.spaces_participants_selected_item_name).apply {
                text = entity.name
            }
            view.findViewById<ImageView>(R.id.spaces_participants_selected_item_delete).onClick {
                // The position passed is the one captured when this row was bound.
                onDeleteClick(position, entity)
            }

            val statusEntity = mFreeBusy[entity.id]
            // The label is hidden when there is no entry for this id or its busy value is null.
            view.findViewById<TextView>(R.id.spaces_participants_selected_status).gone(statusEntity?.busy == null)

            if (statusEntity?.busy == true) {
                view.findViewById<TextView>(R.id.spaces_participants_selected_status).text = view.string(R.string.Unavailable)
                view.findViewById<TextView>(R.id.spaces_participants_selected_status).setTextColor(view.color(R.color.spaces_participants_busy))
            } else {
                // This branch also runs while the label is hidden, so a recycled row is reset to
                // the available look.
                view.findViewById<TextView>(R.id.spaces_participants_selected_status).text = view.string(R.string.Available)
                view.findViewById<TextView>(R.id.spaces_participants_selected_status).setTextColor(view.color(R.color.spaces_participants_available))
            }
        }
    }
}
