/*
 * Day header item in the itinerary list, serializable so it fits in the fragment's argument
 * bundle.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

data class Date(val date: String) : java.io.Serializable
