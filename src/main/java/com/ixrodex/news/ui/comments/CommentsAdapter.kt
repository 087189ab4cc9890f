/*
 * Lists a news item's comments in a RecyclerView with data binding. setData replaces the whole
 * list, and each bind wraps the comment in a CommentEntity whose LiveData fields the row layout
 * reads. The avatar is drawn separately from the author's names and image URL.
 */
package com.ixrodex.news.ui.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.databinding.NewsCommentsItemBinding
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.ixrodex.news.source.entities.Comment
import com.ixrodex.widget.bindAvatar
import pellara.widget.utils.CAppTime

/**
 * Rows of a news item's comments: the author's picture and name, the comment, how long ago.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {

    /** One row as the row's layout shows it. */
    class CommentEntity(comment: Comment) {
        /**
         * Trimmed so a missing last name leaves no trailing space, e.g. "Ann" and "" give "Ann".
         */
        val mNameObs = MutableLiveData("${comment.firstName} ${comment.lastName}".trim())
        val mContentObs = MutableLiveData(comment.comment)
        /**
         * A comment without a creation date shows no time; the detail page adds such comments
         * locally after posting one.
         */
        val mTimeObs = MutableLiveData(if (comment.dateCreated.isEmpty()) "" else CAppTime.calculatePassTimeIgnoreTimeZone(comment.dateCreated))
    }

    val comments = arrayListOf<Comment>()

    /**
     * Copies the list into the adapter's own list and redraws every row, so later changes to the
     * caller's list are not seen until setData is called again.
     */
    fun setData(list: List<Comment>) {
        comments.clear()
        comments.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentHolder(NewsCommentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        // A new CommentEntity is built on every bind; executePendingBindings below applies it at
        // once so recycled rows do not briefly show the previous comment.
        holder.binding.setEntity(CommentEntity(comment))
        holder.binding.newsCommentAvatar.bindAvatar(comment.firstName, comment.lastName, AppConfig.getImageUrl(comment.image))
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = comments.size

    class CommentHolder(val binding: NewsCommentsItemBinding) : IViewHolder(binding.root)
}
