/*
 * Action string for the local broadcast sent on top pager page changes.
 */
package com.cyrozo.ixrodex.temp.travel

const val TOP_VIEW_PAGER = "com.cyrozo.ixrodex.temp.travel.top_viewpager_change"
