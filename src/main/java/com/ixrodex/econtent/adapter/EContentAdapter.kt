/*
 * Binds each e-content item into the same row layout as the briefcase list, choosing the icon from
 * file type and link type and the action label from whether the item is a link. Share and view
 * clicks pass the item's link, `id`, title and button label to the inherited `onClickShare` and
 * `onClickView`. The briefcase button reflects the item's saved state and reports clicks straight
 * to the subclass, with no confirmation step.
 */
package com.ixrodex.econtent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.econtent.entities.EContentEntity
import com.ixrodex.mec.AndroidxViewHolder
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible

abstract class EContentAdapter(agendaId: String) : IEAdapterStrategy<EContentEntity>(agendaId) {

    override fun onBindViewHolder(holder: AndroidxViewHolder, position: Int) {
        val entity = list[position]
        holder.itemView.findViewById<TextView>(R.id.econtent_item_title).text = entity.title

        // The icon is chosen first by a case-insensitive file-type check; a "url" type below
        // replaces it.
        if (entity.fileType.equals("pdf", true)) {
            holder.itemView.findViewById<ImageView>(R.id.econtent_item_icon)
                .setImageResource(R.drawable.econtent_ic_pdf)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.econtent_item_icon)
                .setImageResource(R.drawable.econtent_ic_file)
        }

        if (entity.type.equals("url", true)) {
            holder.itemView.findViewById<ImageView>(R.id.econtent_item_icon)
                .setImageResource(R.drawable.econtent_ic_link)
            holder.itemView.findViewById<CButton>(R.id.econtent_item_view)
                .setText(holder.itemView.context.string(R.string.econtent_item_view))
        } else {
            holder.itemView.findViewById<CButton>(R.id.econtent_item_view)
                .setText(R.string.econtent_item_download)
        }

        // Hiding the share button does not remove its listener, which is reset on each bind.
        if (entity.share) {
            holder.itemView.findViewById<CButton>(R.id.econtent_item_share).visible()
        } else {
            holder.itemView.findViewById<CButton>(R.id.econtent_item_share).gone()
        }

        // This adapter passes `entity.id` as the content identifier, while the briefcase adapter
        // passes `contentId`.
        holder.itemView.findViewById<CButton>(R.id.econtent_item_share).onClick {
            onClickShare(
                holder.itemView.context, entity.link, entity.id, entity.title,
                holder.itemView.findViewById<CButton>(R.id.econtent_item_share).text.toString()
            )
        }

        holder.itemView.findViewById<CButton>(R.id.econtent_item_view).onClick {
            onClickView(
                holder.itemView.context, entity.link, entity.id, entity.title,
                holder.itemView.findViewById<CButton>(R.id.econtent_item_view).text.toString()
            )
        }

        // The row shows the item's description here, where the briefcase rows show the briefcase
        // name.
        holder.itemView.findViewById<TextView>(R.id.econtent_item_desc)
            .setTextOrGone(entity.description)

        // The comparison is exact and case-sensitive: only the string "true" counts as saved, so
        // "True" or null are treated as not saved.
        val isBriefcase = entity.isBriefcase == "true"
        // The reversal flag and the label both follow `isBriefcase`, so they stay in step when a
        // recycled row is rebound.
        holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase).setReversal(isBriefcase)
        holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase)
            .setText(
                if (isBriefcase) holder.itemView.string(R.string.econtent_item_to_briefcase)
                else holder.itemView.string(R.string.econtent_item_briefcase)
            )
        holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase).onClick {
            // Unlike the briefcase adapter, no confirmation or position is involved; the subclass
            // gets the button and entity directly.
            onClickBriefcase(
                holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase),
                entity
            )
        }
    }

    abstract fun onClickBriefcase(view: View, entity: EContentEntity)
}
