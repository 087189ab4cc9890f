package com.ixrodex.mec.searchList

/**
 * The header row of the search results: whether anything matched.
 */
data class SearchHeadBean(val hasResult: Boolean)
