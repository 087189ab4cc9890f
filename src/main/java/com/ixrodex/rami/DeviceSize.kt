package com.ixrodex.rami

import com.melvetix.common.DeviceUtils

/** The screen's width in pixels, as the photo booth reads it. */
val DeviceUtils.screenWidth: Int
    get() = getScreenWidth()
