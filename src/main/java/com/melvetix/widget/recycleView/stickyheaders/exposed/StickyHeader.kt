package com.melvetix.widget.recycleView.stickyheaders.exposed

/** Marks a list item as a section header (full width in a sticky-header grid). */
interface StickyHeader
