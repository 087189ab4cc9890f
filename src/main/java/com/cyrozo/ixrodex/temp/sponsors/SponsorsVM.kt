/*
 * Loads the sponsor groups through SponsorsApi and exposes them, with a loading flag, as
 * ObservableFields for data binding. Subclasses narrow the result by overriding filter.
 */
package com.cyrozo.ixrodex.temp.sponsors

import androidx.databinding.ObservableField
import io.reactivex.disposables.Disposable

/**
 * The sponsor groups of the home page: all of them, refreshed on a pull.
 */
open class SponsorsHomeVM {
    val mSponsorsObs = ObservableField<ArrayList<SponsorsEntity>>(arrayListOf())
    val isRefresh = ObservableField(false)
    /** Told when loading fails. */
    var onError: (Throwable) -> Unit = {}

    private val api = SponsorsApi()
    private var request: Disposable? = null

    open fun filter(groups: ArrayList<SponsorsEntity>): ArrayList<SponsorsEntity> = groups

    fun refreshSponsors() {
        isRefresh.set(true)
        // A request still running is cancelled first, so only the latest refresh can set the list.
        // isRefresh turns false on both success and failure.
        request?.dispose()
        request = api.getSponsors().subscribe({
            isRefresh.set(false)
            mSponsorsObs.set(filter(it))
        }, {
            isRefresh.set(false)
            onError(it)
        })
    }

    fun clear() {
        request?.dispose()
    }
}

/**
 * The sponsors of one group, or of every group when groupId is empty.
 */
class SponsorsDetailVM(private val groupId: String) : SponsorsHomeVM() {
    /**
     * An id that matches no group yields an empty list, not all groups.
     */
    override fun filter(groups: ArrayList<SponsorsEntity>): ArrayList<SponsorsEntity> =
        if (groupId.isEmpty()) groups else ArrayList(groups.filter { it.id == groupId })
}
