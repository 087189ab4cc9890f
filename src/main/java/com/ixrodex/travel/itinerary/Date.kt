package com.ixrodex.travel.itinerary

/**
 * [items 日期]
 */
data class Date(val date: String) : java.io.Serializable
