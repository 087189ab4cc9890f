/*
 * View model for the comments page, bound by its layout. refreshComments loads the feed detail,
 * which feeds the post, the comments and the heart; postComment sends a comment and then reloads;
 * like toggles the like through the server and updates the loaded detail in place. All requests go
 * into one CompositeDisposable that clear() empties.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import androidx.databinding.ObservableField
import com.cyrozo.ixrodex.ui.main.FeedDetailEntity
import com.ixrodex.overview.meeting.stream.StreamApi
import io.reactivex.disposables.CompositeDisposable

/**
 * The comments of one post of the activity stream and the comment being written.
 */
class CommentsVM(private val feedId: String) {

    val mFeedDetailObs = ObservableField<FeedDetailEntity>()
    val mPostContentObs = ObservableField("")
    /**
     * True from the start of a load until its answer or failure.
     */
    val isRefresh = ObservableField(false)
    /** Whether the user likes the post (the heart on the page). */
    val isLike = ObservableField(false)
    /** Told the message to show the user (an empty comment, a failure). */
    var onMessage: (Int) -> Unit = {}
    /** Told after a comment was posted. */
    var onPosted: () -> Unit = {}

    private val api = StreamApi()
    private val disposables = CompositeDisposable()

    fun refreshComments() {
        isRefresh.set(true)
        disposables.add(api.getComments(feedId).subscribe({
            isRefresh.set(false)
            // Every load resets the heart from the server's include flag, replacing any change
            // like made since the last load.
            isLike.set(it.include)
            mFeedDetailObs.set(it)
        }, {
            isRefresh.set(false)
            onMessage(com.cyrozo.ixrodex.R.string.network_connectivity_issues)
        }))
    }

    /**
     * Posts the comment typed; an empty one is not sent. Once posted, the comments are loaded
     * again and the input is cleared.
     */
    fun postComment() {
        val content = mPostContentObs.get()?.trim() ?: ""
        if (content.isEmpty()) {
            onMessage(com.cyrozo.ixrodex.R.string.v6_comment_empty)
            return
        }
        // The reload runs only after a successful post; a false result or an error both show the
        // same failure message and keep the typed text.
        disposables.add(api.postComments(feedId, content).subscribe({ ok ->
            if (ok) {
                mPostContentObs.set("")
                refreshComments()
                onPosted()
            } else {
                onMessage(com.cyrozo.ixrodex.R.string.v6_comment_failed)
            }
        }, { onMessage(com.cyrozo.ixrodex.R.string.v6_comment_failed) }))
    }

    /**
     * Likes the post, or takes the like back when the user already likes it; the heart and the
     * count follow once the server has it.
     */
    fun like() {
        val detail = mFeedDetailObs.get() ?: return
        // Does nothing before the first load has set the detail; the post's type goes to the
        // server along with its id.
        disposables.add(api.like(feedId, detail.type ?: "").subscribe({ ok ->
            if (!ok) return@subscribe
            // The new state is the opposite of the heart when the server answers: e.g. not liked
            // with numLike 4 becomes liked with 5, and liked with 5 goes back to 4.
            val liked = isLike.get() != true
            detail.numLike += if (liked) 1 else -1
            isLike.set(liked)
            // numLike changed inside the same object, so set() with it would not notify;
            // notifyChange tells the bindings directly.
            mFeedDetailObs.notifyChange()
        }, { onMessage(com.cyrozo.ixrodex.R.string.network_connectivity_issues) }))
    }

    /**
     * clear disposes the running requests but leaves the container usable for new ones.
     */
    fun clear() = disposables.clear()
}
