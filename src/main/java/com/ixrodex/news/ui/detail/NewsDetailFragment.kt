/*
 * Shows one news item and lets the user act on it; when opened without the item, it first fetches
 * the item by id. onCreateView builds a scrolling content area under a footer of action rows.
 * show() fills the views and stores the item in news, which every handler reads and updates only
 * after the server confirms. For podcasts, bindPodcast binds the music service; once connected,
 * bindPlayer creates a media controller whose callback, together with a once-a-second task,
 * redraws the player through showPlayer. onDestroyView removes the layout listener, subscriptions,
 * timer, callback and service binding.
 */
package com.ixrodex.news.ui.detail

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.databinding.NewsCommentsInputBinding
import com.ixrodex.databinding.NewsDetailFragmentBinding
import com.ixrodex.databinding.NewsDetailFragmentContentBinding
import com.ixrodex.databinding.NewsFooterHorizontalItemBinding
import com.ixrodex.media.MusicService
import com.ixrodex.media.floatWindow.roomAbovePlayer
import com.ixrodex.media.player.MusicSource
import com.ixrodex.news.source.entities.Comment
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.comments.CommentsAdapter
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.podcast.player.getNoMoreThan1Digits
import com.ixrodex.podcast.player.playbackSpeed
import com.ixrodex.podcast.ui.handlerDownloadBtn
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.openBrowser
import com.melvetix.common.ext.visible
import io.reactivex.disposables.CompositeDisposable
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The page of one news item of the newer screens: cover, title, date, body, rating, related
 * e-content and comments, with a footer to like, comment, save and share. Opened with the item
 * or with its id (then loaded). A podcast episode gets its player on the music service (play,
 * back 15 s, forward 30 s, seek, speed) with add to playlist, subscribe to its series and download.
 */
class NewsDetailFragment : BasicFragment() {

    /**
     * These lateinit bindings are all assigned in onCreateView; every other method assumes they
     * exist.
     */
    private lateinit var root: NewsDetailFragmentBinding
    private lateinit var content: NewsDetailFragmentContentBinding
    private lateinit var input: NewsCommentsInputBinding
    private lateinit var like: NewsFooterHorizontalItemBinding
    private lateinit var save: NewsFooterHorizontalItemBinding
    private val commentsAdapter = CommentsAdapter()
    private val api = NewsApi()
    private val disposables = CompositeDisposable()
    /**
     * Null until show() runs; each action handler returns early while it is null, so taps during
     * loading do nothing.
     */
    private var news: NewsEntity? = null
    /**
     * Assigned in bindPlayer and cleared on disconnect; while it is null, isThisEpisode is false
     * and the player shows stopped at 0.
     */
    private var controller: MediaControllerCompat? = null
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        // Redraws on every session state change, such as play, pause or buffering.
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) = showPlayer()
    }
    /** The page ends above the float player while it shows, open or folded. */
    private val playerRoom = roomAbovePlayer()
    /**
     * Reposts itself every 1000 ms so the position and times keep moving while playing, since the
     * session's state does not change between updates. Started by bindPlayer and stopped in
     * onDestroyView.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            showPlayer()
            content.root.postDelayed(this, 1000)
        }
    }
    private val connection = object : ServiceConnection {
        // bindPlayer runs only when the binder is MusicService.LocalBinder; any other binder is
        // ignored.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? MusicService.LocalBinder)?.service?.let { bindPlayer(it) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            controller = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = NewsDetailFragmentBinding.inflate(inflater, container, false)
        val frame = root.root as ViewGroup
        val scroll = ScrollView(inflater.context)
        content = NewsDetailFragmentContentBinding.inflate(inflater, scroll, true)
        // Inserted at index 0 so the footer and other children of the frame draw above the
        // scrolling content.
        frame.addView(scroll, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Not attached yet; it is added after the footer rows below, so the comment box sits under
        // them.
        input = NewsCommentsInputBinding.inflate(inflater, root.newsFooterBtn, false)
        // Vertical, so the row of footer items and the comment box stack.
        root.newsFooterBtn.orientation = LinearLayout.VERTICAL
        like = footerItem(inflater, R.string.news_like, R.drawable.news_row_like)
        val comment = footerItem(inflater, R.string.news_comment, R.drawable.news_row_comment)
        save = footerItem(inflater, R.string.news_save, R.drawable.news_page_save)
        val share = footerItem(inflater, R.string.news_share, R.drawable.news_page_share)
        // The content ends above the footer, which grows when the comment box opens.
        root.newsFooterBtn.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> scroll.setPadding(0, 0, 0, v.height) }
        root.newsFooterBtn.addView(input.root)
        // Hidden until the comment item is tapped; it is hidden again after a comment is posted.
        input.root.visibility = View.GONE
        like.root.setOnClickListener { toggleLike() }
        comment.root.setOnClickListener { input.root.visibility = View.VISIBLE }
        save.root.setOnClickListener { toggleSave() }
        share.root.setOnClickListener { news?.let { shareLink(it) } }
        input.newsCommentsSend.setOnClickListener { sendComment() }
        return root.root
    }

    /**
     * Appends to the footer's last child when that is a horizontal LinearLayout tagged ROW,
     * otherwise starts a new row. On the first call childCount is 0, so a row is created and the
     * next three calls reuse it. The comment box is added after the four items, so all four share
     * one row. Width 0 with weight 1 gives each item an equal share, and the item's loading
     * spinner starts hidden.
     */
    private fun footerItem(inflater: LayoutInflater, text: Int, icon: Int): NewsFooterHorizontalItemBinding {
        if (root.newsFooterBtn.childCount == 0 || root.newsFooterBtn.getChildAt(root.newsFooterBtn.childCount - 1) !is LinearLayout
            || (root.newsFooterBtn.getChildAt(root.newsFooterBtn.childCount - 1) as LinearLayout).tag != ROW) {
            root.newsFooterBtn.addView(LinearLayout(inflater.context).apply { orientation = LinearLayout.HORIZONTAL; tag = ROW })
        }
        val row = root.newsFooterBtn.getChildAt(root.newsFooterBtn.childCount - 1) as LinearLayout
        val item = NewsFooterHorizontalItemBinding.inflate(inflater, row, false)
        item.itemName.setText(text)
        item.itemIcon.setImageResource(icon)
        item.loading.visibility = View.GONE
        row.addView(item.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removed again in onDestroyView; leaving it would keep this fragment reachable from the
        // window.
        basicActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(playerRoom)
        content.newsDetailComments.layoutManager = LinearLayoutManager(context)
        content.newsDetailComments.adapter = commentsAdapter
        // Every rating change goes to rate(), which ignores values of 0 or less.
        content.newsDetailRating.setOnRatingChangeListener { _, rating -> news?.let { rate(it, rating) } }
        val item: NewsEntity? = arguments?.getParcelable(DATA)
        if (item != null) {
            show(item)
        } else {
            // Opened from a link, the id may sit under the link path (p_news_details=<id>).
            val id = arguments?.getString(ID) ?: arguments?.getString("p_news_details") ?: ""
            // An absent id is requested as the empty string; a failure only closes the loading
            // view and shows a toast, leaving the page empty.
            showLoading()
            disposables.add(api.getNewsById(id).subscribe({
                closeLoading()
                show(it)
            }, {
                closeLoading()
                Toast.makeText(requireContext(), R.string.network_connectivity_issues, Toast.LENGTH_SHORT).show()
            }))
        }
    }

    private fun show(item: NewsEntity) {
        news = item
        content.newsDetailTitle.text = item.title
        content.newsDetailFragmentDate.newsDetailCreatedDate.text = item.articleDate
        // The content image takes priority over the thumbnail; when both are empty the cover block
        // is hidden and nothing is loaded.
        val image = if (!item.contentImage.isNullOrEmpty()) item.contentImage else item.thumbnailImage
        content.newsDetailCoverBlock.root.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!image.isNullOrEmpty()) content.newsDetailCoverBlock.newsDetailCoverImage.load(AppConfig.getImageUrl(image))
        val body = item.fullContent ?: ""
        if (body.startsWith("http://") || body.startsWith("https://")) {
            content.newsDetailContentWebview.loadUrl(body)
        } else {
            content.newsDetailContentWebview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
        }
        // Hidden when the item has no url; the click handler also skips a null url.
        content.newsDetailMoreInfo.visibility = if (TextUtils.isEmpty(item.url)) View.GONE else View.VISIBLE
        content.newsDetailMoreInfo.text = item.moreInfoLabel
        content.newsDetailMoreInfo.setOnClickListener { item.url?.let { basicActivity.openBrowser(it) } }
        content.newsDetailRating.rating = item.userLastRate
        commentsAdapter.setData(item.comments)
        applyRelateContent(item)
        showState(item)
        // Both player views follow isPodcast, and onDestroyView unbinds the service under the same
        // condition, since only podcasts bind it.
        content.mediaPodcastView.root.visible(item.isPodcast())
        content.newsDetailPlayerWidget.root.visible(item.isPodcast())
        if (item.isPodcast()) bindPodcast(item)
    }

    /**
     * source_url, or file_url when that is empty. The same value serves as media id, URI and
     * download URL, and is compared with the session's current media id.
     */
    private fun mediaId(item: NewsEntity) = item.source_url.ifEmpty { item.file_url }

    /** Queues the episode on the music source and binds the playlist, subscribe and download buttons. */
    private fun bindPodcast(item: NewsEntity) {
        // Registers the episode with MusicSource under mediaId(item), the id the play button later
        // passes to playFromMediaId. The duration is passed truncated, with null as 0.
        MusicSource.buildMediaMeta(mediaId(item), mediaId(item), item.title, item.series.name, (item.duration ?: 0f).toLong(),
            item.series.name, item.series.name, item.id, AppConfig.getImageUrl(item.series.image))
        val widget = content.newsDetailPlayerWidget
        // These lambdas redraw the buttons from the item's own flags, so calling them after a
        // reply shows the confirmed state.
        val showAdded = { widget.btnAddList.setImageResource(if (item.isPlayList) R.drawable.news_footer_playlist_remove else R.drawable.news_footer_playlist_add) }
        val showSubscribed = { widget.btnSubscribe.text = if (item.is_subscribe) "Unsubscribe" else "Subscribe" }
        showAdded()
        showSubscribed()
        widget.btnAddList.setOnClickListener {
            // Sends the negated flag and flips the local flag only when the server reports
            // success; the button is redrawn either way.
            disposables.add(PodcastApi().addToPlaylist(!item.isPlayList, item.id).subscribe({ ok ->
                if (ok) item.isPlayList = !item.isPlayList
                showAdded()
            }, Throwable::printStackTrace))
        }
        widget.btnSubscribe.setOnClickListener {
            disposables.add(PodcastApi().subscribePod(!item.is_subscribe, item.series.id).subscribe({ json ->
                if (json["result"]?.asString == "succeeded") item.is_subscribe = !item.is_subscribe
                showSubscribed()
            }, Throwable::printStackTrace))
        }
        widget.newsDetailsPodcastDownload.setUrl(mediaId(item))
        widget.newsDetailsPodcastDownload.setOnClickListener { handlerDownloadBtn(basicActivity, widget.newsDetailsPodcastDownload) }
        // The connection callback calls bindPlayer once the service is up; onDestroyView unbinds
        // it.
        MusicService.openConnection(basicActivity, connection)
    }

    /** Joins the player views to the service's session and player; the episode plays from the play button. */
    private fun bindPlayer(service: MusicService) {
        // Does nothing when no item is shown; the controller is then not created.
        val item = news ?: return
        // Stored so isThisEpisode and showPlayer can read the session's metadata and state.
        val c = MediaControllerCompat(basicActivity, service.mediaSession.sessionToken).also { controller = it }
        c.registerCallback(controllerCallback)
        val player = content.mediaPodcastView
        player.newsDetailsPodcastPlay.setOnClickListener {
            // If the session holds another episode, this one is started by id; if it holds this
            // one, the button pauses while playing and resumes otherwise.
            when {
                !isThisEpisode(item) -> c.transportControls.playFromMediaId(mediaId(item), Bundle())
                c.playbackState?.state == PlaybackStateCompat.STATE_PLAYING -> c.transportControls.pause()
                else -> c.transportControls.play()
            }
        }
        // Rewind and fast forward act only when the session holds this episode; their step sizes
        // are set by the session.
        player.newsDetailPodcastPrevious.setOnClickListener { if (isThisEpisode(item)) c.transportControls.rewind() }
        player.newsDetailsPodcastForward.setOnClickListener { if (isThisEpisode(item)) c.transportControls.fastForward() }
        player.newsDetailsPodcastSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when the thumb is released; progress is in milliseconds, because
                // showPlayer sets max to the duration in ms.
                if (isThisEpisode(item)) c.transportControls.seekTo(seekBar.progress.toLong())
            }
        })
        val widget = content.newsDetailPlayerWidget
        val showSpeed = { widget.tvSpeed.text = getNoMoreThan1Digits(service.exoPlayer.playbackSpeed.toDouble()) + "x" }
        widget.btnSpeedDown.setOnClickListener {
            // Steps of 0.5 clamped to 0.5..2: from 1.0, down gives 0.5 and down again stays 0.5;
            // from 2.0, up stays 2.0.
            service.exoPlayer.playbackSpeed = (service.exoPlayer.playbackSpeed - 0.5f).coerceAtLeast(0.5f)
            showSpeed()
        }
        widget.btnSpeedUp.setOnClickListener {
            service.exoPlayer.playbackSpeed = (service.exoPlayer.playbackSpeed + 0.5f).coerceAtMost(2f)
            showSpeed()
        }
        showSpeed()
        // Removing first keeps a reconnect from starting a second update loop.
        content.root.removeCallbacks(progressTask)
        content.root.post(progressTask)
    }

    /** Whether the session holds this episode (playing, paused or buffering). */
    private fun isThisEpisode(item: NewsEntity) =
        controller?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId(item)

    /** The play button, the seek bar and the times played and left, from the session's state. */
    private fun showPlayer() {
        val item = news ?: return
        // The state is ignored unless the session holds this episode, so another episode's
        // progress never shows here.
        val state = controller?.playbackState?.takeIf { isThisEpisode(item) }
        val playing = state?.state == PlaybackStateCompat.STATE_PLAYING
        var position = state?.position ?: 0L
        // Extrapolates from the last reported position: 10000 ms, reported 2000 ms ago at speed
        // 1.5, gives 10000 + 3000 = 13000 ms.
        if (playing) position += ((SystemClock.elapsedRealtime() - state!!.lastPositionUpdateTime) * state.playbackSpeed).toLong()
        // The item's duration is in seconds: 90.5 gives 90500 ms, which also becomes the seek
        // bar's max.
        val duration = ((item.duration ?: 0f) * 1000).toLong()
        val player = content.mediaPodcastView
        player.newsDetailsPodcastPlayProgressBar.visible(state?.state == PlaybackStateCompat.STATE_BUFFERING)
        player.newsDetailsPodcastPlay.setImageResource(if (playing) R.drawable.pod_btn_stop else R.drawable.pod_btn_play_big)
        player.newsDetailsPodcastSeek.max = duration.toInt()
        // Skipped while the user holds the seek bar, so the thumb does not jump back under their
        // finger.
        if (!player.newsDetailsPodcastSeek.isPressed) player.newsDetailsPodcastSeek.progress = position.toInt()
        player.newsDetailsPodcastCurrent.text = DateUtils.formatElapsedTime(position / 1000)
        // The remaining time is clamped at 0 and shown in whole seconds: 90500 − 13000 = 77500 ms
        // gives 77 s, shown as "-01:17".
        player.newsDetailsPodcastEnd.text = "-" + DateUtils.formatElapsedTime((duration - position).coerceAtLeast(0) / 1000)
    }

    private fun showState(item: NewsEntity) {
        like.itemIcon.isSelected = item.isLike
        // The like item shows the count through a format string, so its label changes with the
        // number of likes.
        like.itemName.text = getString(R.string.news_likes, item.likes)
        save.itemIcon.isSelected = item.isSaved
    }

    private fun toggleLike() {
        val item = news ?: return
        // The new state is applied only after the server accepts it, and the count never drops
        // below 0; failures leave the footer unchanged.
        val add = !item.isLike
        disposables.add(api.like(item.id, add).subscribe({ ok ->
            if (ok) {
                item.isLike = add
                item.likes = maxOf(0, item.likes + if (add) 1 else -1)
                showState(item)
            }
        }, { it.printStackTrace() }))
    }

    private fun toggleSave() {
        val item = news ?: return
        val add = !item.isSaved
        // Same pattern as toggleLike: the flag flips only on a successful reply.
        disposables.add(api.save(item.id, add).subscribe({ ok ->
            if (ok) {
                item.isSaved = add
                showState(item)
            }
        }, { it.printStackTrace() }))
    }

    private fun rate(item: NewsEntity, rating: Float) {
        // A rating of 0 or less is never sent.
        if (rating <= 0f) return
        // On success, stores the user's rating and the average returned by NewsApi.rate; a refusal
        // arrives as an error and its message is shown as a toast.
        disposables.add(api.rate(item.id, rating).subscribe({
            item.isRated = true
            item.userLastRate = rating
            item.rate = it
        }, { Toast.makeText(requireContext(), it.message ?: "", Toast.LENGTH_SHORT).show() }))
    }

    /** Sends the comment typed; an empty one is not sent. */
    private fun sendComment() {
        val item = news ?: return
        // The text is trimmed, so a comment of only spaces counts as empty.
        val text = input.newsCommentsInput.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), R.string.v6_comment_empty, Toast.LENGTH_SHORT).show()
            return
        }
        disposables.add(api.comment(item.id, text).subscribe({ ok ->
            if (ok) {
                val user = GlobalHelper.user
                // The new comment is built locally from the current user, without a date, so its
                // row shows no time until the item is loaded again.
                item.comments.add(Comment().apply {
                    comment = text
                    firstName = user?.firstName ?: ""
                    lastName = user?.lastName ?: ""
                    image = user?.image ?: ""
                })
                // Redraws from the item's list, so the new comment appears at its end.
                commentsAdapter.setData(item.comments)
                input.newsCommentsInput.setText("")
                input.root.visibility = View.GONE
            } else {
                Toast.makeText(requireContext(), R.string.v6_comment_failed, Toast.LENGTH_SHORT).show()
            }
        }, { Toast.makeText(requireContext(), R.string.v6_comment_failed, Toast.LENGTH_SHORT).show() }))
    }

    private fun shareLink(item: NewsEntity) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_SUBJECT, item.title)
            // Shares the item's canonicalUrl as plain text, with the title as subject, through the
            // system chooser.
            putExtra(android.content.Intent.EXTRA_TEXT, item.canonicalUrl)
        }
        startActivity(android.content.Intent.createChooser(intent, getString(R.string.news_share)))
    }

    override fun onDestroyView() {
        // The global layout listener is removed first; pending requests are then disposed, the
        // progress loop stopped and the controller callback detached before unbinding.
        basicActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(playerRoom)
        disposables.clear()
        content.root.removeCallbacks(progressTask)
        controller?.unregisterCallback(controllerCallback)
        // Unbinds only for podcasts, because only bindPodcast opened the connection.
        if (news?.isPodcast() == true) MusicService.unbindConnection(basicActivity, connection)
        super.onDestroyView()
    }

    companion object {
        private const val DATA = "data"
        private const val ID = "id"
        /**
         * Tag that marks a footer row, so footerItem can tell its rows from the comment box.
         */
        private const val ROW = "footer_row"

        /**
         * The whole item travels as a Parcelable under DATA, so the page shows at once without a
         * request.
         */
        fun instance(data: NewsEntity) = NewsDetailFragment().apply { arguments = Bundle().apply { putParcelable(DATA, data) } }

        /** Opens the item from the feed; the view the item shares with the list is not animated. */
        fun startWithShareView(from: BasicFragment, data: NewsEntity, sharedElement: View?, position: Int) {
            from.start(instance(data))
        }

        /** Opens the item with this id, loaded from the server. */
        fun startById(from: BasicFragment, newsId: String) {
            // Passes only the id; onViewCreated then fetches the item from the server.
            from.start(NewsDetailFragment().apply { arguments = Bundle().apply { putString(ID, newsId) } })
        }
    }
}
