/*
 * Base RecyclerView adapter for content lists. It holds items of type E, inflates one shared row
 * layout, and provides share and view click handlers for subclasses. Both handlers first log a
 * tracking event tagged with the agenda id. They then resolve the link: links starting with "http"
 * are kept, and other links go through AppConfig.getImageUrl. Finally they start a share chooser
 * or a browser.
 */
package com.ixrodex.econtent.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.mec.AndroidxViewHolder
import com.melvetix.common.ext.openBrowser

/**
 * Subclasses must supply onBindViewHolder, which is where rows are bound to items in list.
 */
abstract class IEAdapterStrategy<E>(agendaId: String?) : RecyclerView.Adapter<AndroidxViewHolder>() {
    val list: MutableList<E> = mutableListOf()
    /**
     * Used only by doTracking, where a null value is sent as an empty string.
     */
    val agendaId = agendaId

    /**
     * Copies the given items into list, so later changes to ls do not reach the adapter, then
     * rebinds every row.
     */
    fun setData(ls: List<E>) {
        list.clear()
        list.addAll(ls)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * Every viewType gets the same item_econtent layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_econtent, parent, false)
        return AndroidxViewHolder(view)
    }

    open fun onClickShare(context: Context, link:
    String, id: String, title: String, label: String) {
        doTracking(title, label, id)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        //标题
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        // The "http" prefix also covers https links; anything else is treated as a path for
        // AppConfig.getImageUrl to expand.
        if(link.startsWith("http")){
            sendIntent.putExtra(Intent.EXTRA_TEXT, link)
        }else{
            sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.getImageUrl(link))
        }
        context.startActivity(Intent.createChooser(sendIntent, "Share Link"))
    }

    open fun onClickView(context: Context, link: String, id: String, title: String, label: String) {
        doTracking(title, label, id)
        // Download links and base64 payloads open in the external browser, everything else in-app
        val regex = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$".toRegex()
        if(!link.contains("files.iaug.org/download/") && !regex.matches(link)){
            val url = link.let {
                when {
                    it.startsWith("http") -> it
                    it.startsWith("www.linkedin.com") -> "https://$it"
                    it.startsWith("linkedin.com") -> "https://www.$it"
                    else -> AppConfig.getImageUrl(it)
                }
            }
            BrowserActivity.start(context, url!!, url, true)
        }else{
            // Same link resolution as in onClickShare, but the result opens in the external
            // browser.
            if(link.startsWith("http")){
                context.openBrowser(link)
            }else{
                context.openBrowser(AppConfig.getImageUrl(link))
            }
        }
    }

    private fun doTracking(title: String, label: String, econtentId: String){
        // Any subclass other than EContentAdapter is logged under the briefcase event.
        val event = if(this is EContentAdapter) "econtent_click_action" else "briefcase_click_action"
        CxTrackingFirebase.cxTracking(event)
            .name(title)
            .addition1(label)
            .addition2(agendaId ?: "")
            .addition3(econtentId)
            .submit()
    }
}
