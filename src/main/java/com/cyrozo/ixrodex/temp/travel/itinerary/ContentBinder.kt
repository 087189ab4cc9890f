/*
 * Base binder for itinerary entries. Each holder is a frame with a section title and a container.
 * A subclass adds its own view to the container once through onCreateSubView and fills it on each
 * bind through onBindSubView.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pellara.widget.utils.CAppTime

import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes

import kotlinx.android.synthetic.main.travel_itine_content.view.*

import me.drakeet.multitype.ItemViewBinder

abstract class ContentBinder : ItemViewBinder<Itinerary, RecyclerView.ViewHolder>() {

    private var transforDate = false

    /**
     * A null date gives an empty string. Only when transforDate is set do the string and both
     * patterns go to CxTimes.covertCustom, using the configured app time zone; otherwise the
     * string comes back unchanged.
     */
    fun getMMMMDYYYY(date: String?): String {
        if (date == null) return ""
        var result = date
        if (transforDate) {
            result = CxTimes.covertCustom(
                result,
                "MMMM dd, yyyy",
                "yyyy-MM-dd",
                CAppTime.Config.TimeZone
            );
        }
        return result
    }

    /**
     * Follows the same rules as getMMMMDYYYY, with patterns that include the time of day.
     */
    fun getDetailDate(date: String?): String {
        if (date == null) return ""
        var result = date
        if (transforDate) {
            result = CxTimes.covertCustom(
                result,
                "MMMM dd, yyyy, HH:mm",
                "yyyy-MM-dd HH:mm:ss",
                CAppTime.Config.TimeZone
            );
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Itinerary) {
        val view = holder.itemView
        // The checks run in order, so an item that is not a flight, hotel or wifi entry (a car,
        // for instance) gets the ground transportation title.
        view.title.text = if (item.isFlight()) {
            "Airline Information"
        } else if (item.isHotel()) {
            "Hotel Accommodations"
        } else if (item.isWifi()) {
            "WiFi Information"
        } else {
            "Ground Transportation"
        }

        val container = view.container

        onBindSubView(container, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.travel_itine_content, parent, false)

        val subView = onCreateSubView(inflater, parent)
        // The sub view is built once per holder and stays in the container, so onBindSubView
        // refills this same view on every bind.
        view.container.addView(subView)


        return object : RecyclerView.ViewHolder(view) {}
    }

    protected abstract fun onBindSubView(subView: View, content: Itinerary)
    protected abstract fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View
}
