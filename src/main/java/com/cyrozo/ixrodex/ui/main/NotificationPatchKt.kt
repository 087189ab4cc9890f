/*
 * Extension functions on MainActivity and BasicActivity that connect the notifications module to
 * the main screen. They confirm and clear all notifications, sync them behind a loading overlay,
 * keep the page title and "more" button in step with the notifications home tabs, and route
 * clicked notifications. A clicked notification relaunches MainActivity with "from_push" extras,
 * and fixedPopupRoute marks it read and opens its page. notifyMoreBtn registers a page-change
 * listener that clearEvent replaces with an empty one, so the two work as a pair.
 */
@file:JvmName("NotificationPatchKt")

package com.cyrozo.ixrodex.ui.main

import android.content.Intent
import android.os.Bundle
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.ui.list.NotificationsFragment
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.cyrozo.ixrodex.R

/**
 * 清除通知
 */
fun MainActivity.clearNotification(popupWindow: android.widget.PopupWindow) {
    dialog {
        message(R.string.notifications_delete_all_confirm_tips)
        // Clearing runs only after the user confirms; the overlay opens on subscribe and closes in
        // doFinally, so it goes away on success, error or disposal.
        onOK {
            NotificationsSource.clear().doOnSubscribe {
                this@clearNotification.showLoading(true)
            }.doFinally {
                this@clearNotification.closeLoading()
            }.`as`(AutoDispose.autoDisposable(this@clearNotification.scopeDestory))
                .subscribe({
                    // The popup closes only when clear reports true; a false result or an error
                    // leaves it open.
                    if (it) popupWindow.dismiss()
                }, {
                    it.printStackTrace()
                })
        }
        onCancel { }
        show()
    }
}

fun MainActivity.notifyMoreBtn() {
    val finalTabs = mutableListOf<String>()
    val homeIcons = GlobalHelper.meeting?.homeIcons
    val notifies = homeIcons?.firstOrNull { it.action == "p_notifications" }
    val surveys =
        homeIcons?.firstOrNull { it.action == "p_surveys_list" || it.action == "p_notifications_surveys" }
    val polls = homeIcons?.firstOrNull { it.action == "p_notifications_polls" }
    // Titles come from the meeting's home icons in fixed tab order, with English fallbacks when
    // the meeting or icon is missing; "Promos" is always the literal.
    finalTabs.add(notifies?.label ?: "Notifications")
    finalTabs.add(surveys?.label ?: "Surveys")
    finalTabs.add(polls?.label ?: "Polls")
    finalTabs.add("Promos")
    NotificationsHomeFragment.setOnPageChange {
        // Indexes out of range skip the title change, e.g. index 4 with four titles.
        it.takeIf { it >= 0 && finalTabs.size > it }?.let {
            this@notifyMoreBtn.setPageTitle(finalTabs[it])
        }
        // The more button is shown only on the first tab (index 0).
        if (it != 0) this@notifyMoreBtn.hideMore()
        else {
            this.showMore()
        }
    }

}

fun MainActivity.clearEvent() {
    NotificationsHomeFragment.setOnPageChange {}
}

/**
 * 同步消息，完成后调用 onDone
 */
fun BasicActivity.syncNotification(onDone: () -> Unit) {
    NotificationsSource.syncNotifications().doOnSubscribe { showLoading(false) }.doFinally {
        closeLoading()
    }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle))).subscribe(
        {
            // onDone runs only after a successful sync; errors are just printed.
            onDone.invoke()
        },
        {
            it.printStackTrace()
        }
    )
}

fun MainActivity.fixedPopupRoute(pid: String?, linkType: String, linkTo: String) {
    // A wall post's "APP Page" comes this way too, with no notification (pid) to mark read.
    if (pid != null) NotificationsSource.readNotification(pid)
    // Other link types are still marked read but open nothing; linkTo goes in the bundle keyed by
    // the route's own path.
    if (linkType in arrayOf(
            "p_notifications_surveys",
            "p_notifications_polls",
            "p_surveys",
            "p_surveys_detail",
            "p_notifications"
        )
    ) SimpleRouter.get(linkType)
        .start(this, bundle = Bundle().also { it.putString(SimpleRouter.get(linkType).path, linkTo) })
}

/**
 * 处理页面点击事件
 */
fun MainActivity.notificationRouter() {
    NotificationsFragment.setOnMeetingItemRouterAction { notification ->
        startActivity(Intent(this, MainActivity::class.java).also {
            it.putExtra("intent_type", "from_push")
            it.putExtra("pagePath", notification.linkType)
            it.putExtra("pid", notification.id)
            it.putExtra("title", notification.name)
            it.putExtra("link", notification.linkTo)
            it.putExtra("mid", notification.meetingId)
            // The completed flag travels as a string, so the receiver must parse it back.
            it.putExtra("surveyCompleted", notification.completed.toString())
            it.putExtra("action", notification.action)
        })
    }
}
