/*
 * Shows one page of the inbox as a list built from NotificationsSource's in-memory lists, choosing
 * notifications, survey rows or polls by the type kept in its arguments. For the life of its view
 * the page listens to the source's change stream, and each emission rebuilds the rows from the
 * current lists, so syncs, reads and deletes made anywhere redraw it. A tap marks the row read
 * first, then gives the row to the shared router action if one is set, else opens its action link
 * or its linkType page. A delete goes through the source, whose change emission redraws the list.
 */
package com.ixrodex.notifications.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.NotificationsFragmentBinding
import com.ixrodex.databinding.NotificationsItemBinding
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 通知列表
 *
 * One page of the inbox: the notifications, the surveys or the polls of the current meeting
 * (TYPE_* in the arguments), as NotificationsSource holds them. A tap marks the row read and opens
 * what it links to; a notification row can be deleted.
 */
class NotificationsFragment : BasicFragment() {

    /**
     * These values are also page indexes: NotificationsHomeFragment's pager passes its position
     * straight to newInstance, so 0, 1 and 2 must stay in pager order.
     */
    companion object {
        const val TYPE_NOTIFICATIONS = 0
        const val TYPE_SURVEYS = 1
        const val TYPE_POLLS = 2
        private const val KEY_TYPE = "NOTIFICATIONS_TYPE"

        /** Who opens a tapped row; null routes it through SimpleRouter. */
        private var onMeetingItemRouterAction: ((NotificationEntity) -> Unit)? = null

        /**
         * Kept in the companion, so it is shared by every page and stays set until it is replaced
         * or cleared with null.
         */
        fun setOnMeetingItemRouterAction(action: ((NotificationEntity) -> Unit)?) {
            onMeetingItemRouterAction = action
        }

        /**
         * The type lives in the arguments so a re-created fragment keeps it; type reads it back.
         */
        fun newInstance(type: Int) = NotificationsFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }

        /**
         * A fixed US locale keeps the month abbreviation and AM/PM in English whatever the device
         * language.
         */
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US)

        /** The server's ISO time in the device's zone; the text as it came when it is no ISO time. */
        fun formatTime(sentDateTime: String): String = try {
            // The text must carry an offset: 10:00 at +00:00 on a device at UTC+8 prints 6:00 PM,
            // while a time with no offset throws and falls to the catch.
            OffsetDateTime.parse(sentDateTime).atZoneSameInstant(ZoneId.systemDefault()).format(TIME_FORMAT)
        } catch (e: Exception) {
            // Any parse failure, an empty string included, returns the input unchanged; the row
            // hides the time view when it is empty.
            sentDateTime
        }
    }

    /**
     * Null outside onCreateView..onDestroyView; refresh checks it, so a change emission with no
     * view does nothing.
     */
    private var binding: NotificationsFragmentBinding? = null
    /**
     * Made once per fragment and set on each new RecyclerView in onViewCreated.
     */
    private val adapter = Adapter()

    val type: Int get() = arguments?.getInt(KEY_TYPE, TYPE_NOTIFICATIONS) ?: TYPE_NOTIFICATIONS

    /** The rows this page shows, from the source's current lists. */
    fun items(): List<NotificationEntity> = when (type) {
        // Survey rows are new objects on every call; a read goes through readSurvey by id, and the
        // next emission rebuilds the rows with the new state.
        TYPE_SURVEYS -> NotificationsSource.surveyItems()
        // Polls are filtered from the notifications list, so they are the same objects and a read
        // on either page shows on both.
        TYPE_POLLS -> NotificationsSource.polls()
        else -> NotificationsSource.notifications
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = NotificationsFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.container.layoutManager = LinearLayoutManager(requireContext())
        b.container.adapter = adapter
        b.notificationsCover.setText(
            when (type) {
                TYPE_SURVEYS -> R.string.notifications_no_surveys
                TYPE_POLLS -> R.string.notifications_no_polls
                else -> R.string.notifications_empty
            }
        )
        // The source's BehaviorSubject starts with a value, so subscribing emits at once and fills
        // the list from what the source already holds; the subscription ends with the view.
        NotificationsSource.onChanged()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ refresh() }, { it.printStackTrace() })
        // Opened on its own (not a page of the inbox, which syncs), the page loads the lists itself.
        if (parentFragment !is NotificationsHomeFragment) NotificationsSource.syncAll()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({}, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The whole list is replaced, so every row is redrawn; the empty-state text shows only when
     * the page has no rows.
     */
    private fun refresh() {
        val b = binding ?: return
        adapter.data = items()
        adapter.notifyDataSetChanged()
        if (adapter.data.isEmpty()) b.notificationsCover.visible() else b.notificationsCover.gone()
    }

    private fun open(item: NotificationEntity) {
        if (item.linkType == NotificationEntity.TYPE_SURVEY) {
            NotificationsSource.readSurvey(item.id).subscribe({}, { it.printStackTrace() })
        } else {
            // Flips isRead and emits at once, so the unread dot goes before the server answers;
            // the server's result is ignored here.
            NotificationsSource.readNotification(item.id)
        }
        // A set router action takes over entirely: action, linkType and linkTo are not consulted.
        val action = onMeetingItemRouterAction
        if (action != null) {
            action.invoke(item)
            return
        }
        // Routing needs a BasicActivity; without one the row is only marked read.
        val activity = activity as? BasicActivity ?: return
        // A non-empty action wins over linkType and linkTo.
        if (!item.action.isNullOrEmpty()) {
            SimpleRouter.analysisUrl(activity, item.action)
            return
        }
        // A row with neither action nor linkType is only marked read.
        if (item.linkType.isEmpty()) return
        // linkTo is put under the router's own path key and the row's name under "title".
        val router = SimpleRouter[item.linkType]
        router.start(activity, bundle = Bundle().also {
            it.putString(router.path, item.linkTo)
            it.putString("title", item.name)
        })
    }

    /**
     * The loading view is shown on subscribe and closed on success or error; on success the source
     * drops the row and emits, which runs refresh. The call is bound to the fragment's lifecycle,
     * not its view's.
     */
    private fun delete(item: NotificationEntity) {
        NotificationsSource.delete(item.id)
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({}, { it.printStackTrace() })
    }

    private inner class Holder(val item: NotificationsItemBinding) : RecyclerView.ViewHolder(item.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        var data: List<NotificationEntity> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(NotificationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = data.size

        /**
         * Every view is set on each bind, so a recycled holder keeps nothing of its previous row.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            val b = holder.item
            val survey = item.linkType == NotificationEntity.TYPE_SURVEY
            b.notificationItemName.text = item.name
            b.notificationItemMessage.text = item.message
            b.notificationItemMessage.gone(item.message.isEmpty())
            b.notificationItemTime.text = formatTime(item.sentDateTime)
            b.notificationItemTime.gone(item.sentDateTime.isEmpty())
            // INVISIBLE keeps the dot's space, so the text does not shift when a row is read.
            b.notificationItemReadState.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
            b.notificationsItemBulletinStateIcon.gone(true)
            // A completed survey says so instead of offering to go.
            val linked = item.linkType.isNotEmpty() || !item.action.isNullOrEmpty()
            b.notificationsItemGoState.gone(!linked)
            // A survey with completed "1" shows the done text; any other value, or any
            // notification, shows go.
            b.notificationsItemGoStateGo.setText(if (survey && item.completed == "1") R.string.notifications_survey_done else R.string.go)
            // Survey rows have no delete button.
            b.notificationItemDelete.gone(survey)
            b.notificationItemContent.setOnClickListener { open(item) }
            b.notificationItemDelete.setOnClickListener { delete(item) }
        }
    }
}
