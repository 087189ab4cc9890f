package com.cyrozo.ixrodex.temp.travel

/**
 * Argument keys spelled as they stand; a reader must use the same strings.
 */
private const val ARG_PARAM1 = "travel"
private const val ARG_PARAM2 = "itineray"
