/*
 * Four ContentBinder subclasses give every itinerary card kind the same body. onCreateSubView
 * builds an empty vertical LinearLayout through ItineraryRows.create, and onBindSubView refills it
 * with the rows of the matching ItineraryRows builder. Flight and car cards pass getDetailDate as
 * their formatter, and hotel cards pass getMMMMDYYYY. The Wi-Fi card has no dates.
 */
package com.ixrodex.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** An airline transportation card. */
class FlightBinder : ContentBinder() {
    /**
     * The inflater is not used; the body is built in code from the parent's context.
     */
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.flight(content, ::getDetailDate))
}

/** A hotel accommodations card. */
class HotelBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.hotel(content, ::getMMMMDYYYY))
}

/** A ground transportation card. */
class CarBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.car(content, ::getDetailDate))
}

/** A Wi-Fi card (additional requests). */
class WifiBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.wifi(content))
}
