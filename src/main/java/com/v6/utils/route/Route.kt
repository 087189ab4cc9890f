/*
 * Turns a link into in-app navigation. Navigator parses the URL's scheme and its p, mid, ext and
 * oth query parameters when it is constructed. go() folds legacy route names onto current ones and
 * picks an action from the p value. Links with another scheme, and routes that match no branch,
 * open in a browser through OldIxroDex. For econtent detail, go() fetches the item and shows a
 * progress dialog while the request runs, closing it on success or error.
 */
package com.v6.utils.route

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import com.tool.WebActivity
import com.v6.data.source.EcontentApi
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.utils.extFun.getString
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.MainActivity

object Route {
    const val P_HOME = "p_home"

    const val P_NOTIFICATIONS = "p_notifications"

    const val P_NOTIFICATIONS_SURVEYS = "p_notifications_surveys"

    const val P_NOTIFICATIONS_POLLS = "p_notifications_polls"

    const val P_VENUE = "p_venue"

    const val P_MESSAGES = "p_messages"

    const val P_ATTENDEES = "p_attendees"
    const val P_ATTENDEES_DETAIL = "p_attendees_detail"

    const val P_AGENDA = "p_agenda"

    const val P_TRAVEL_LOGISTICS = "p_travel_logistics"

    const val P_SPONSORS = "p_sponsors"

    const val P_DIGITAL_TRANSFORMATION = "p_digital_transformation"

    const val P_SOCIAL_MAPPING = "p_social_mapping"

    const val P_NEWS_DETAILS = "p_news_details"

    const val P_SURVEYS = "p_surveys"
    const val P_SURVEYS_DETAIL = "p_surveys_detail"

    const val P_CONNECTIONS = "p_connections"

    const val P_FIND_FRIENDS_INVITATION = "p_find_friends_invitation"

    const val P_FIND_FRIENDS_RESPOND = "p_find_friends_respond"

    const val P_INVITATIONS = "p_invitations"

    const val P_ECONTENT = "p_econtent"
    const val P_ECONTENT_DETAIL = "p_econtent_detail"
    const val P_INTERNAL_LINK = "p_internal_link"
    const val P_EXTERNAL_LINK = "p_external_link"
    const val P_ACTIVITY_STREAM = "p_activity_stream"
    const val P_ACTIVITY_STREAM_DETAIL = "p_activity_stream_detail"
    @Deprecated(message = "@See P_ACTIVITY_STREAM_DETAIL")
    const val P_ACTIVITY_STREAM_LIKE = "p_activity_stream_like"
    @Deprecated(message = "@See P_ACTIVITY_STREAM_DETAIL")
    const val P_ACTIVITY_STREAM_COMMENT = "p_activity_stream_comment"

    const val P_MESSAGE = "p_message"

    /*compat action string*/
    const val P_AGENDA_DETAIL = "p_agenda_detail"
    /**
     * getRoute maps each spelling from here to EXTERNALURLINBROWSER onto P_INTERNAL_LINK or
     * P_EXTERNAL_LINK. The match is exact, including case and spaces.
     */
    @Deprecated(message = "@See P_INTERNAL_LINK")
    const val IFRAMEURL = "iFrameURL"           // P_INTERNAL_LINK
    @Deprecated(message = "@See P_EXTERNAL_LINK")
    const val EXTERNALURL = "externalUrl"       // P_EXTERNAL_LINK
    @Deprecated(message = "@See P_EXTERNAL_LINK")
    const val EXTERNAL__URL = "external url"    // P_EXTERNAL_LINK
    @Deprecated(message = "@See P_EXTERNAL_LINK")
    const val EXTERNAL_URL = "external_url"     // P_EXTERNAL_LINK
    @Deprecated(message = "@See P_INTERNAL_LINK")
    const val IFRAME__URL = "iFrame URL"        // P_INTERNAL_LINK
    @Deprecated(message = "@See P_INTERNAL_LINK")
    const val IFRAME_URL = "IFRAME_URL"         // P_INTERNAL_LINK
    @Deprecated(message = "@See P_EXTERNAL_LINK")
    const val EXTERNALURLINBROWSER = "externalUrlInBrowser"

    /**
     * Each instance handles one link, and mProgressDialog belongs to that instance. closeLoading
     * only dismisses the dialog this instance opened.
     */
    class Navigator(val context: Context, val url: String) {
        private var mProgressDialog: ProgressDialog? = null
        /**
         * Every parsed part starts as an empty string, so a missing parameter or a parse failure
         * leaves it empty rather than null.
         */
        private var scheme = ""
        private var route = ""
        private var mid = ""
        private var ext = ""
        private var oth = ""

        init {
            try {
                // getQueryParameter throws on opaque URIs such as mailto:x. In that case the
                // scheme is already set and the catch leaves route, mid, ext and oth empty.
                val uri = Uri.parse(url)
                scheme = uri.scheme ?: ""
                route = uri.getQueryParameter("p") ?: ""
                mid = uri.getQueryParameter("mid") ?: ""
                ext = uri.getQueryParameter("ext") ?: ""
                oth = uri.getQueryParameter("oth") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Rewrites route in place from a deprecated alias to its current name. For example,
         * p=iFrame%20URL decodes to "iFrame URL" and becomes p_internal_link. Other values pass
         * through unchanged, so a second call gives the same result.
         */
        private fun getRoute(): String {
            when(route) {
                P_ACTIVITY_STREAM_LIKE, P_ACTIVITY_STREAM_COMMENT -> route = P_ACTIVITY_STREAM_DETAIL
                IFRAMEURL, IFRAME_URL, IFRAME__URL -> route = P_INTERNAL_LINK
                EXTERNALURLINBROWSER, EXTERNAL__URL, EXTERNAL_URL, EXTERNALURL -> route = P_EXTERNAL_LINK
            }
            return route
        }

        // Only links using this app's own scheme are routed inside the app
        private fun isCurrentApp() = ("ixrodex" + "-" + "hpecampus").toLowerCase() == scheme.toLowerCase()

        /**
         * Inside the app, an unknown route, including an empty one, falls to else and also opens
         * the browser. Exceptions thrown within the when are printed and swallowed.
         */
        fun go() {
            if (!isCurrentApp()) {
                OldIxroDex.openBrower(context, url)
                return
            }
            try {
                when (getRoute()) {
                    P_HOME -> return
                    P_NOTIFICATIONS -> {

                    }
                    P_NOTIFICATIONS_SURVEYS -> {

                    }
                    P_NOTIFICATIONS_POLLS -> {

                    }
                    P_VENUE -> return
                    P_ATTENDEES -> return
                    P_ATTENDEES_DETAIL -> {

                    }
                    P_AGENDA -> return
                    P_TRAVEL_LOGISTICS -> return
                    P_SPONSORS -> {

                    }
                    P_DIGITAL_TRANSFORMATION -> {
                        return
                    }
                    P_SOCIAL_MAPPING -> return
                    // Here ext carries the news id.
                    P_NEWS_DETAILS -> {
                        NewsDetailActivity.startById(context, ext, false)
                    }
                    P_ACTIVITY_STREAM_DETAIL -> {

                    }
                    P_SURVEYS -> {

                    }
                    P_SURVEYS_DETAIL -> {

                    }
                    P_ECONTENT -> {
                        return
                    }
                    P_ECONTENT_DETAIL -> {
                        // Here ext is the econtent id. The non-cancellable dialog opens on
                        // subscribe, and both the success and error hooks close it, so it ends
                        // with the request.
                        EcontentApi.getEcontent(ext)
                                .doOnSubscribe {
                                    showLoading(false)
                                }
                                .doOnSuccess {
                                    closeLoading()
                                }
                                .doOnError {
                                    closeLoading()
                                }
                                .subscribe({
                                    // A download click metric with the item's id is recorded after
                                    // every successful fetch, before the link is opened.
                                    Metric.init().clickAction(Metric.C_ECONTENT_DOWNLOAD, it.id, null).commit()
                                    when {
                                        // Links containing this path open through MainActivity's
                                        // stored activity reference. All other links open in
                                        // WebActivity, titled with the content string and given
                                        // the file type.
                                        it.link.contains("files.usergroup.example/download/") -> {
                                            OldIxroDex.openExternalUrl(MainActivity.getmActivityRef() as Activity, it.link)
                                        }
                                        else -> {
                                            WebActivity.openBrowser(
                                                    context,
                                                    it.link,
                                                    getString(R.string.content),
                                                    it.fileType)
                                        }
                                    }
                                }, { it.printStackTrace() })
                        return
                    }
                    P_INTERNAL_LINK -> {
                        return
                    }
                    P_EXTERNAL_LINK -> {
                        return
                    }
                    P_ACTIVITY_STREAM -> {

                    }
                    P_MESSAGE -> {

                    }
                    P_AGENDA_DETAIL -> {

                    }
                    else -> OldIxroDex.openBrower(context, url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun isProgressShowing(): Boolean {
            // A null dialog counts as not showing.
            return mProgressDialog?.isShowing ?: false
        }

        fun showLoading(canCancel: Boolean): ProgressDialog? {
            try {
                if (isProgressShowing()) {

                }
                // Shows an indeterminate dialog with no title and the message "loading"; canCancel
                // decides whether it can be cancelled. If show throws, the earlier reference,
                // possibly null, is returned.
                mProgressDialog = ProgressDialog.show(context, null, "loading", true, canCancel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mProgressDialog
        }

        fun closeLoading() {
            // Does nothing when no dialog was ever shown or it is already hidden.
            mProgressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }
}
