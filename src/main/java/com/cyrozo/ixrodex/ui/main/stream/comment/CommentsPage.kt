/*
 * Fragment that shows one post's comments and the box to write one. It records a view metric on
 * creation, builds a CommentsVM for the post id from its arguments and binds the layout to it. The
 * view model reports messages as string resource ids, which the page toasts, and hides the
 * keyboard after a post. Its requests are cleared when the view is destroyed.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.StreamCommentPageBinding
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import pellara.widget.ui.CBaseFragment
import pellara.widget.utils.KeyboardUtil

/**
 * The comments of one post of the activity stream, and writing a new one.
 */
class CommentsPage : CBaseFragment() {

    private lateinit var binding: StreamCommentPageBinding
    private lateinit var vm: CommentsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The metric records the comments view with the post id, or an empty id when none was
        // passed.
        Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_COMMNET_VIEW, arguments?.getString(FEED_ID) ?: "").commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StreamCommentPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model per view, so coming back to this page from the back stack loads the
        // comments again.
        vm = CommentsVM(arguments?.getString(FEED_ID) ?: "")
        // The view model gives resource ids and holds no Context; the page turns them into text.
        vm.onMessage = { toast(getString(it)) }
        vm.onPosted = { activity?.let { KeyboardUtil.hideSoftKeyboard(it) } }
        binding.commentRecycleView.layoutManager = LinearLayoutManager(context)
        // notifyCommentsAdapter finds this adapter through getIAdapter and does nothing when it is
        // not a CommentsAdapter.
        binding.commentRecycleView.setIAdapter(CommentsAdapter())
        binding.vm = vm
        vm.refreshComments()
    }

    override fun onDestroyView() {
        // Clearing before the view goes stops callbacks from reaching a destroyed view's bindings.
        vm.clear()
        super.onDestroyView()
    }

    companion object {
        private const val FEED_ID = "feedId"
        private const val POSITION = "position"

        /** The comments of the post with this id, shown at position in the stream. */
        fun newInstance(feedId: String?, position: Int) = CommentsPage().apply {
            arguments = Bundle().apply {
                putString(FEED_ID, feedId)
                putInt(POSITION, position)
            }
        }
    }
}

/**
 * Shows the comments in the page's list.
 */
fun notifyCommentsAdapter(view: IRecyclerView, comments: ArrayList<CommentsEntity>?) {
    (view.getIAdapter() as? CommentsAdapter)?.setData(comments)
}
