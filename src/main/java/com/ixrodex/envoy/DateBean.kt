/*
 * Holds one date label used as a sticky header row in the visitor list.
 */
package com.ixrodex.envoy

import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader

internal data class DateBean(val date: String) : StickyHeader
