/*
 * Base binder for itinerary cards. It inflates a shared card frame, puts the subclass's view
 * inside the frame's container and sets the card title from the itinerary type. It then hands the
 * container to the subclass to fill. Two helpers let subclasses reformat dates.
 */
package com.ixrodex.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.ixrodex.R
import com.ixrodex.legacy.utls.CAppTime
import com.ixrodex.legacy.utls.CxTimes

import me.drakeet.multitype.ItemViewBinder

/**
 * **单层 ContentBinder**
 *
 * 由 [ContentBinder] 管理 [onBindViewHolder] [onCreateViewHolder]
 * [onBindSubView] 和 [onCreateSubView] 交由子类处理
 *
 * 这样 subView 就只需要关注于 内层数据
 */
abstract class ContentBinder: ItemViewBinder<Itinerary, ViewHolder>() {
    /**
     * Nothing in this class sets this to true, so both date helpers return their input unchanged.
     */
    private var transforDate = false

    /**
     * 指定日期格式
     */
    fun getMMMMDYYYY(string: String?): String{
        // A null input gives an empty string rather than null, so callers can assign the result to
        // a TextView directly.
        if (string == null) return ""

        return if (transforDate) {
            CxTimes.covertCustom(string, "MMMM dd, yyyy", "yyyy-MM-dd", CAppTime.Config.TimeZone)
        } else string
    }

    /**
     * 指定日期格式
     */
    fun getDetailDate(string: String?): String{
        if (string == null) return ""

        return if (transforDate) {
            CxTimes.covertCustom(string, "MMMM dd, yyyy, HH:mm", "yyyy-MM-dd HH:mm:ss", CAppTime.Config.TimeZone)
        } else string
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Itinerary) {
        // Flight is checked first, then hotel, then WiFi. Any item that matches none of these,
        // including a car, gets the ground transportation title.
        holder.itemView.findViewById<TextView>(R.id.title).text =
            if (item.isFlight()) {"Airline Information"}
            else if (item.isHotel()) {"Hotel Accommodations" }
            else if (item.isWifi()) {"WiFi Information"}
            else {"Ground Transportation"}

        // This is the frame that onCreateViewHolder filled with the subclass's view, so the
        // subclass gets this wrapper and not its own root view.
        val subView = holder.itemView.findViewById<FrameLayout>(R.id.container)

        onBindSubView(subView, item)
    }

    /**
     * Binder 自己会管理 [ViewHolder]
     */
    protected abstract fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View
    protected abstract fun onBindSubView(subView: View, content: Itinerary)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = inflater.inflate(R.layout.travel_itine_content, parent, false)
        // The sub view is inflated against parent but added to the card's container. The anonymous
        // ViewHolder works because RecyclerView.ViewHolder is abstract but has no members to
        // implement.
        val subHolder = onCreateSubView(inflater, parent)
        holder.findViewById<FrameLayout>(R.id.container)
            .addView(subHolder)
        return object : ViewHolder(holder){}
    }
}
