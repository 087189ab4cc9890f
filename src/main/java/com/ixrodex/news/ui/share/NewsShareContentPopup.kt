/*
 * Bottom sheet where the user edits a share message for one news item and sends it to a named
 * platform. onCreate fills the header, title and link from the entity and the platform string. The
 * share button joins the content, title and link into one message, passes it to share2Platform,
 * then closes the sheet.
 */
package com.ixrodex.news.ui.share

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.news.source.entities.NewsEntity
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.onClick
import com.melvetix.helper.shareFaceBook
import com.melvetix.helper.shareTwitter
import com.lxj.xpopup.core.BottomPopupView

class NewsShareContentPopup(val ctx: Context,
                            val newsEntity: NewsEntity,
                            val platform: String) : BottomPopupView(ctx) {

    override fun getImplLayoutId(): Int = R.layout.news_share_content_window

    override fun onCreate() {
        super.onCreate()
        // The context must be a BasicActivity, because the share helpers are called on it; any
        // other context fails this cast.
        val ac = ctx as BasicActivity

        val edtContent = findViewById<TextView>(R.id.edt_share_content)
        val tvShareHeader = findViewById<TextView>(R.id.tv_share_header)
        val edtTitle = findViewById<TextView>(R.id.edt_share_title)
        val tvLink = findViewById<TextView>(R.id.tv_share_url)

        tvShareHeader.text = ctx.getString(R.string.news_share_content_header_text, platform)
        edtTitle.text = newsEntity.title
        tvLink.text = newsEntity.canonicalUrl

        findViewById<View>(R.id.btn_share).onClick {
            // The text is read when the button is clicked, so the user's edits are included;
            // content "Look", title "T" and link "u" give the three lines "Look", "T", "u".
            val msg = "${edtContent.text}\n${edtTitle.text}\n${tvLink.text}"
            share2Platform(msg, tvLink.text.toString(), ac)
            dismiss()
        }

        findViewById<View>(R.id.share_close).onClick { dismiss() }
    }

    private fun share2Platform(msg: String, link: String, ac: BasicActivity) {
        CxTrackingFirebase.cxTracking("newsFeed_sharing")
            .name(newsEntity.title)
            .addition1(platform).submit()

        // Matching uses the exact string: "FaceBook" shares only the link, "Twitter" shares the
        // whole message, and any other value only records the tracking event.
        when (platform) {
            "FaceBook" -> {
                ac.shareFaceBook(link)
            }

            "Twitter" -> {
                ac.shareTwitter(msg)
            }

            "Linkedin" -> {

            }
        }
    }
}
