package com.ixrodex.news.ui.post

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ixrodex.R
import com.ixrodex.databinding.NewsPostFragmentBinding
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector
import com.melvetix.common.base.BasicFragment
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Posting to the community: a message and an optional photo. An empty message is not sent.
 * Once posted the page closes and the host is told (onBackPressed1, or the activity's result).
 */
class PostFragment : BasicFragment() {

    /** Told when the page closes after a post. */
    var onBackPressed1: () -> Unit = {}

    private var binding: NewsPostFragmentBinding? = null
    private var photo: File? = null
    private val api = NewsApi()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return NewsPostFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.newsPostPhoto.setOnClickListener {
            PhotosVideosSelector.selectPostPhotos(basicActivity, GalleryTypes.PICTURES) {
                photo = it.second
                Glide.with(b.newsPostPhoto).load(it.second).into(b.newsPostPhoto)
            }
        }
        b.newsPostSend.setOnClickListener { send() }
    }

    private fun send() {
        val b = binding ?: return
        val message = b.newsPostContent.text.toString().trim()
        if (message.isEmpty()) {
            Toast.makeText(requireContext(), R.string.news_post_empty, Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        val file = photo
        disposables.add(Single.fromCallable { if (file == null) "" else base64(file) }
            .subscribeOn(Schedulers.io())
            .flatMap { api.postToCommunity(message, it) }
            .subscribe({ ok ->
                closeLoading()
                if (ok) {
                    basicActivity.setResult(android.app.Activity.RESULT_OK)
                    onBackPressed1()
                    // At the root of its activity (the campus feed's post page) nothing is below: the page closes.
                    if (preFragment == null) basicActivity.finish() else pop()
                } else {
                    Toast.makeText(requireContext(), R.string.news_post_failed, Toast.LENGTH_SHORT).show()
                }
            }, {
                closeLoading()
                Toast.makeText(requireContext(), R.string.news_post_failed, Toast.LENGTH_SHORT).show()
            }))
    }

    private fun base64(file: File): String {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return ""
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun instance() = PostFragment().apply { arguments = Bundle() }
    }
}
