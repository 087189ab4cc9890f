/*
 * Four ContentBinder subclasses each build a row container with ItineraryRows.create and fill it
 * from an Itinerary converted to the com.ixrodex.travel.itinerary type. They differ only in which
 * ItineraryRows builder they call and which date formatter they pass.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.travel.itinerary.ItineraryRows
import com.ixrodex.travel.itinerary.Itinerary as NewItinerary

/** An airline transportation card. */
class FlightBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    /**
     * The formatter is passed as a function reference, so the builder decides which date strings
     * it formats. Hotels use getMMMMDYYYY instead, and Wi-Fi takes no formatter.
     */
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.flight(content.asNew(), ::getDetailDate))
}

/** A hotel accommodations card. */
class HotelBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.hotel(content.asNew(), ::getMMMMDYYYY))
}

/** A ground transportation card. */
class CarBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.car(content.asNew(), ::getDetailDate))
}

/** A Wi-Fi card (additional requests). */
class WifiBinder : ContentBinder() {
    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View = ItineraryRows.create(parent.context)
    override fun onBindSubView(subView: View, content: Itinerary) =
        ItineraryRows.bind(subView, ItineraryRows.wifi(content.asNew()))
}

/**
 * Copies each field by name into the newer Itinerary. A field added to either class is not carried
 * over until it is added here.
 */
private fun Itinerary.asNew() = NewItinerary(
    title = title, checkOutDate = checkOutDate, arrivalFlightNo = arrivalFlightNo, hotel = hotel, address = address,
    arrivalAirline = arrivalAirline, departureFlightNo = departureFlightNo, departureAirport = departureAirport,
    departureAirline = departureAirline, date = date, confNumber = confNumber, type = type, checkInDate = checkInDate,
    checkInTime = checkInTime, checkOutTime = checkOutTime, arrivalAirport = arrivalAirport,
    arrivalDateTime = arrivalDateTime, departureDateTime = departureDateTime, startDate = startDate,
    carNumber = carNumber, transportType = transportType, endDate = endDate, driverMobileNo = driverMobileNo,
    carType = carType, pickupDateTime = pickupDateTime, pickupLocation = pickupLocation,
    dropOffLocation = dropOffLocation, placardName = placardName, driverName = driverName, location = location,
    wifiPassword = wifiPassword, wifiUsername = wifiUsername, guestWifi = guestWifi,
)
