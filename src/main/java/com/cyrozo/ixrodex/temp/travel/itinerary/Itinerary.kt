/*
 * Holds one itinerary entry as nullable strings and is Serializable so the whole entry can be
 * passed along. Its type string decides which group of fields applies, and the four predicates
 * below test that string.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

/**
 * Fields cover flights, hotels, ground transport and wifi. Any field the caller omits defaults to
 * an empty string, but an explicit null is still accepted.
 */
data class Itinerary(
    val title: String? = "",
    val checkOutDate: String? = "",
    val arrivalFlightNo: String? = "",
    val hotel: String? = "",
    val address: String? = "",
    val arrivalAirline: String? = "",
    val departureFlightNo: String? = "",
    val departureAirport: String? = "",
    val departureAirline: String? = "",
    val date: String? = "",
    val confNumber: String? = "",
    val type: String? = "",
    val checkInDate: String? = "",
    val checkInTime: String? = "",
    val checkOutTime: String? = "",
    val arrivalAirport: String? = "",
    val arrivalDateTime: String? = "",
    val departureDateTime: String? = "",
    val startDate: String? = "",
    val carNumber: String? = "",
    val transportType: String? = "",
    val endDate: String? = "",
    val driverMobileNo: String? = "",
    val carType: String? = "",
    val pickupDateTime: String? = "",
    val pickupLocation: String? = "",
    val dropOffLocation: String? = "",
    val placardName: String? = "",
    val driverName: String? = "",
    val location: String? = "",
    val wifiPassword:String?= "",
    val wifiUsername:String?= "",
    val guestWifi: String? = ""
) : java.io.Serializable {
    fun isFlight(): Boolean {
        // The match is exact and case-sensitive, so a null or unrecognised type makes all four
        // predicates return false.
        return type == "airlineTransportation"
    }

    fun isHotel(): Boolean {
        return type == "hotelAccommodations"
    }

    fun isCar(): Boolean {
        return type == "groundTransportation"
    }

    fun isWifi(): Boolean{
        // Entries of type "additionalRequests" count as wifi entries.
        return type == "additionalRequests"
    }
}
