/*
 * Shows a paged, searchable list of directory people, each with a favourite star. The everybody
 * tab and the favourites tab share this code and differ only in the isFavorites flag sent with
 * every query. The search field and spinner set keyword and type. Every search or pull-to-refresh
 * calls load(FIRST_PAGE), which replaces people, while load-more asks for page + 1 and appends.
 * The star calls toggleFavorite, and a success goes through onFavoriteChanged so each tab decides
 * whether the row stays. people is the only list the adapter reads, so every change to it is
 * followed by a redraw.
 */
package com.ixrodex.globaldirectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.globaldirectory.attendees.patch.globaldirectory.GlobalDirectorySearchType
import com.ixrodex.globaldirectory.source.GlobalDirectoryApi
import com.ixrodex.globaldirectory.source.entities.GlobalDirectoryEntity
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A page of the company-wide directory: people found by name or e-mail, department or specialty,
 * a page at a time, each with a star to favourite them. GDAllFragment searches everybody,
 * GDFavoritesFragment lists the favourites.
 */
abstract class GDListFragment : BasicFragment() {

    companion object {
        /** The directory counts its pages from 1. */
        const val FIRST_PAGE = 1
    }

    /**
     * Created on first use.
     */
    protected val api by lazy { GlobalDirectoryApi() }
    /**
     * Filled by load and changed in place by subclasses. Every change must be followed by a
     * redraw, such as refreshList.
     */
    protected val people = ArrayList<GlobalDirectoryEntity>()
    /**
     * Null sends no keyword, so the whole list, or all favourites, comes back.
     */
    protected var keyword: String? = null
    protected var type = GlobalDirectorySearchType.NameOrEmail
    /**
     * The last page that arrived. A failed load-more leaves it unchanged, so the next pull asks
     * for the same page again.
     */
    private var page = FIRST_PAGE
    /**
     * The row count the server gives for the whole query. It decides whether more can be loaded.
     */
    private var total = 0
    private var refresh: SmartRefreshLayout? = null
    private var empty: TextView? = null
    private var search: EditText? = null
    private var types: Spinner? = null
    private val adapter = Adapter()

    /** "1" to list only the favourites. */
    abstract val isFavorites: String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gd_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        search = view.findViewById(R.id.gd_search)
        types = view.findViewById<Spinner>(R.id.gd_type).apply {
            // The labels are listed in values() order, so a spinner position equals the type's
            // ordinal, which setSelection(type.ordinal) relies on.
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                GlobalDirectorySearchType.values().map { it.label })
            setSelection(type.ordinal)
        }
        view.findViewById<View>(R.id.gd_go).setOnClickListener { search() }
        search?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Consumes only the search action; other editor actions keep their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        view.findViewById<RecyclerView>(R.id.gd_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GDListFragment.adapter
        }
        empty = view.findViewById(R.id.gd_empty)
        refresh = view.findViewById<SmartRefreshLayout>(R.id.gd_refresh).apply {
            setOnRefreshListener { load(FIRST_PAGE) }
            // Load-more asks for the page after the last one that arrived successfully.
            setOnLoadMoreListener { load(page + 1) }
        }
        // A subclass hook that runs before the first load, so any views it sets up are ready when
        // results arrive.
        onCreatedList(view)
        load(FIRST_PAGE)
    }

    protected open fun onCreatedList(view: View) {}

    /** Searches the text of the search field by the chosen kind; an empty field lists everybody. */
    fun search() {
        // A field of only blanks becomes null, so it searches everybody, just like an empty field.
        keyword = search?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        // The spinner position is handed to GlobalDirectorySearchType.valueOf; 0 is used when
        // there is no spinner.
        type = GlobalDirectorySearchType.valueOf(types?.selectedItemPosition ?: 0)
        load(FIRST_PAGE)
    }

    /** Shows the search for this text and kind. */
    fun search(text: String, kind: GlobalDirectorySearchType) {
        // Updating the field and spinner as well means a later search() from the screen repeats
        // this query rather than the old one.
        search?.setText(text)
        types?.setSelection(kind.ordinal)
        keyword = text.takeIf { it.isNotEmpty() }
        type = kind
        load(FIRST_PAGE)
    }

    /** Loads a page: the first replaces the list, a later one adds to it. */
    fun load(index: Int) {
        api.directoryGlobal(index, keyword, type.value, null, isFavorites = isFavorites)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on both success and error, ending whichever indicator started this load.
                refresh?.finishRefresh()
                refresh?.finishLoadMore()
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                if (index == FIRST_PAGE) people.clear()
                // page moves only here, on success, and to the page actually received.
                page = index
                val list = res.data.orEmpty()
                people.addAll(list)
                // Without a total from the server, the loaded count is used, which turns load-more
                // off.
                total = res.total ?: people.size
                // For example, with a total of 45 and pages of 20: after page 2 people holds 40,
                // so load-more stays on; after page 3 it holds 45, so it goes off. An empty page
                // also turns it off.
                refresh?.setEnableLoadMore(list.isNotEmpty() && people.size < total)
                adapter.notifyDataSetChanged()
                empty?.gone(people.isNotEmpty())
            }, {
                // On failure the list and page stay as they were, and only a toast tells the user.
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }

    /** Marks the person a favourite, or not any more. */
    fun toggleFavorite(person: GlobalDirectoryEntity) {
        // A person without an id cannot be toggled, and the tap does nothing.
        val id = person._id ?: return
        // A null isFavorite counts as not a favourite, so the star adds the person.
        val call = if (person.isFavorite == true) api.delDirectoryGlobalFavorite(id) else api.patchDirectoryGlobalFavorite(id)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                if (res.isError) {
                    // An error reply leaves the row as it was and shows the server's message, or
                    // the network error text when there is none.
                    context?.toast(res.message() ?: getString(R.string.network_error))
                    return@subscribe
                }
                // The new state is the opposite of the one the request was chosen from, since the
                // row is not changed while the call runs.
                onFavoriteChanged(person, person.isFavorite != true)
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }

    protected open fun onFavoriteChanged(person: GlobalDirectoryEntity, favorite: Boolean) {
        // The person is found by equality and the row is replaced by a copy with the new flag. If
        // a reload replaced the list in the meantime, nothing matches and only a redraw happens.
        val index = people.indexOf(person)
        if (index >= 0) people[index] = person.copy(isFavorite = favorite)
        adapter.notifyDataSetChanged()
    }

    /**
     * For subclasses that removed rows: redraws the list and updates the empty label in one step.
     */
    protected fun refreshList() {
        adapter.notifyDataSetChanged()
        empty?.gone(people.isNotEmpty())
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: AvatarView = view.findViewById(R.id.attendees_item_avatar)
        val name: TextView = view.findViewById(R.id.attendees_item_name)
        val title: TextView = view.findViewById(R.id.attendees_item_title)
        val star: Button = view.findViewById(R.id.attendees_item_follow)
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.attendees_list_item, parent, false).also {
                // The attendees row layout is reused here, and its pick control is hidden.
                it.findViewById<View>(R.id.attendees_item_pick).gone()
            })

        override fun getItemCount() = people.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val p = people[position]
            holder.avatar.bindAvatar(p.name, null, p.image)
            holder.name.text = p.name
            // Joins the non-empty parts in this order. For example, title "Manager", department
            // "Sales" and nothing else gives "Manager, Sales".
            holder.title.text = listOf(p.title, p.department, p.company, p.checkedInCampus)
                .filter { !it.isNullOrEmpty() }.joinToString(", ")
            holder.star.setText(if (p.isFavorite == true) R.string.gd_unfavorite else R.string.gd_favorite)
            // The click passes the entity bound here. After a toggle, the redraw rebinds the row
            // with the new copy.
            holder.star.setOnClickListener { toggleFavorite(p) }
        }
    }
}

/** The directory: everybody, searched; and the campus check-in. */
class GDAllFragment : GDListFragment() {
    companion object {
        fun instance() = GDAllFragment().apply { arguments = Bundle() }
    }

    /**
     * Null sends no favourites filter, so everybody is searched.
     */
    override val isFavorites: String? = null

    override fun onCreatedList(view: View) {
        // Only this tab shows the check-in button.
        view.findViewById<Button>(R.id.gd_check_in).apply {
            gone(false)
            setOnClickListener { checkIn() }
        }
    }

    /** Shows the people with this specialty. */
    fun setupAttributes(attribute: String) {
        // Goes through runOnViewCreated because search(text, kind) writes to the search field and
        // spinner, which are only found in onViewCreated.
        runOnViewCreated { search(attribute, GlobalDirectorySearchType.Attributes) }
    }

    /** Checks the user in at the current campus. */
    fun checkIn() {
        api.checkIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                val ok = res.has("result") && res["result"].asString == "succeeded"
                context?.toast(if (ok) getString(R.string.gd_checked_in) else res["error"]?.asString ?: getString(R.string.network_error))
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }
}

/** The people I marked as favourites; one unmarked leaves the list. */
class GDFavoritesFragment : GDListFragment() {
    companion object {
        fun instance() = GDFavoritesFragment().apply { arguments = Bundle() }
    }

    /**
     * Every query from this tab asks for favourites only.
     */
    override val isFavorites: String? = "1"

    override fun onFavoriteChanged(person: GlobalDirectoryEntity, favorite: Boolean) {
        // A person who is no longer a favourite leaves the list at once instead of showing a
        // changed star. A new favourite is updated by the base class.
        if (!favorite) {
            people.remove(person)
            refreshList()
        } else super.onFavoriteChanged(person, favorite)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads each time the tab becomes visible, so changes made on the other tab appear.
        // There is nothing to fill before the view exists, and onViewCreated loads on its own.
        if (view != null) load(FIRST_PAGE)
    }
}
