/*
 * Holds the three inbox pages in a ViewPager kept in step with a group of three buttons, and syncs
 * both lists when the view opens and on each pull-down. The pages read NotificationsSource
 * themselves and redraw on its emissions, so this fragment only starts syncs. The first page shown
 * comes from KEY_PAGE, or else from which router path key the arguments carry.
 */
package com.ixrodex.notifications.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.databinding.NotificationsHomeFragmentBinding
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 通知首页
 *
 * The inbox: notifications, surveys and polls on three pages switched by the buttons above them;
 * pulling down syncs both lists from the server. Opened by p_notifications (first page) or a
 * survey or poll link (its page).
 */
class NotificationsHomeFragment : BasicFragment() {

    companion object {
        const val KEY_PAGE = "NOTIFICATIONS_PAGE"

        /**
         * Shared by every instance; does nothing until setOnPageChange replaces it.
         */
        private var onPageChange: (Int) -> Unit = {}

        /** Called with the page index each time the shown page changes. */
        fun setOnPageChange(listener: (Int) -> Unit) {
            onPageChange = listener
        }

        fun newInstance(page: Int = NotificationsFragment.TYPE_NOTIFICATIONS) = NotificationsHomeFragment().apply {
            arguments = Bundle().apply { putInt(KEY_PAGE, page) }
        }
    }

    private var binding: NotificationsHomeFragmentBinding? = null

    /** The page asked for: KEY_PAGE, else the one a router path names. */
    private fun startPage(): Int {
        // No arguments at all opens the notifications page.
        val args = arguments ?: return 0
        // KEY_PAGE wins over any router key.
        if (args.containsKey(KEY_PAGE)) return args.getInt(KEY_PAGE)
        return when {
            // Only the presence of a key counts, not its value: arguments holding the surveys
            // detail path open page 1.
            args.containsKey(SimpleRouter.P_NOTIFICATIONS_POLLS.path) -> NotificationsFragment.TYPE_POLLS
            args.containsKey(SimpleRouter.P_NOTIFICATIONS_SURVEYS.path) || args.containsKey(SimpleRouter.P_SURVEYS.path)
                    || args.containsKey(SimpleRouter.P_SURVEYS_DETAIL.path) -> NotificationsFragment.TYPE_SURVEYS
            else -> NotificationsFragment.TYPE_NOTIFICATIONS
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = NotificationsHomeFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val buttons = listOf(b.notificationHomeBtn0, b.notificationHomeBtn1, b.notificationHomeBtn2)
        // Only the shown page is resumed; getItem runs only when no fragment exists yet for a
        // position, and the position becomes the page's TYPE.
        b.container.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = NotificationsFragment.newInstance(position)
            override fun getCount() = buttons.size
        }
        b.container.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Checking the button fires the group listener, which finds currentItem already
                // equal and does nothing, so the two listeners do not loop.
                buttons[position].isChecked = true
                onPageChange(position)
            }
        })
        b.notificationHomeBtnGroup.setOnCheckedChangeListener { _, checkedId ->
            val index = buttons.indexOfFirst { it.id == checkedId }
            // The same guard stops the loop the other way; false switches without the scroll
            // animation.
            if (index >= 0 && b.container.currentItem != index) b.container.setCurrentItem(index, false)
        }
        // Keeps a bad KEY_PAGE inside the buttons: 5 becomes 2, -1 becomes 0.
        val page = startPage().coerceIn(0, buttons.size - 1)
        buttons[page].isChecked = true
        b.container.setCurrentItem(page, false)
        // Called here because setCurrentItem to the position the pager already holds fires no
        // onPageSelected.
        onPageChange(page)

        b.notificationRefreshLayout.setOnRefreshListener { sync() }
        sync()
    }

    /**
     * doFinally ends the pull indicator on success or error, and binding?. skips it when the view
     * is gone; syncAll itself succeeds even when the surveys fail.
     */
    private fun sync() {
        NotificationsSource.syncAll()
            .doFinally { binding?.notificationRefreshLayout?.finishRefresh() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({}, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
