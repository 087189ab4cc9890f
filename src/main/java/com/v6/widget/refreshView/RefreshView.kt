package com.v6.widget.refreshView

/**
 * The older screens' names of the pull-to-refresh view; the layouts hold the one in
 * com.ixrodex.legacy.widget.refreshView, so these name that class.
 */
typealias CoolRefreshView = com.ixrodex.legacy.widget.refreshView.CoolRefreshView

typealias SimpleOnPullListener = com.ixrodex.legacy.widget.refreshView.SimpleOnPullListener
