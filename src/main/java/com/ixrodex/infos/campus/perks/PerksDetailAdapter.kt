/*
 * Renders each ItemDetailListEntity of a perks detail list as one row: a title, an HTML
 * description shown in a web view, and an optional register button. The adapter only inflates rows
 * and passes each position's entity to ItemHolder.onBind. onBind then decides, field by field,
 * whether each view is filled and shown or hidden.
 */
package com.ixrodex.infos.campus.perks

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.browser.view.FULL_WEBVIEW_HEADER
import com.ixrodex.browser.view.bg2Transparent
import com.ixrodex.browser.view.urlOnIFrame
import com.ixrodex.infos.source.entities.info.ItemDetailListEntity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import kotlinx.android.synthetic.main.info_perks_detail_item.view.*

class PerksDetailAdapter(private val mEntities: ArrayList<ItemDetailListEntity>) :
    RecyclerView.Adapter<PerksDetailAdapter.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = parent.inflate(R.layout.info_perks_detail_item, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return mEntities.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(mEntities[position])
    }

    inner class ItemHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        fun onBind(entity: ItemDetailListEntity) {
            // Each branch sets visibility in both directions because holders are recycled. A row
            // hidden for an empty title would otherwise stay hidden when it is rebound to an
            // entity that has a title.
            if (entity.title.isEmpty()) {
                mView.info_perks_detail_item_title.gone()
            } else {
                mView.info_perks_detail_item_title.text = entity.title
                mView.info_perks_detail_item_title.visible()
            }
            if (entity.desc.isEmpty()) {
                mView.info_perks_detail_item_desc.gone()
            } else {
                // The description is treated as an HTML fragment. A header built with a CSS rule
                // that removes link underlines is put in front of it before loading.
                val html = FULL_WEBVIEW_HEADER("a{text-decoration:none;}") + entity.desc
                // The markup is loaded as text/html in UTF-8 with null base and history URLs.
                mView.info_perks_detail_item_desc.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                mView.info_perks_detail_item_desc.bg2Transparent()
                mView.info_perks_detail_item_desc.visible()
                mView.info_perks_detail_item_desc.urlOnIFrame()
            }
            // The button appears only when the action has a page. Its label falls back to the
            // register string when the action name is empty: name "" shows the register text,
            // while name "Join" shows Join.
            if (entity.action.page.isEmpty()) {
                mView.info_perks_detail_item_register.gone()
            } else {
                val name = entity.action.name
                mView.info_perks_detail_item_register.text = when {
                    name.isEmpty() -> mView.string(R.string.info_perks_detail_register)
                    else -> entity.action.name
                }
                mView.info_perks_detail_item_register.visible()
                // A click records a metrics event, then opens the action page in BrowserActivity
                // using the row's context.
                mView.info_perks_detail_item_register.setOnClickListener {
                    CxMetrics.tracking(26)
                    BrowserActivity.start(mView.context, entity.action.page)
                }
            }
        }
    }
}
