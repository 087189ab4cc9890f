/*
 * Holds one catalogue label for the search list, typed as StickyHeader.
 */
package com.ixrodex.mec.searchList

import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader

data class SearchCatalogueBean(val catalogue: String) : StickyHeader
