/*
 * Shows one agenda session and turns taps on its menu buttons into actions. DetailVm loads the
 * session from the id in the arguments. onCreate builds the view model, onViewCreated wires the
 * button and speaker lists and starts load, and show pushes the loaded session into the binding
 * and the speaker list. Reminder and my-agenda changes go through update, which reloads the
 * session when the server reports success. For my-agenda changes it also broadcasts
 * action_agenda_list_change locally before reloading.
 */
package com.ixrodex.agenda.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.agenda.AgendaDetailVo
import com.ixrodex.agenda.AgendaMapPage
import com.ixrodex.agenda.action_agenda_list_change
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.databinding.AgendaDetailFragmentBinding
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

const val HAS_CLICK_NOTIFY_ME = "HAS_CLICK_NOTIFY_ME"

const val CODE_SURVEY_DONE = 1000

/**
 * Data-binding adapter for the bindAgendaMenu attribute. It assumes the RecyclerView's adapter is
 * already an AgDetailBtnAdapter, as onViewCreated sets it, and the cast throws otherwise. It only
 * swaps the list; show calls notifyDataSetChanged afterwards.
 */
@BindingAdapter("bindAgendaMenu")
fun bindAgMenu(recyclerView: RecyclerView, items: List<AgendaMenu>) {
    val adapter = recyclerView.adapter as AgDetailBtnAdapter
    adapter.setData(items)
}


/**
 * Lets callers write bundle[key] = parcelable instead of calling putParcelable.
 */
operator fun Bundle.set(key: String, value: Parcelable) {
    putParcelable(key, value)
}

/**
 * 日程详情
 *
 * One session: its name, time, place and description, its speakers, and its action buttons (map,
 * calendar, reminder, survey, content, notes, virtual link, my agenda, links, chat).
 */
class AgendaDetailFragment : BasicFragment() {

    companion object {
        /** The host's title: set to the session's name while the page shows. */
        var legacyVisible: (String) -> Unit = {}

        /**
         * Stores the id under AGENDA_ID, the first key that onCreate looks for.
         */
        fun newInstance(agendaId: String) = AgendaDetailFragment().apply {
            arguments = Bundle().apply { putString(com.ixrodex.agenda.AGENDA_ID, agendaId) }
        }

        /** Opens the session of an agenda link (p_agenda_detail) on top of the activity's pages. */
        fun startFromId(activity: BasicActivity, agendaId: String?) {
            // A missing or empty id opens nothing.
            if (agendaId.isNullOrEmpty()) return
            activity.start(newInstance(agendaId))
        }
    }

    /**
     * Assigned in onCreate; since it is lateinit, reading it before then throws.
     */
    lateinit var vm: DetailVm
    /**
     * Set only between onCreateView and onDestroyView; methods read it through a null check, so
     * callbacks that arrive after the view is gone return early.
     */
    private var binding: AgendaDetailFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The id may arrive under AGENDA_ID from newInstance, under the P_AGENDA_DETAIL route
        // path, or under "id". The first non-null value wins, and with none of them the view model
        // gets an empty id.
        val id = args?.getString(com.ixrodex.agenda.AGENDA_ID)
            ?: args?.getString(SimpleRouter.P_AGENDA_DETAIL.path) ?: args?.getString("id") ?: ""
        vm = DetailVm(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AgendaDetailFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The buttons scroll sideways, and the anonymous subclass routes each tap to onMenuClick.
        b.agendaBtnLayout.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.agendaBtnLayout.adapter = object : AgDetailBtnAdapter() {
            override fun onItemClick(item: AgendaMenu) = onMenuClick(item)
        }
        b.leaderLayout.layoutManager = LinearLayoutManager(requireContext())
        b.attendeesBlock.gone()
        b.joinWithPass.gone()
        // The binding gets the view model before load starts; show sets it again and executes the
        // pending bindings once data exists.
        b.vm = vm
        load()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Coming back to this page sets the host title again, but only after a session has loaded;
        // before that, data is null and nothing is set.
        vm.data?.let { legacyVisible(it.name) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes show return early once the view is destroyed.
        binding = null
    }

    /**
     * The loading indicator opens on subscribe and closes in doFinally, whether the request
     * succeeds, fails or is disposed. AutoDispose ties the subscription to this fragment's
     * lifecycle.
     */
    fun load() {
        vm.load()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ show(it) }, {
                // Every failure is reported with the network error text, and there is no retry.
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }

    private fun show(detail: AgendaDetailVo) {
        val b = binding ?: return
        b.vm = vm
        // executePendingBindings runs the bindAgendaMenu adapter now, so the list is already
        // replaced when notifyDataSetChanged below redraws it.
        b.executePendingBindings()
        (b.agendaBtnLayout.adapter as AgDetailBtnAdapter).notifyDataSetChanged()
        legacyVisible(detail.name)
        // A null leader list counts as empty, and gone then receives true for the speaker block,
        // its label and its divider. A new LeadersAdapter replaces the old one on every load.
        val leaders = detail.leaders.orEmpty()
        b.leaderBlock.gone(leaders.isEmpty())
        b.labelLeader.gone(leaders.isEmpty())
        b.leaderLine.gone(leaders.isEmpty())
        b.leaderLayout.adapter = LeadersAdapter(leaders)
    }

    /**
     * Reads the current session from vm.data, so taps before the first load, or while no context
     * is attached, do nothing.
     */
    fun onMenuClick(item: AgendaMenu) {
        val detail = vm.data ?: return
        val ctx = context ?: return
        when (item.tag) {
            AgendaTags.AG_LIVE_MAP -> start(AgendaMapPage.newInstance(detail))
            AgendaTags.AG_ADD_CALENDAR -> addToCalendar(detail)
            // AG_NOTIFY_ME sends 1 and AG_NOTIFY_ME_ACTIVE sends 0; both reload the session
            // through update on success.
            AgendaTags.AG_NOTIFY_ME -> update(vm.agendaApi.updateAgendaNotify(detail.id, 1))
            AgendaTags.AG_NOTIFY_ME_ACTIVE -> update(vm.agendaApi.updateAgendaNotify(detail.id, 0))
            // Only the my-agenda changes pass agendaChanged, so only they send the list-change
            // broadcast.
            AgendaTags.AG_ADD_AGENDA -> update(vm.agendaApi.updateMyAgenda(detail.id, 1), true)
            AgendaTags.AG_REMOVE_AGENDA -> update(vm.agendaApi.updateMyAgenda(detail.id, 0), true)
            // A full session only shows its button name as a toast.
            AgendaTags.AG_AGENDA_FULL -> ctx.toast(item.name)
            AgendaTags.AG_SURVEY -> SimpleRouter.analysisUrl(ctx, detail.surveylink, item.name)
            AgendaTags.AG_JOIN_VIRTUALLY -> SimpleRouter.analysisUrl(ctx, detail.virtualLink, detail.name)
            AgendaTags.AG_ADDITIONAL_DEMOS -> SimpleRouter.analysisUrl(ctx, detail.demoLink, item.name)
            AgendaTags.AG_CONVERSATION -> SimpleRouter.analysisUrl(ctx, detail.conversationLink, item.name)
            // With no chat, a null action is passed on.
            AgendaTags.AG_CHAT -> SimpleRouter.analysisUrl(ctx, detail.chat?.action, item.name)
            AgendaTags.AG_INTERNAL_NOTES -> AlertDialog.Builder(ctx).setTitle(item.name)
                .setMessage(detail.speakerNotes).setPositiveButton(android.R.string.ok, null).show()
            // Only the first content item opens; a null or empty list does nothing.
            AgendaTags.AG_CONTENT -> detail.contents?.firstOrNull()?.let { SimpleRouter.analysisUrl(ctx, it.link, it.title) }
            // Guest buttons have no action on this page.
            AgendaTags.AG_ADD_GUEST, AgendaTags.AG_UPDATE_REMOVE_GUEST -> Unit
        }
    }

    /** Sends a change of the session (my agenda, reminder), then shows the session as it is now. */
    private fun update(call: Single<com.ixrodex.agenda.AgendaApi.Result>, agendaChanged: Boolean = false) {
        // The call runs on the io scheduler and its result is handled on the main thread, with the
        // same loading and lifecycle handling as load.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ result ->
                context?.toast(result.message)
                // The server message is shown whatever the outcome, but only a success broadcasts
                // and reloads, and the broadcast goes out before the reload starts.
                if (result.isSucceed) {
                    if (agendaChanged) context?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(action_agenda_list_change))
                    }
                    load()
                }
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }

    private fun addToCalendar(detail: AgendaDetailVo) {
        // Start and end strings are parsed with the pattern yyyy-MM-dd HH:mm:ss as GMT, so the
        // calendar gets epoch milliseconds for that GMT moment whatever the device's time zone is.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        // The location falls back to detail.location when room is empty.
        val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, detail.name)
            .putExtra(CalendarContract.Events.DESCRIPTION, detail.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, detail.room.ifEmpty { detail.location })
        try {
            // A ParseException on the start skips the end as well. The intent is then still sent,
            // without the missing times.
            format.parse(detail.startDateTime)?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
            format.parse(detail.endDateTime)?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        } catch (e: java.text.ParseException) {
            e.printStackTrace()
        }
        try {
            // When no app handles ACTION_INSERT, the user sees the network error text.
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            context?.toast(getString(R.string.network_error))
        }
    }

    /**
     * Lists speakers as plain TextViews with 24 and 12 pixel padding. Each shows the name and
     * company joined by ", " with empty parts dropped, so name "A" with company "" shows "A".
     */
    private class LeadersAdapter(val leaders: List<AttendeeEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

        override fun getItemCount() = leaders.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val leader = leaders[position]
            (holder.itemView as TextView).text = listOf(leader.name, leader.company).filter { it.isNotEmpty() }.joinToString(", ")
        }
    }
}
