/*
 * Shows one NewsItem, either passed in the intent or fetched by its id, and wires the footer, the
 * rating bar and the comment box to a NewsVm that carries out the item's actions. show is the one
 * place the item enters; it fills every view and, for podcasts, binds to MusicService, whose
 * connection then joins the audio panel to the service's media session. The comment-event stream
 * redraws comments only for this page's own item. The WebView pauses and resumes with the
 * activity, and Back first lets the chrome client leave full-screen video.
 */
package com.v6.ui.news.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import com.ixrodex.AppConfig
import com.ixrodex.media.MusicService
import com.ixrodex.media.player.AudioFocusExoPlayerDecorator
import com.v6.BaseActivity
import com.v6.IxroDex
import com.v6.dagger2.MeetingInjection
import com.v6.data.response.NewsItem
import com.v6.ui.home.tab0.NewsVm
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6PageContentDetailBinding
import com.cyrozo.ixrodex.ui.main.news.ContentAuthor
import pellara.widget.VideoEnabledWebChromeClient
import pellara.widget.utils.CAppTime
import pellara.widget.utils.KeyboardUtil

/**
 * The page of one news item of the older screens: its picture, body (a web page or HTML), author,
 * related contents, rating, comments, and the like, comment, save and share footer; an episode's
 * audio panel plays it on the music service. Opened with the item, or with its id and then loaded
 * from the server.
 */
class NewsDetailActivity : BaseActivity() {

    private lateinit var binding: V6PageContentDetailBinding
    private lateinit var vm: NewsVm
    private var chromeClient: VideoEnabledWebChromeClient? = null

    /** Joins an episode's audio panel to the music service's session and player. */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type is ignored.
            val service = (binder as? MusicService.LocalBinder)?.service ?: return
            val token = service.mediaSession.sessionToken
            // Registering the controller on the activity lets media buttons and transport controls
            // reach the same session as the panel.
            MediaControllerCompat.setMediaController(this@NewsDetailActivity, MediaControllerCompat(this@NewsDetailActivity, token))
            // The cast needs the service's exoPlayer to be an AudioFocusExoPlayerDecorator; the
            // panel is given the player inside it.
            binding.podControlPanel.connectToSession(this@NewsDetailActivity, token, (service.exoPlayer as AudioFocusExoPlayerDecorator).player, Bundle())
        }

        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.v6_page_content_detail)
        // A view model is created for each page and bound before any item is set.
        vm = NewsVm(this)
        binding.vm = vm
        binding.isHideIndicator = false

        val settings = binding.webView.settings
        // JavaScript and the single-column layout let HTML bodies fit the screen and embedded
        // players run; the chrome client handles their full-screen video.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.javaScriptEnabled = true
        chromeClient = VideoEnabledWebChromeClient(this, null, binding.webView)
        binding.webView.webChromeClient = chromeClient

        val footer = binding.stickerFooter
        footer.vm = vm
        // The footer's own play control is hidden; podcasts use the audio panel instead.
        footer.setIsHidePlay(true)
        // The page's column ends above the footer, which stays at the screen's bottom.
        binding.bottomTab.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> binding.body.setPadding(0, 0, 0, v.height) }
        footer.like.root.setOnClickListener { vm.onLikeClick() }
        footer.comment.root.setOnClickListener { showCommentInput() }
        footer.saved.root.setOnClickListener { vm.onSaveClick() }
        footer.share.root.setOnClickListener { vm.onShareClick() }
        binding.send.setOnClickListener {
            // The keyboard is hidden right after the comment is handed to the view model.
            vm.applyComment(binding.postContent, true)
            KeyboardUtil.hideSoftKeyboard(this)
        }
        // fromUser leaves out changes made by code, so setting the rating from data posts no
        // rating.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) vm.rate(rating)
        }
        // The event stream is static on NewsVm and shared by every page; the identity check keeps
        // other pages' items from redrawing this one.
        addDisposable(NewsVm.getCommentEvent().subscribe({ item ->
            if (item === vm.item) binding.commentView.addCommemts(item.comments)
        }, { it.printStackTrace() }))

        val item: NewsItem? = intent.getParcelableExtra(EXTRA_DATA)
        val id = intent.getStringExtra(EXTRA_ID)
        // An item in the extras takes priority over an id; with neither, the page closes at once.
        if (item != null) {
            show(item)
        } else if (!TextUtils.isEmpty(id)) {
            showLoading(true)
            // On failure the page shows a message and closes; the comment input below opens at
            // once, before the item arrives.
            addDisposable(MeetingInjection.get().newsApi
                .getNewsById(MeetingInjection.get().meetingId, id)
                .subscribe({
                    closeLoading()
                    show(it)
                }, {
                    closeLoading()
                    toast(getString(R.string.v6_news_not_found))
                    finish()
                }))
        } else {
            finish()
            // return skips the comment-input step for a page that is already finishing.
            return
        }
        if (intent.getBooleanExtra(EXTRA_TO_COMMENT, false)) {
            showCommentInput()
        }
    }

    private fun show(item: NewsItem) {
        vm.setItem(item)
        // The content image is used first; the thumbnail is used only when it is empty, and the
        // image hides when both are empty.
        val image = if (!TextUtils.isEmpty(item.contentImage)) item.contentImage else item.thumbnailImage
        binding.image = AppConfig.getImageUrl(image)
        binding.isHideImage = TextUtils.isEmpty(image)
        binding.title.text = item.title
        // articleDate is read in yyyy-MM-dd form and shown as an abbreviated month, the day and
        // the year.
        binding.tvTime.text = CAppTime.covertCustom(item.articleDate, "yyyy-MM-dd", "MMM d, yyyy", false)
        binding.readfull.visibility = if (TextUtils.isEmpty(item.url)) View.GONE else View.VISIBLE
        binding.readfull.setOnClickListener { IxroDex.openBrower(this, item.url) }
        binding.viewpoll.visibility = View.GONE
        // With no author name there is no author block, whatever the other author fields hold.
        binding.layoutAuthor.setAuthor(if (TextUtils.isEmpty(item.authorName)) null else ContentAuthor().apply {
            name = item.authorName
            company = item.authorCompany
            title = item.authorTitle
            profileImage = AppConfig.getImageUrl(item.authorProfile)
        })
        val body = item.fullContent ?: ""
        // A body that is a URL loads that page; any other non-empty text is shown as HTML after
        // WEB_HEADER; an empty body hides the web view.
        if (body.startsWith("http://") || body.startsWith("https://")) {
            binding.webView.loadUrl(body)
        } else if (body.isNotEmpty()) {
            binding.webView.loadDataWithBaseURL(null, WEB_HEADER + body, "text/html", "utf-8", null)
        } else {
            binding.webView.visibility = View.GONE
        }
        binding.commentView.addCommemts(item.comments)
        binding.podControlPanel.visibility = if (item.isPodcast()) View.VISIBLE else View.GONE
        if (item.isPodcast()) {
            binding.podControlPanel.contentData = item
            // Only podcasts bind to the service; onDestroy unbinds under the same condition,
            // tested through contentData.
            MusicService.openConnection(this, connection)
        }
        // Pushes the values set above to the views at once.
        binding.executePendingBindings()
    }

    private fun showCommentInput() {
        binding.postBlock.visibility = View.VISIBLE
        binding.postContent.requestFocus()
        KeyboardUtil.showKeyboard(binding.postContent)
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        // contentData is set only in show, for podcasts, so this unbinds exactly when a bind was
        // made.
        if (binding.podControlPanel.contentData != null) MusicService.unbindConnection(this, connection)
        super.onDestroy()
    }

    override fun onBackPressedSupport() {
        // If the chrome client is showing full-screen video, Back leaves that first.
        if (chromeClient?.onBackPressed() == true) return
        super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result also goes to the view model, whatever the request code.
        vm.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Null while the comment input has zero height.
     */
    override fun getBottomBarHeight(): Int? =
        if (binding.postBlock.height != 0) binding.postBlock.height else null

    companion object {
        /**
         * These are the intent keys that start and startById write and onCreate reads.
         */
        const val EXTRA_DATA = "data"
        const val EXTRA_ID = "newsId"
        const val EXTRA_TO_COMMENT = "toComment"

        /** Images take the page's width and long words wrap. */
        private const val WEB_HEADER = "<header><style type=\"text/css\">body{word-wrap:break-word;}" +
                "img{width:100%;} iframe{width:100%}</style></header>"

        /**
         * Passes the whole item, so the page shows without a request.
         */
        fun start(context: Context, item: NewsItem) {
            context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra(EXTRA_DATA, item))
        }

        /**
         * Opens the item with this id, loaded from the server; toComment opens the comment input
         * at once.
         */
        fun startById(context: Context, newsId: String, toComment: Boolean) {
            context.startActivity(Intent(context, NewsDetailActivity::class.java)
                .putExtra(EXTRA_ID, newsId)
                .putExtra(EXTRA_TO_COMMENT, toComment))
        }
    }
}
