package com.ixrodex.utils

/** The word of the time helpers that count back from now: `2.days(ago)`. */
object ago

/** The word of the time helpers that count on from now: `2.days(fromNow)`. */
object fromNow
