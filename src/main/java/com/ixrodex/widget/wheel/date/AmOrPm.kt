package com.ixrodex.widget.wheel.date

/** The half of the day a time wheel shows. */
enum class AmOrPm {
    AM, PM
}
