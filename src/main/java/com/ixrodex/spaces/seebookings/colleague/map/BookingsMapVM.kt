package com.ixrodex.spaces.seebookings.colleague.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.spaces.available.AvailableVM
import com.ixrodex.spaces.available.ResourcesStatus
import com.ixrodex.spaces.entities.ResourceDecorator
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toEpochMilli
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime

/**
 * The floor map of a colleague's booking: the floor's rooms and desks with whether each is free
 * over the booking's time frame ([startTime] to [endTime]).
 */
class BookingsMapVM(private val startTime: ZonedDateTime, private val endTime: ZonedDateTime) : AvailableVM() {

    companion object {
        fun factory(startTime: ZonedDateTime, endTime: ZonedDateTime): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = BookingsMapVM(startTime, endTime) as T
            }
    }

    private val _resourcesStatus = MutableLiveData<HashMap<ResourcesStatus, List<ResourceDecorator>>>()

    override val resourcesStatus: LiveData<HashMap<ResourcesStatus, List<ResourceDecorator>>>
        get() = _resourcesStatus

    override fun getResourcesStatusStartTime(): ZonedDateTime? = startTime

    /** Works the statuses out again whenever the floor's resources change. */
    fun observeAvailableUpdate(activity: BasicActivity) {
        resources.observe(activity, Observer { placed ->
            val rooms = placed.orEmpty().filter { !it.points.isNullOrEmpty() && it.isRoom() }.mapNotNull { it.resourceId }
            val desks = placed.orEmpty().filter { !it.points.isNullOrEmpty() && it.isDesk() }.mapNotNull { it.resourceId }
            val start = startTime.toEpochMilli()
            val end = endTime.toEpochMilli()
            getRoomsAvailable(start, end, rooms, activity).toApiEntity()
                .onErrorReturnItem(emptyList())
                .zipWith(getDesksAvailable(start, end, desks, activity).toApiEntity().onErrorReturnItem(emptyList()),
                    { r: List<ResourceFreeBusyDecorator>, d: List<ResourceFreeBusyDecorator> -> r + d })
                .map { statuses ->
                    placed.orEmpty().filter { it.resourceId in rooms || it.resourceId in desks }.map { resource ->
                        (statuses.firstOrNull { it.resourceId == resource.resourceId } ?: ResourceFreeBusyDecorator().also { it.error = true })
                            .also { it.decorateTo(resource) }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .viewModelRxScope()
                .subscribe({ freeBusy ->
                    _resourcesStatus.value = hashMapOf(ResourcesStatus.FREEBUSY to freeBusy)
                }, { it.printStackTrace() })
        })
    }
}
