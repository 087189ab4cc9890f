/*
 * Holds one itinerary entry as a flat record of nullable strings, each empty by default, with
 * flight, hotel, car and wifi fields side by side. The type field decides which kind the entry is,
 * and the four predicates below test it against fixed strings. Java serialization works because
 * every field is a String.
 */
package com.ixrodex.travel.itinerary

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
    val wifiPassword: String? = "",
    val wifiUsername: String? = "",
    val guestWifi: String? = "",
) : java.io.Serializable {
    /**
     * Matches are exact and case-sensitive, so a null, empty or unknown type makes all four checks
     * return false.
     */
    fun isFlight() = type == "airlineTransportation"
    fun isHotel() = type == "hotelAccommodations"
    fun isCar() = type == "groundTransportation"
    fun isWifi() = type == "additionalRequests"
}
