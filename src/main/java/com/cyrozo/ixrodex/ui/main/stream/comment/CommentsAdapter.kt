/*
 * RecyclerView adapter for a post's comments. setData replaces the whole list, and each bind wraps
 * the comment in a SingleCommentEntity for the row's data binding and loads the avatar separately
 * through DataBinder. notifyCommentsAdapter in CommentsPage hands it the loaded comments.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.databinding.StreamCommentsItemBinding
import com.ixrodex.AppConfig
import com.ixrodex.legacy.widget.recyclerView.IViewHolder
import com.v6.ui.DataBinder
import pellara.widget.utils.CAppTime

/**
 * Rows of a post's comments: the author's picture and name, the comment and how long ago it was
 * written.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {

    /** One row as the row's layout shows it. */
    class SingleCommentEntity(entity: CommentsEntity) {
        val mNameObs = ObservableField(entity.username ?: "")
        val mContentObs = ObservableField(entity.content ?: "")
        /**
         * An empty or missing timestamp shows no time instead of passing it to CAppTime.
         */
        val mTimeObs = ObservableField(if (entity.timestamp.isNullOrEmpty()) "" else CAppTime.calculatePassTimeIgnoreTimeZone(entity.timestamp))
    }

    val comments = arrayListOf<CommentsEntity>()

    fun setData(list: List<CommentsEntity>?) {
        // Clear then add keeps the same list object; passing comments itself would empty it, since
        // clear runs first, and a null list leaves no rows.
        comments.clear()
        if (list != null) comments.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentHolder(StreamCommentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        // A new SingleCommentEntity on every bind; executePendingBindings applies it at once so a
        // recycled row does not keep the previous comment until the next frame.
        holder.binding.setEntity(SingleCommentEntity(comment))
        // The avatar is set outside the layout binding, from the thumbnail through
        // AppConfig.getImageUrl together with the username.
        DataBinder.userImage(holder.binding.avatarIv, AppConfig.getImageUrl(comment.thumbnail), comment.username)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = comments.size

    class CommentHolder(val binding: StreamCommentsItemBinding) : IViewHolder(binding.root)
}
