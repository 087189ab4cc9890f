package com.ixrodex.spaces.feedback

/**
 * A choice of the space feedback form: a category (name, request class), a building (name, full
 * name, its floors) or a floor (name).
 */
class FeedBackData(
    val name1: String,
    val name2: String? = null,
    val name3: List<String> = emptyList()
)
