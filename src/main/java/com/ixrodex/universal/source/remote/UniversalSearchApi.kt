/*
 * Runs universal searches against the remote service and builds paged room or desk results from
 * map resources. Keyword searches go through the Retrofit service, scoped by the id from
 * meeting(). Map marks are loaded from map groups to floor ids to floor resources, sorted by name
 * and cached in mMarks. A keyword filter and a room/desk filter then narrow them before paging,
 * and results arrive on the Android main thread.
 */
package com.ixrodex.universal.source.remote

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.entities.UniversalSearchResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

object UniversalSearchApi : BasicApi<UniversalSearchApi.UniversalSearchService>(UniversalSearchService::class.java) {

    interface UniversalSearchService {
        @GET("/m/universal-search/{path}")
        fun universalSearch(@Path("path") path: String,
                            @Query("meetingId") meetingId: String,
                            @Query("keyword") keyword: String,
                            @Query("index") index: Int,
                            @Query("pageSize") pageSize: Int
        ): Single<UniversalSearchResult>
    }

    /**
     * Uses the type's path as the URL segment and keeps only the first element of the response
     * data, so an empty data list fails the Single.
     */
    fun universalSearch(path: UniversalSearchType, keyword: String, index: Int, pageSize: Int = 5): Single<UniversalSearchEntity> {
        return getApi().universalSearch(path.path, meeting().id, keyword, index, pageSize)
            .map { it.data[0] }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Replaced with the latest name-sorted resource list on each successful requestMarks call.
     */
    private val mMarks = arrayListOf<ResourceEntity>()

    // Emits (total count so far, current page items) for the given 1-based page index
    fun universalMarks(type: UniversalSearchType, keyword: String, index: Int, pageSize: Int = 5): Single<Pair<Int, List<ResourceEntity>>> {
        // Paging happens on the client: every matching mark is loaded and filtered by type (ROOMS
        // keeps rooms, any other type keeps desks), then earlier pages are skipped.
        return universalMarks(keyword)
            .filter { if (type == UniversalSearchType.ROOMS) it.isRoom() else it.isDesk() }
            .skip(((index - 1) * pageSize).toLong())
            .toList()
            .map<Pair<Int, List<ResourceEntity>>> {
                // Example: with 12 matches, index 2 and pageSize 5, skip leaves 7, so the result
                // is (7 + 5 = 12, first 5 items), because the total adds back the skipped count.
                if (it.size > pageSize) Pair(it.size + (index - 1) * pageSize, it.subList(0, pageSize))
                else Pair(it.size + (index - 1) * pageSize, it.subList(0, it.size))
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * An empty keyword keeps every mark. Otherwise names are matched ignoring case, and null names
     * are dropped; marks without a resourceId are always dropped.
     */
    fun universalMarks(keyword: String = ""): Observable<ResourceEntity> {
        return requestMarks().toObservable()
            .flatMap { Observable.fromIterable(it) }
            .filter { keyword.isEmpty() || it.name?.contains(keyword, ignoreCase = true) ?: false }
            .filter { !it.resourceId.isNullOrEmpty() };
    }

    private fun requestMarks(): Single<ArrayList<ResourceEntity>> {
        return SpacesBus.getMapsGroups().toApiEntity()
            .flatMap { groups ->
                val floorsIds = groups.flatMap { it.floors ?: emptyList() }
                    .mapNotNull { it.id }
                    .filter { it.isNotEmpty() }
                SpacesBus.getMapsResources(*floorsIds.toTypedArray())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (it.size > 1) it.sortBy { it.name }
                mMarks.clear()
                mMarks.addAll(it)
            }
    }

}
