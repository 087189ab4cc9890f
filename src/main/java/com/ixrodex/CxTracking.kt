package com.ixrodex

import android.app.Application
import com.melvetix.common.base.BasicActivity

/**
 * 跟踪行为接口，主要用于跟踪用户行为
 */
interface CxTracking {
    /**
     * Called once with the Application before any tracking call.
     */
    fun init(ctx: Application)

    /**
     *
     * @param eventKey String  如：cx_tracking
     * @param eventName String 事件名称，如 view_page
     * @param name String?  例如 页面名称
     * @param addition1 String? 附加信息
     * @param addition2 String? 附加信息
     * @param addition3 String? 附加信息
     */
    fun track(
        eventKey: String="cx_tracking",
        eventName: String,
        name: String? = null,
        addition1: String? = null,
        addition2: String? = null,
        addition3: String? = null
    )

    /**
     * Records a page view; all fields are optional and null means not supplied.
     */
    fun viewPage(
        name: String? = null,
        addition1: String? = null,
        addition2: String? = null,
        addition3: String? = null
    )

    fun startCollect(activity: BasicActivity)
    /**
     * Paired with startCollect; the implementation stops collecting while the screen is paused.
     */
    fun puaseCollect()
}
