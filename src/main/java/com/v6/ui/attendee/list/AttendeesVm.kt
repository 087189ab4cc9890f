/*
 * Loads the people list page by page in one of five modes, filtered by keyword, company and tag.
 * page() maps the mode to a repository call and turns the connection queries into Observables.
 * onRefreshAttendeeList replaces the list with page 0, and onLoadMoreAttendeeList appends the next
 * page and drives the footer status. The company and tag choices come from the repository with an
 * "All" entry in front, whose index 0 means no filter.
 */
package com.v6.ui.attendee.list

import androidx.lifecycle.MutableLiveData
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView
import com.v6.BaseViewModel
import com.v6.dagger2.MeetingInjection
import com.v6.data.source.attendee.AttendeeRepository
import io.reactivex.Observable

/**
 * The people list of the meeting (attendee_list_page) in one of its modes: everybody, whom I
 * follow, my connections, invitations to connect with me, people sharing their location. Search
 * by keyword, company and tag; pull to reload, scroll to the end for the next page.
 */
class AttendeesVm(var mode: ListMode = ListMode.All) : BaseViewModel() {

    enum class ListMode { All, Following, Connecting, ConnectingMe, Sharing }

    val keyword = MutableLiveData("")
    val loadMoreStatus = MutableLiveData(LoadMoreFooterView.Status.GONE)
    val mAttendees = MutableLiveData<ArrayList<AttendeeItemVo>>(arrayListOf())
    val dataLoading = MutableLiveData(false)
    val companies = MutableLiveData(arrayOf(ALL_COMPANIES))
    val selCompaniesIndex = MutableLiveData(0)
    val tags = MutableLiveData(arrayOf(ALL_TAGS))
    val selTagIndex = MutableLiveData(0)

    /**
     * Index of the last page shown. It returns to 0 only when a refresh succeeds and rises by one
     * for each non-empty page.
     */
    private var page = 0

    val repository: AttendeeRepository by lazy { MeetingInjection.get().attendeeRepository }

    companion object {
        const val ALL_COMPANIES = "All Companies"
        const val ALL_TAGS = "All Tags"
    }

    private fun company(): String = selected(companies.value, selCompaniesIndex.value)
    private fun tag(): String = selected(tags.value, selTagIndex.value)

    /** The picked entry; "" for the first one ("All ...") or none. */
    private fun selected(values: Array<String>?, index: Int?): String {
        val i = index ?: 0
        // For example, with values ["All Companies", "X"], index 1 gives "X", while index 0 or 5
        // gives "". An index left too high after the choices reload also gives "".
        return if (values == null || i <= 0 || i >= values.size) "" else values[i]
    }

    /** One page of the current mode. */
    fun page(index: Int): Observable<ArrayList<AttendeeItemVo>> {
        val key = keyword.value?.trim() ?: ""
        return when (mode) {
            ListMode.All -> repository.getAttendeeList(false, index, key, company(), tag(), false)
            ListMode.Following -> repository.getAttendeeList(true, index, key, company(), tag(), false)
            ListMode.Sharing -> repository.getAttendeeList(false, index, key, company(), tag(), true)
            ListMode.Connecting -> repository.connecting(index, key, company(), tag()).toObservable()
            ListMode.ConnectingMe -> repository.connectingMe(index, key, company(), tag()).toObservable()
        }
    }

    override fun subscribe() {
        onRefreshAttendeeList()
        // The "All" entry stays first, so index 0 still means no filter after the choices arrive.
        addDisposable(repository.getCompanies(false).subscribe({
            companies.value = (listOf(ALL_COMPANIES) + it).toTypedArray()
        }, { it.printStackTrace() }))
        addDisposable(repository.getTags(false).subscribe({
            tags.value = (listOf(ALL_TAGS) + it).toTypedArray()
        }, { it.printStackTrace() }))
    }

    /** Switches the list to another mode and reloads it. */
    fun reset(mode: ListMode) {
        this.mode = mode
        onRefreshAttendeeList()
    }

    fun onRefreshAttendeeList() {
        // The mode is captured before the request, so its answer can be compared with the mode
        // current when it arrives.
        val asked = mode
        repository.setCacheIsDirty(true)
        // Resetting the footer lets load more run again after an earlier THE_END.
        loadMoreStatus.value = LoadMoreFooterView.Status.GONE
        dataLoading.value = true
        // doFinally runs on success, error and disposal alike, and postValue lets it run from any
        // thread.
        addDisposable(page(0)
            .doFinally { dataLoading.postValue(false) }
            .subscribe({
                // The answer of the mode before a reset() may come last: the list shows the selected mode's.
                if (asked != mode) return@subscribe
                page = 0
                mAttendees.value = it
            }, {
                it.printStackTrace()
                if (asked == mode) mAttendees.value = arrayListOf()
            }))
    }

    fun onLoadMoreAttendeeList() {
        // Blocks a second load while one is running and any load once the end is reached; after
        // ERROR the next scroll retries.
        if (loadMoreStatus.value == LoadMoreFooterView.Status.LOADING || loadMoreStatus.value == LoadMoreFooterView.Status.THE_END) return
        loadMoreStatus.value = LoadMoreFooterView.Status.LOADING
        repository.setCacheIsDirty(true)
        var received = false
        addDisposable(page(page + 1).subscribe({ more ->
            received = true
            if (more.isEmpty()) {
                loadMoreStatus.value = LoadMoreFooterView.Status.THE_END
            } else {
                // For example, with page 2 shown, page 3 is requested. A non-empty answer makes
                // page 3 current and appends its rows to a new list, so observers see a new value.
                page++
                mAttendees.value = ArrayList(mAttendees.value.orEmpty() + more)
                loadMoreStatus.value = LoadMoreFooterView.Status.GONE
            }
        }, {
            it.printStackTrace()
            // page stays as it is, so a retry requests the same page.
            loadMoreStatus.value = LoadMoreFooterView.Status.ERROR
        }, {
            // A page past the end completes without a list.
            if (!received) loadMoreStatus.value = LoadMoreFooterView.Status.THE_END
        }))
    }

    /** Answers an invitation; the row leaves the invitations either way. */
    fun answerInvitation(attendee: AttendeeItemVo, accept: Boolean) {
        addDisposable(repository.connectingUpdate(attendee.id, accept).subscribe({ ok ->
            if (ok) mAttendees.value = ArrayList(mAttendees.value.orEmpty().filter { it.id != attendee.id })
        }, { it.printStackTrace() }))
    }
}
