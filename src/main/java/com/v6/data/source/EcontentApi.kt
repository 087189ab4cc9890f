package com.v6.data.source

import com.cyrozo.ixrodex.entity.EcontentItemVo
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * E-content of the current meeting.
 */
object EcontentApi : BaseApi() {

    /**
     * One content item by its id, delivered on the main thread.
     */
    fun getEcontent(id: String): Single<EcontentItemVo> =
        apiServices.getEcontent(token, meetingId, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
