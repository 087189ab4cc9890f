package com.ixrodex.news.ui.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.databinding.NewsCommentsInputBinding
import com.ixrodex.databinding.NewsDetailFragmentBinding
import com.ixrodex.databinding.NewsDetailFragmentContentBinding
import com.ixrodex.databinding.NewsFooterHorizontalItemBinding
import com.ixrodex.news.source.entities.Comment
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.comments.CommentsAdapter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.openBrowser
import io.reactivex.disposables.CompositeDisposable
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The page of one news item of the newer screens: cover, title, date, body, rating, related
 * e-content and comments, with a footer to like, comment, save and share. Opened with the item
 * or with its id (then loaded).
 */
class NewsDetailFragment : BasicFragment() {

    private lateinit var root: NewsDetailFragmentBinding
    private lateinit var content: NewsDetailFragmentContentBinding
    private lateinit var input: NewsCommentsInputBinding
    private lateinit var like: NewsFooterHorizontalItemBinding
    private lateinit var save: NewsFooterHorizontalItemBinding
    private val commentsAdapter = CommentsAdapter()
    private val api = NewsApi()
    private val disposables = CompositeDisposable()
    private var news: NewsEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = NewsDetailFragmentBinding.inflate(inflater, container, false)
        val frame = root.root as ViewGroup
        val scroll = ScrollView(inflater.context)
        content = NewsDetailFragmentContentBinding.inflate(inflater, scroll, true)
        frame.addView(scroll, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        input = NewsCommentsInputBinding.inflate(inflater, root.newsFooterBtn, false)
        like = footerItem(inflater, R.string.news_like)
        val comment = footerItem(inflater, R.string.news_comment)
        save = footerItem(inflater, R.string.news_save)
        val share = footerItem(inflater, R.string.news_share)
        root.newsFooterBtn.orientation = LinearLayout.VERTICAL
        root.newsFooterBtn.addView(input.root)
        input.root.visibility = View.GONE
        like.root.setOnClickListener { toggleLike() }
        comment.root.setOnClickListener { input.root.visibility = View.VISIBLE }
        save.root.setOnClickListener { toggleSave() }
        share.root.setOnClickListener { news?.let { shareLink(it) } }
        input.newsCommentsSend.setOnClickListener { sendComment() }
        return root.root
    }

    private fun footerItem(inflater: LayoutInflater, text: Int): NewsFooterHorizontalItemBinding {
        if (root.newsFooterBtn.childCount == 0 || root.newsFooterBtn.getChildAt(root.newsFooterBtn.childCount - 1) !is LinearLayout
            || (root.newsFooterBtn.getChildAt(root.newsFooterBtn.childCount - 1) as LinearLayout).tag != ROW) {
            root.newsFooterBtn.addView(LinearLayout(inflater.context).apply { orientation = LinearLayout.HORIZONTAL; tag = ROW })
        }
        val row = root.newsFooterBtn.getChildAt(root.newsFooterBtn.childCount - 1) as LinearLayout
        val item = NewsFooterHorizontalItemBinding.inflate(inflater, row, false)
        item.itemName.setText(text)
        item.loading.visibility = View.GONE
        row.addView(item.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content.newsDetailComments.layoutManager = LinearLayoutManager(context)
        content.newsDetailComments.adapter = commentsAdapter
        content.newsDetailRating.setOnRatingChangeListener { _, rating -> news?.let { rate(it, rating) } }
        val item: NewsEntity? = arguments?.getParcelable(DATA)
        if (item != null) {
            show(item)
        } else {
            val id = arguments?.getString(ID) ?: ""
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
        val image = if (!item.contentImage.isNullOrEmpty()) item.contentImage else item.thumbnailImage
        content.newsDetailCoverBlock.root.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!image.isNullOrEmpty()) content.newsDetailCoverBlock.newsDetailCoverImage.load(AppConfig.getImageUrl(image))
        val body = item.fullContent ?: ""
        if (body.startsWith("http://") || body.startsWith("https://")) {
            content.newsDetailContentWebview.loadUrl(body)
        } else {
            content.newsDetailContentWebview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
        }
        content.newsDetailMoreInfo.visibility = if (TextUtils.isEmpty(item.url)) View.GONE else View.VISIBLE
        content.newsDetailMoreInfo.text = item.moreInfoLabel
        content.newsDetailMoreInfo.setOnClickListener { item.url?.let { basicActivity.openBrowser(it) } }
        content.newsDetailRating.rating = item.userLastRate
        commentsAdapter.setData(item.comments)
        applyRelateContent(item)
        showState(item)
    }

    private fun showState(item: NewsEntity) {
        like.itemIcon.isSelected = item.isLike
        like.itemName.text = getString(R.string.news_likes, item.likes)
        save.itemIcon.isSelected = item.isSaved
    }

    private fun toggleLike() {
        val item = news ?: return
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
        disposables.add(api.save(item.id, add).subscribe({ ok ->
            if (ok) {
                item.isSaved = add
                showState(item)
            }
        }, { it.printStackTrace() }))
    }

    private fun rate(item: NewsEntity, rating: Float) {
        if (rating <= 0f) return
        disposables.add(api.rate(item.id, rating).subscribe({
            item.isRated = true
            item.userLastRate = rating
            item.rate = it
        }, { Toast.makeText(requireContext(), it.message ?: "", Toast.LENGTH_SHORT).show() }))
    }

    /** Sends the comment typed; an empty one is not sent. */
    private fun sendComment() {
        val item = news ?: return
        val text = input.newsCommentsInput.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), R.string.v6_comment_empty, Toast.LENGTH_SHORT).show()
            return
        }
        disposables.add(api.comment(item.id, text).subscribe({ ok ->
            if (ok) {
                val user = GlobalHelper.user
                item.comments.add(Comment().apply {
                    comment = text
                    firstName = user?.firstName ?: ""
                    lastName = user?.lastName ?: ""
                    image = user?.image ?: ""
                })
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
            putExtra(android.content.Intent.EXTRA_TEXT, item.canonicalUrl)
        }
        startActivity(android.content.Intent.createChooser(intent, getString(R.string.news_share)))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val DATA = "data"
        private const val ID = "id"
        private const val ROW = "footer_row"

        fun instance(data: NewsEntity) = NewsDetailFragment().apply { arguments = Bundle().apply { putParcelable(DATA, data) } }

        /** Opens the item from the feed; the view the item shares with the list is not animated. */
        fun startWithShareView(from: BasicFragment, data: NewsEntity, sharedElement: View?, position: Int) {
            from.start(instance(data))
        }

        /** Opens the item with this id, loaded from the server. */
        fun startById(from: BasicFragment, newsId: String) {
            from.start(NewsDetailFragment().apply { arguments = Bundle().apply { putString(ID, newsId) } })
        }
    }
}
