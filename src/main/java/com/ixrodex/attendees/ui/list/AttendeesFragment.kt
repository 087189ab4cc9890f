/*
 * Lists attendees page by page from AttendeeApi, picking the endpoint by the selected tab (mode)
 * and sending the trimmed keyword. Tab changes, searches and pull-to-refresh call load(0), which
 * replaces people; load-more calls load(page + 1), which appends. The inner Adapter reads people
 * directly, so every change ends in notifyDataSetChanged. When the arguments carry a selected
 * list, the rows show checkboxes that edit that list in place, and the done button passes it to
 * the listener set by onSelectedListener. AutoDispose ties requests to the fragment lifecycle, so
 * answers arriving after the scope ends are dropped.
 */
package com.ixrodex.attendees.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.entities.AttendeesVo
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.ui.attendee.detail.AttendeeProfileActivity
import io.reactivex.Single

/**
 * 参会者列表
 *
 * The people of the meeting or campus: everybody, whom I follow, my connections or invitations to
 * connect, searched by name or company, a page at a time; follow from the row. Given a button
 * text, the rows can be picked and the button hands the picked people to onSelectedListener (to
 * share a news item with them).
 */
class AttendeesFragment : BasicFragment() {

    companion object {
        private const val KEY_MODE = "ATTENDEES_MODE"
        private const val KEY_SELECTED = "ATTENDEES_SELECTED"
        private const val KEY_BUTTON = "ATTENDEES_BUTTON"

        /** Called each time the list shows (the host sets its title). */
        var onFragmentShowing: () -> Unit = {}

        /**
         * Kept in the companion, so one listener serves every AttendeesFragment and each call
         * replaces the last one; the JvmName keeps this function's JVM signature from clashing
         * with the property's own generated setter.
         */
        @JvmName("setOnFragmentShowingListener")
        fun setOnFragmentShowing(listener: () -> Unit) {
            onFragmentShowing = listener
        }

        /**
         * selected: the people picked already (a non-null list turns picking on); btnText: the
         * text of the button that hands them over.
         */
        fun instance(mode: AttendeesMode, selected: ArrayList<AttendeeEntity>?, btnText: String?) = AttendeesFragment().apply {
            // The mode is stored as its enum name for valueOf in onCreate; KEY_SELECTED is put
            // only when a list is given, and its absence is what leaves picking off.
            arguments = Bundle().apply {
                putString(KEY_MODE, mode.name)
                selected?.let { putParcelableArrayList(KEY_SELECTED, it) }
                putString(KEY_BUTTON, btnText)
            }
        }
    }

    private val api by lazy { AttendeeApi() }
    private var mode = AttendeesMode.All
    private var keyword = ""
    /**
     * Index of the last page that loaded; load-more asks for page + 1, so a failed load-more
     * retries the same index next time.
     */
    private var page = 0
    /**
     * Count the server reports for the current query; together with people.size it decides whether
     * load-more stays enabled.
     */
    private var total = 0
    private val people = ArrayList<AttendeeEntity>()
    /**
     * Null means no picking; otherwise the checkboxes add and remove entries of this very list,
     * and the done button hands it over.
     */
    private var selected: ArrayList<AttendeeEntity>? = null
    private var onSelected: ((List<AttendeeEntity>) -> Boolean)? = null
    private val adapter = Adapter()
    private var refresh: SmartRefreshLayout? = null
    private var empty: TextView? = null

    /** Receives the picked people when the button is pressed; true when they were taken. */
    fun onSelectedListener(listener: (List<AttendeeEntity>) -> Boolean) {
        onSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf throws on an unknown name, but instance always stores a mode.name; with no
        // arguments the mode falls back to All.
        mode = arguments?.getString(KEY_MODE)?.let { AttendeesMode.valueOf(it) } ?: AttendeesMode.All
        selected = arguments?.getParcelableArrayList(KEY_SELECTED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attendees_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = view.findViewById<EditText>(R.id.attendees_search)
        view.findViewById<View>(R.id.attendees_go).setOnClickListener { search(search.text.toString()) }
        search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            // Returns true only for the search action, so other IME actions keep their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        val tabs = view.findViewById<RadioGroup>(R.id.attendees_modes)
        // Checked before the listener is attached, so restoring the tab fires no load; the single
        // load(0) at the end of this method does that.
        tabs.check(tabOf(mode))
        tabs.setOnCheckedChangeListener { _, id ->
            mode = when (id) {
                R.id.attendees_following -> AttendeesMode.Following
                R.id.attendees_connections -> AttendeesMode.Connections
                R.id.attendees_invitations -> AttendeesMode.Invitations
                else -> AttendeesMode.All
            }
            // The keyword is kept, so switching tabs runs the same search on the new list.
            load(0)
        }
        val list = view.findViewById<RecyclerView>(R.id.attendees_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        empty = view.findViewById(R.id.attendees_empty)
        refresh = view.findViewById<SmartRefreshLayout>(R.id.attendees_refresh).apply {
            setOnRefreshListener { load(0) }
            // page changes only when a response succeeds, so a failed request never skips a page.
            setOnLoadMoreListener { load(page + 1) }
        }
        val button = view.findViewById<Button>(R.id.attendees_done)
        val text = arguments?.getString(KEY_BUTTON)
        // A null or empty button text hides the button.
        button.gone(text.isNullOrEmpty())
        button.text = text
        // Hands over the picked list, or an empty one when picking is off; the listener's Boolean
        // result is not used here.
        button.setOnClickListener { onSelected?.invoke(selected.orEmpty()) }
        load(0)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs the shared companion listener every time this fragment becomes visible.
        onFragmentShowing()
    }

    /**
     * The inverse of the tab listener's mapping in onViewCreated; both must change together when a
     * mode is added.
     */
    private fun tabOf(mode: AttendeesMode) = when (mode) {
        AttendeesMode.All -> R.id.attendees_all
        AttendeesMode.Following -> R.id.attendees_following
        AttendeesMode.Connections -> R.id.attendees_connections
        AttendeesMode.Invitations -> R.id.attendees_invitations
    }

    /** Searches by the text; an empty search lists everybody again. */
    fun search(text: String) {
        // Trimmed, so a search of only spaces counts as empty; it applies to whichever mode is
        // selected and restarts from page 0.
        keyword = text.trim()
        load(0)
    }

    /**
     * Every mode gets the same page index and keyword; only the endpoint changes.
     */
    private fun request(index: Int): Single<AttendeesVo> = when (mode) {
        AttendeesMode.All -> api.getAttendees(index, keyword = keyword)
        AttendeesMode.Following -> api.getFollowing(index, keyword = keyword)
        AttendeesMode.Connections -> api.getConnecting(index, keyword = keyword)
        AttendeesMode.Invitations -> api.getConnectingMe(index, keyword = keyword)
    }

    /** Loads a page: page 0 replaces the list, a later one adds to it. */
    fun load(index: Int) {
        request(index)
            .doFinally {
                refresh?.finishRefresh()
                refresh?.finishLoadMore()
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ vo ->
                if (index == 0) people.clear()
                // Only index 0 clears the list, so any later page is appended; page records the
                // index just received.
                page = index
                total = vo.total
                people.addAll(vo.attendees)
                // Load-more stays on while fewer rows than total are shown and the last page was
                // not empty. For example, with total 45 and pages of 20, after pages 0 and 1
                // people.size is 40 < 45 and it stays on; after page 2 it is 45 and turns off. The
                // empty-page check stops requests if the total is never reached.
                refresh?.setEnableLoadMore(people.size < total && vo.attendees.isNotEmpty())
                adapter.notifyDataSetChanged()
                // The empty text shows only when no row is left after this page.
                empty?.gone(people.isNotEmpty())
            }, {
                it.printStackTrace()
                // context is null once the fragment is detached; then the error is only printed.
                context?.toast(getString(R.string.network_error))
            })
    }

    private fun follow(person: AttendeeEntity) {
        // Asks for the opposite of the current state; the row's label flips only after the server
        // answers true.
        api.follow(person.id, !person.isFollow)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ ok ->
                if (ok) {
                    // Changes the shared entity held in people, so the rebind shows the new label.
                    person.isFollow = !person.isFollow
                    adapter.notifyDataSetChanged()
                } else context?.toast(getString(R.string.network_error))
            }, { it.printStackTrace() })
    }

    private inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: AvatarView = view.findViewById(R.id.attendees_item_avatar)
        val name: TextView = view.findViewById(R.id.attendees_item_name)
        val title: TextView = view.findViewById(R.id.attendees_item_title)
        val follow: Button = view.findViewById(R.id.attendees_item_follow)
        val pick: CheckBox = view.findViewById(R.id.attendees_item_pick)
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.attendees_list_item, parent, false))

        override fun getItemCount() = people.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val person = people[position]
            holder.avatar.bindAvatar(person.firstName, person.lastName, person.image)
            holder.name.text = person.name
            // Joins only the non-empty parts: title "Engineer" with an empty company gives
            // "Engineer", and both set give "title, company".
            holder.title.text = listOf(person.title, person.company).filter { it.isNotEmpty() }.joinToString(", ")
            holder.follow.setText(if (person.isFollow) R.string.attendees_unfollow else R.string.attendees_follow)
            holder.follow.setOnClickListener { follow(person) }
            // Picking mode swaps the follow button for the checkbox on every row.
            val picking = selected != null
            holder.pick.gone(!picking)
            holder.follow.gone(picking)
            // The recycled holder's old listener is detached first; otherwise setting isChecked
            // below would run it and edit selected for the person this holder showed before.
            holder.pick.setOnCheckedChangeListener(null)
            // Matched by id, not by object, because the picked entries may be other instances of
            // the same people.
            holder.pick.isChecked = selected?.any { it.id == person.id } == true
            holder.pick.setOnCheckedChangeListener { _, checked ->
                val list = selected ?: return@setOnCheckedChangeListener
                // Removing by id first keeps at most one entry per person, whether the box is
                // being checked or unchecked.
                list.removeAll { it.id == person.id }
                if (checked) list.add(person)
            }
            holder.itemView.setOnClickListener {
                // In picking mode a row tap toggles the checkbox, which runs its listener;
                // otherwise it opens the person's profile by id.
                if (picking) holder.pick.toggle() else AttendeeProfileActivity.toAttendee(it.context, person.id)
            }
        }
    }
}
