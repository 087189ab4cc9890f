/*
 * Builds itinerary card bodies in code, with no layout file. A binder calls create once for an
 * empty body. On each bind, one of flight, hotel, car or wifi turns the Itinerary into an ordered
 * list of (label, value) pairs, and bind turns those pairs into rows. The date formatters come
 * from the caller, so the same lists serve cards that format dates differently.
 */
package com.ixrodex.travel.itinerary

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The body of an itinerary card: one "label: value" row per detail, rows without a value left
 * out. Shared by the itinerary binders of both travel screens.
 */
object ItineraryRows {

    fun create(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Fills the body found in container with the rows whose value is not empty.
     */
    fun bind(container: View, rows: List<Pair<String, String?>>) {
        // Accepts the body itself, as create returns it, or a ViewGroup whose first child is the
        // body; any other view is left untouched.
        val body = (container as? LinearLayout) ?: ((container as? ViewGroup)?.getChildAt(0) as? LinearLayout) ?: return
        // Clearing first stops a recycled view from stacking its earlier item's rows above the new
        // ones.
        body.removeAllViews()
        // Each row gets 4dp of padding above and below, converted to pixels: at density 2.0 that
        // is 8 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, body.resources.displayMetrics).toInt()
        for ((label, value) in rows) {
            if (value.isNullOrEmpty()) continue
            body.addView(LinearLayout(body.context).apply {
                // Weights 2 and 3 split each row's width, giving the bold label 40% and the value
                // 60%.
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, padding, 0, padding)
                addView(TextView(context).apply {
                    text = label
                    setTypeface(typeface, Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
                addView(TextView(context).apply {
                    text = value
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f))
            })
        }
    }

    fun flight(item: Itinerary, date: (String?) -> String) = listOf(
        "Arrival airline" to item.arrivalAirline,
        "Arrival flight" to item.arrivalFlightNo,
        "Arrival airport" to item.arrivalAirport,
        "Arrival" to date(item.arrivalDateTime),
        "Departure airline" to item.departureAirline,
        "Departure flight" to item.departureFlightNo,
        "Departure airport" to item.departureAirport,
        "Departure" to date(item.departureDateTime),
        "Confirmation" to item.confNumber,
    )

    /**
     * Check-in and Check-out each join the formatted day and the time with a space, dropping any
     * part that is empty. When both parts are empty the joined text is empty, so bind leaves the
     * row out.
     */
    fun hotel(item: Itinerary, day: (String?) -> String) = listOf(
        "Hotel" to item.hotel,
        "Address" to item.address,
        "Check-in" to listOfNotNull(day(item.checkInDate).ifEmpty { null }, item.checkInTime?.ifEmpty { null }).joinToString(" "),
        "Check-out" to listOfNotNull(day(item.checkOutDate).ifEmpty { null }, item.checkOutTime?.ifEmpty { null }).joinToString(" "),
        "Confirmation" to item.confNumber,
    )

    fun car(item: Itinerary, date: (String?) -> String) = listOf(
        "Transport" to item.transportType,
        "Car" to item.carType,
        "Car number" to item.carNumber,
        "Driver" to item.driverName,
        "Driver's phone" to item.driverMobileNo,
        "Pick-up" to date(item.pickupDateTime),
        "Pick-up location" to item.pickupLocation,
        "Drop-off location" to item.dropOffLocation,
        "Placard name" to item.placardName,
    )

    fun wifi(item: Itinerary) = listOf(
        "Location" to item.location,
        "Network" to item.guestWifi,
        "User name" to item.wifiUsername,
        "Password" to item.wifiPassword,
    )
}
