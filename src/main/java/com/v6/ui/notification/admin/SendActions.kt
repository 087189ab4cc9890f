/*
 * Holds the send screen's click actions. The two confirmation actions are plain functions, so they
 * can be passed wherever a () -> Unit is expected. The confirmed action hands a result callback to
 * the screen's view model, which sends the form. Additional2OptionListener reads the selected link
 * type from the same view model and opens the picker with the request code the screen expects
 * back.
 */
package com.v6.ui.notification.admin

import android.view.View
import com.v6.ui.notification.admin.newsItem.NewsItemActivity

/**
 * "Yes" of the send confirmation: sends the form (as a bulletin when that box is ticked); a sent
 * notification closes the screen, a refused one says so and keeps the form.
 */
class SendConfirmedAction(private val activity: SendNotificationActivity) : () -> Unit {
    override fun invoke() {
        // isBulletin is read when "Yes" is tapped, not when the dialog opened.
        activity.mSendVM.sendNotification(activity.mBind.isBulletin.isChecked) { isSuccess ->
            if (isSuccess) {
                activity.toast("Notification sent!")
                activity.finish()
            } else {
                activity.toast("The notification could not be sent.")
            }
        }
    }
}

/** "No" of the send confirmation: the form stays as it is. */
object CancelSendAction : () -> Unit {
    override fun invoke() {}
}

/**
 * The link target row: for a link type whose targets are listed on the server (news, sessions,
 * ...), opens the list to pick one; the pick comes back as the send screen's activity result.
 */
class Additional2OptionListener(private val activity: SendNotificationActivity) : View.OnClickListener {
    companion object {
        /** SendNotificationActivity's request code for the picked link target (SELECT_NEWS_ITEM_DATA_CODE). */
        const val SELECT_NEWS_ITEM_DATA_CODE = 1
    }

    override fun onClick(v: View?) {
        val linkType = activity.mSendVM.mSelectedLinkType.get()
        // Without a chosen link type, the row only warns and opens nothing.
        if (linkType == null) {
            activity.toast("Link Notification can not be empty! ")
            return
        }
        val url = linkType.destinationLink
        // A type without listed destinations, or without a URL for them, makes the tap do nothing,
        // with no message.
        if (!linkType.isHasDestinations || url.isNullOrEmpty()) return
        // Passes the second selection too, which may be null.
        NewsItemActivity.toNewsItemActivity(activity, SELECT_NEWS_ITEM_DATA_CODE, url, activity.mSendVM.mSelectedLinkType2.get())
    }
}
