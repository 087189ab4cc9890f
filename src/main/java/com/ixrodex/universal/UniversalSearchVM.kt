/*
 * Runs the searches behind UniversalSearchFragment with RxJava and publishes them through
 * LiveData. A new keyword cancels every running request, clears the kept pages and asks for page 1
 * of each type, while loadData asks one type for its next page. Each response is stored in mData,
 * and a copy of the whole map is posted to result, so observers hold a snapshot that later pages
 * leave unchanged.
 */
package com.ixrodex.universal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.remote.UniversalSearchApi
import com.ixrodex.universal.source.remote.UniversalSearchType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The search over every kind of result. A keyword searches people, rooms, desks, news, amenities
 * and notifications side by side, a page of each; a type's load-more adds its next page. The
 * results are kept by type: an entity for the server's kinds, a (total, items) pair for rooms and
 * desks, which are cut from the floor maps.
 */
class UniversalSearchVM : ViewModel() {

    /** The results of the last keyword by type (empty for a blank keyword). */
    val result = MutableLiveData<HashMap<UniversalSearchType, Any>>()

    /** True while a new keyword is being searched. */
    val searching = MutableLiveData<Boolean>()

    /** A failure's message. */
    val error = MutableLiveData<String>()

    var keyword: String = ""
        private set

    private val mData = HashMap<UniversalSearchType, Any>()
    private val mDisposables = CompositeDisposable()

    /**
     * With the six default types, pending starts at 6, and searching turns false only after the
     * sixth request has called back, by success or by error.
     */
    fun search(keyword: String, types: List<UniversalSearchType> = SEARCH_TYPES) {
        mDisposables.clear()
        mData.clear()
        this.keyword = keyword.trim()
        // A blank keyword searches nothing: the list empties.
        if (this.keyword.isEmpty() || types.isEmpty()) {
            searching.value = false
            result.value = HashMap()
            return
        }
        searching.value = true
        var pending = types.size
        types.forEach { type ->
            load(type, 1) {
                pending--
                if (pending == 0) searching.value = false
            }
        }
    }

    /** The next page of the type's results, after the ones shown. */
    fun loadData(type: UniversalSearchType, onLoading: () -> Unit, closeLoading: () -> Unit) {
        val shown = when (val group = mData[type]) {
            is UniversalSearchEntity -> group.list.size
            is Pair<*, *> -> (group.second as? List<*>)?.size ?: 0
            else -> 0
        }
        onLoading()
        // The page number comes from how many items are shown: 5 shown gives page 2, and 10 shown
        // gives page 3.
        load(type, shown / PAGE_SIZE + 1, closeLoading)
    }

    private fun load(type: UniversalSearchType, index: Int, done: () -> Unit) {
        // The keyword is captured when the request is sent, so an answer that arrives after the
        // keyword has changed is dropped.
        val word = keyword
        // map { it } only widens both requests to Single<Any>, so one subscriber handles both
        // kinds.
        val request: Single<Any> = if (type == UniversalSearchType.ROOMS || type == UniversalSearchType.DESKS)
            UniversalSearchApi.universalMarks(type, word, index, PAGE_SIZE).map { it }
        else
            UniversalSearchApi.universalSearch(type, word, index, PAGE_SIZE).map { it }
        mDisposables.add(request.subscribe({ page ->
            if (word != keyword) return@subscribe
            // Page 1 replaces the type's results, and later pages are appended to them.
            mData[type] = if (index == 1) page else append(mData[type], page)
            result.value = HashMap(mData)
            done()
        }, {
            it.printStackTrace()
            // done still runs after a failure, so the pending count in search still reaches zero.
            error.value = it.message ?: ""
            done()
        }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun append(old: Any?, page: Any): Any = when {
        old is UniversalSearchEntity && page is UniversalSearchEntity ->
            page.copy(list = ArrayList(old.list + page.list))
        old is Pair<*, *> && page is Pair<*, *> ->
            Pair(page.first as Int, ((old.second as List<ResourceEntity>) + (page.second as List<ResourceEntity>)).toMutableList())
        else -> page
    }

    override fun onCleared() {
        mDisposables.clear()
        super.onCleared()
    }

    companion object {
        const val PAGE_SIZE = 5
        val SEARCH_TYPES = listOf(
            UniversalSearchType.PEOPLE, UniversalSearchType.ROOMS, UniversalSearchType.DESKS,
            UniversalSearchType.NEWS, UniversalSearchType.AMENITIES, UniversalSearchType.NOTIFICATION
        )
    }
}
