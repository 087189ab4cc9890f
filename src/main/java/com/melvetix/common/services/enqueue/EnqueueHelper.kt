/*
 * Holds process-wide settings in mutable fields: both icons start at -1, and the pool starts at 2
 * core threads, 4 at most, and a keep-alive of 30 in seconds.
 */
package com.melvetix.common.services.enqueue

import androidx.annotation.DrawableRes
import java.util.concurrent.TimeUnit

/**
 * Settings of the background task service ([ExecutorService]): its notification icons and its thread pool. The small
 * icon must be set ([init]) before the service is used.
 */
object EnqueueHelper {
    @DrawableRes
    var mSmallIcon: Int = -1
    @DrawableRes
    var mLargeIcon: Int = -1
    var corePoolSize: Int = 2
    var maximumPoolSize: Int = 4
    var keepAliveTime: Long = 30
    var mTimeUnit: TimeUnit = TimeUnit.SECONDS

    /**
     * Returns the same object so calls can be chained; leaving out largeIcon sets it back to -1.
     */
    fun init(@DrawableRes smallIcon: Int, @DrawableRes largeIcon: Int = -1): EnqueueHelper {
        mSmallIcon = smallIcon
        mLargeIcon = largeIcon
        return this
    }
}
