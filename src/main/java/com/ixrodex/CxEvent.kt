/*
 * Holds one metric event's description, reported name and ordered parameter keys.
 */
package com.ixrodex

data class CxEvent(
    val event_desc: String = "",
    val event_name: String = "",
    val parameter: List<String> = emptyList()
)
