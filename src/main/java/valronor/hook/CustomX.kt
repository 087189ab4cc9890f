package valronor.hook

/** The extra data of one search result: its id and its occupancy status ("spot-available", "spot-in-use"), if any. */
data class CustomX(val id: String?, val status: String?)
