/*
 * Binds each saved briefcase item into a row with a title, a type icon, a view or download button,
 * an optional share button and a remove button. The share and view buttons hand the item's link,
 * content id, title and the button's current label to `onClickShare` and `onClickView`, inherited
 * from `IEAdapterStrategy`. Removal goes through a confirmation dialog and then reaches the
 * subclass through `onClickBriefcase`.
 */
package com.ixrodex.econtent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.econtent.entities.BriefcaseEntity
import com.ixrodex.mec.AndroidxViewHolder
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.widget.dialog.CXDialog

abstract class BriefcaseAdapter(agendaId: String) :
    IEAdapterStrategy<BriefcaseEntity>(agendaId) {

    override fun onBindViewHolder(holder: AndroidxViewHolder, position: Int) {
        // `list` comes from `IEAdapterStrategy`, and `position` must be a valid index into it.
        val entity = list[position]
        holder.itemView.findViewById<TextView>(R.id.econtent_item_title).text = entity.title

        // The match ignores case, so "PDF" and "pdf" both get the PDF icon.
        if (entity.fileType.equals("pdf", true)) {
            holder.itemView.findViewById<ImageView>(R.id.econtent_item_icon)
                .setImageResource(R.drawable.econtent_ic_pdf)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.econtent_item_icon)
                .setImageResource(R.drawable.econtent_ic_file)
        }

        // This check runs after the file-type icon is set, so a link overrides it: fileType "pdf"
        // with type "URL" ends up with the link icon.
        if (entity.type.equals("url", true)) {
            holder.itemView.findViewById<ImageView>(R.id.econtent_item_icon)
                .setImageResource(R.drawable.econtent_ic_link)
            holder.itemView.findViewById<CButton>(R.id.econtent_item_view)
                .setText(holder.itemView.context.string(R.string.econtent_item_view))
        } else {
            holder.itemView.findViewById<CButton>(R.id.econtent_item_view)
                .setText(R.string.econtent_item_download)
        }

        // Only visibility depends on `share`; the click listener below is still attached while the
        // button is gone.
        if (entity.share) {
            holder.itemView.findViewById<CButton>(R.id.econtent_item_share).visible()
        } else {
            holder.itemView.findViewById<CButton>(R.id.econtent_item_share).gone()
        }

        // Listeners are replaced on every bind, so a recycled row reports the entity it currently
        // shows, and the label is read at click time.
        holder.itemView.findViewById<CButton>(R.id.econtent_item_share).onClick {
            onClickShare(
                holder.itemView.context, entity.link, entity.contentId, entity.title,
                holder.itemView.findViewById<CButton>(R.id.econtent_item_share).text.toString()
            )
        }

        holder.itemView.findViewById<CButton>(R.id.econtent_item_view).onClick {
            onClickView(
                holder.itemView.context, entity.link, entity.contentId, entity.title,
                holder.itemView.findViewById<CButton>(R.id.econtent_item_view).text.toString()
            )
        }

        holder.itemView.findViewById<TextView>(R.id.econtent_item_desc)
            .setTextOrGone(entity.briefCaseName)
        // Every row in this list offers removal, so the reversal flag and label are fixed rather
        // than taken from the entity.
        holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase).setReversal(true)
        holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase)
            .setText(holder.itemView.string(R.string.econtent_item_remove_briefcase))
        holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase).onClick {
            // Removal is confirmed through a dialog before it is reported
            (holder.itemView.context as? BasicActivity)?.let {
                // If the context is not a `BasicActivity`, no dialog opens and the click has no
                // effect.
                CXDialog(it)
                    .message(R.string.econtent_item_remove_briefcase_tips)
                    .onNegative(R.string.Remove) {
                        dismiss()
                        // The position is read only when removal is confirmed, so it follows moves
                        // made since binding and can be `RecyclerView.NO_POSITION` if the row has
                        // left the adapter.
                        onClickBriefcase(
                            holder.itemView.findViewById<CButton>(R.id.econtent_item_briefcase),
                            entity,
                            holder.bindingAdapterPosition
                        )
                    }
                    .onPositive(R.string.Cancel)
                    .show()
            }
        }
    }

    /**
     * Called only after the user confirms in the dialog, with the remove button, the entity and
     * its current adapter position.
     */
    abstract fun onClickBriefcase(view: View, entity: BriefcaseEntity, position: Int)
}
