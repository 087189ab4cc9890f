/*
 * The meeting chooser screen. On creation it hides the selector's own controls, registers one
 * binder per row type, and starts load. load fetches the meetings and the user's selected campus
 * ids together, builds and sorts a MeetingClassifier, and renders. Each text change calls render
 * again from the stored classifier, filtering by name without another request. A tapped meeting
 * row goes to open, which hands over to the older chooser's navigation.
 */
package com.ixrodex.mec

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.mec.searchList.SearchCatalogueBean
import com.ixrodex.mec.searchList.SearchCatalogueBinder
import com.ixrodex.mec.searchList.SearchHeadBean
import com.ixrodex.mec.searchList.SearchHeadBinder
import com.ixrodex.mec.searchList.SearchResultItemBean
import com.ixrodex.mec.searchList.SearchResultItemBinder
import com.ixrodex.utils.io2main
import com.melvetix.common.base.BasicFragment
import com.v6.utils.CXGlobalTools
import com.melvetix.common.ext.gone
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.functions.BiFunction
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The meeting chooser: the user's campuses and meetings from the server, grouped as campuses,
 * communities, today, upcoming and past (MeetingClassifier); typing in the search field narrows
 * them by name. Picking one makes it the selected meeting and opens its home as the older chooser's
 * toMainPage does: HomeActivity for a community, CampusActivity for a campus, MainActivity for an event.
 */
class MecFragment : BasicFragment() {

    private val meetingsApi = MeetingsApi()
    private val adapter = MultiTypeAdapter()
    /**
     * This stays null until the first load succeeds, and render does nothing until then.
     */
    private var classifier: MeetingClassifier? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mec_selector_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the selector's own controls (regions, submit) belong to the campus selection, not used here
        view.findViewById<View>(R.id.mec_selector_regions)?.gone()
        view.findViewById<View>(R.id.mec_selector_submit)?.gone()
        view.findViewById<View>(R.id.mec_meetings_close)?.gone()

        adapter.register(SearchHeadBean::class.java, SearchHeadBinder())
        adapter.register(SearchCatalogueBean::class.java, SearchCatalogueBinder())
        // Meeting rows use MeetingRowBinder so that a tap opens the meeting; the header and
        // catalogue rows keep their plain binders.
        adapter.register(SearchResultItemBean::class.java, MeetingRowBinder { open(it) })
        view.findViewById<RecyclerView>(R.id.mec_selector_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MecFragment.adapter
        }
        // Filtering runs after every edit against the loaded data; no network call is made.
        view.findViewById<EditText>(R.id.map_search_keywords).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                render(s?.toString() ?: "")
            }
        })
        load()
    }

    private fun load() {
        // the campuses the user selected (/m/meetingsSelector/) are the ones shown
        val selected = meetingsApi.getMeetingsSelector().map { ArrayList(it.data ?: emptyList()) }.compose(io2main())
        // zipWith waits for both requests. If either fails, the error is printed and the
        // classifier stays null, so the list stays empty. The loading view shows on subscribe and
        // closes on success, error or disposal. The scopeOnDestory scope disposes the request with
        // the fragment.
        meetingsApi.meetings().zipWith(selected, BiFunction { meetings: ArrayList<Meeting>, ids: ArrayList<String> -> meetings to ids })
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .`as`<SingleSubscribeProxy<Pair<ArrayList<Meeting>, ArrayList<String>>>>(AutoDispose.autoDisposable(scopeOnDestory))
            .subscribe({ (meetings, ids) ->
                classifier = MeetingClassifier.classifierAll(meetings, ids).also { it.sortAll() }
                // Rendering with the field's current text keeps whatever the user typed while
                // loading. If the view is gone, all meetings are shown.
                render(view?.findViewById<EditText>(R.id.map_search_keywords)?.text?.toString() ?: "")
            }, { it.printStackTrace() })
    }

    /** The grouped list, only the meetings whose name contains keyword (all when it is blank). */
    private fun render(keyword: String) {
        val c = classifier ?: return
        // The keyword is trimmed and matched without regard to case, and a null name counts as
        // empty. For example, " tech " matches "FinTech Summit".
        val match: (Meeting) -> Boolean = { keyword.isBlank() || (it.name ?: "").contains(keyword.trim(), true) }
        val items = ArrayList<Any>()
        // A group with no matching meeting adds no header either, so empty sections never show.
        fun group(title: Int, meetings: List<Meeting>) {
            val shown = meetings.filter(match)
            if (shown.isEmpty()) return
            items.add(SearchCatalogueBean(getString(title)))
            shown.forEach { items.add(SearchResultItemBean(it)) }
        }
        // The sections always appear in this order.
        group(R.string.mec_catalogue_campus, c.getSelectedCampus())
        group(R.string.mec_catalogue_community, c.allCommunity)
        group(R.string.mec_catalogue_today, c.todaySource)
        group(R.string.mec_catalogue_upcoming, c.upcomingSource)
        group(R.string.mec_catalogue_past, c.pastSource)
        // The head row goes on top only while searching, and it is added after the groups so that
        // hasResult reflects them. For example, "zzz" matching nothing leaves
        // SearchHeadBean(false) as the only row.
        if (keyword.isNotBlank()) items.add(0, SearchHeadBean(items.isNotEmpty()))
        adapter.items = items
        // The whole list is swapped on every keystroke, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    /** Makes the meeting the selected one and opens its home, as the older chooser does. */
    private fun open(meeting: Meeting) {
        // Both the converted older form and the meeting itself are passed, because toMainPage
        // takes both.
        com.v6.ui.mec.MecActivity.toMainPage(basicActivity, CXGlobalTools.meetingConvert2Old(meeting), meeting)
    }

    /** A meeting row (SearchResultItemBinder) that opens the meeting when tapped. */
    private class MeetingRowBinder(private val onPick: (Meeting) -> Unit) : AndroidxViewBinder<SearchResultItemBean>() {
        /**
         * Layout and binding come from an ordinary SearchResultItemBinder, and this class adds
         * only the click.
         */
        private val row = SearchResultItemBinder()

        override fun getLayoutId(): Int = row.getLayoutId()

        override fun onBindView(itemView: View, data: SearchResultItemBean, index: Int) {
            row.onBindView(itemView, data, index)
            // The listener is set again on every bind, so a recycled row opens the meeting it now
            // shows.
            itemView.setOnClickListener { onPick(data.meeting) }
        }
    }
}
