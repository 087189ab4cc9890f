/*
 * Binds each booking to one card of the default booking item layout. Text comes from the booking,
 * times are shown in the meeting's zone, and four buttons hand the view and booking to their
 * listeners. setData replaces the whole list and redraws every card. A listener may be set before
 * or after the data, since each click reads its field when it happens.
 */
package com.ixrodex.spaces.booked.list.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.SpacesBookedDefaultTmplItemBinding
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.entities.ResourceDelegateDecorator
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.visible
import org.threeten.bp.format.DateTimeFormatter

/**
 * The booking cards of a bookings page: what, where and when, with detail, cancel, check-in
 * (until checked in) and directions.
 */
class BookedDefaultAdapter : RecyclerView.Adapter<BookedDefaultAdapter.Holder>() {

    /**
     * Owned copy of the bookings. Changes to the caller's list show only after the next setData.
     */
    private val data = arrayListOf<ResourceBookDecorator>()
    private var onDetail: ((View, ResourceBookDecorator) -> Unit)? = null
    private var onCancel: ((View, ResourceBookDecorator) -> Unit)? = null
    private var onCheckIn: ((View, ResourceBookDecorator) -> Unit)? = null
    private var onDirections: ((View, ResourceBookDecorator) -> Unit)? = null
    /**
     * Card time format, for example "Mar 05, 2:30 PM".
     */
    private val formatter = DateTimeFormatter.ofPattern("MMM dd, h:mm a")

    fun setData(items: List<ResourceBookDecorator>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnDetailClickListener(listener: (View, ResourceBookDecorator) -> Unit) {
        onDetail = listener
    }

    fun setOnCancelClickListener(listener: (View, ResourceBookDecorator) -> Unit) {
        onCancel = listener
    }

    fun setOnCheckInClickListener(listener: (View, ResourceBookDecorator) -> Unit) {
        onCheckIn = listener
    }

    fun setOnDirectionsClickListener(listener: (View, ResourceBookDecorator) -> Unit) {
        onDirections = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SpacesBookedDefaultTmplItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entity = data[position]
        val b = holder.binding
        val context = b.root.context
        // Every card formats its times in the meeting's zone, not the device's.
        val zone = GlobalHelper.meeting.getZoneId()
        b.spacesBookedDefaultTmplItemSummary.text = entity.summary ?: ""
        // With no name, the title falls back to the "no room assignment" text. The room row below
        // is hidden then, so the fallback never appears twice.
        b.spacesBookedDefaultTmplItemName.text = entity.name ?: context.getString(R.string.spaces_calendar_no_room_assignment)
        b.spacesBookedDefaultTmplItemRoom.text = entity.name ?: ""
        b.spacesBookedDefaultTmplItemRoom.gone(entity.name.isNullOrEmpty())
        // Building and floor each become "-" when null or empty before they fill the
        // building/floor string.
        b.spacesBookedDefaultTmplItemLocation.text = context.getString(R.string.spaces_building_floor,
            entity.buildingName.takeUnless { it.isNullOrEmpty() } ?: "-", entity.floorName.takeUnless { it.isNullOrEmpty() } ?: "-")
        b.spacesBookedDefaultTmplItemCampus.text = entity.campusName ?: ""
        b.spacesBookedDefaultTmplItemCampus.gone(entity.campusName.isNullOrEmpty())
        // Both ends are converted in the meeting zone and joined, for example "Mar 05, 9:00 AM -
        // Mar 05, 5:00 PM".
        b.spacesBookedDefaultTmplItemTimeFrame.text = entity.after.toZonedDateTime(zone).format(formatter) + " - " +
            entity.before.toZonedDateTime(zone).format(formatter)
        // Only bookings of the delegate subclass carry a delegate name. For all others delegate is
        // null and the row is hidden.
        val delegate = (entity as? ResourceDelegateDecorator)?.actualUserName
        b.spacesBookedDefaultTmplItemDelegate.text = delegate ?: ""
        b.spacesBookedDefaultTmplItemDelegate.gone(delegate.isNullOrEmpty())
        b.spacesBookedDefaultTmplItemDesc.gone()
        // Check-in shows only when checkIn is exactly false. Both true and null hide it.
        b.spacesBookedButtonCheckin.visible(entity.checkIn == false)
        // Each handler captures this position's booking and reads the listener at tap time. With
        // no listener set, the tap does nothing.
        b.spacesBookedDefaultTmplItemDetail.setOnClickListener { onDetail?.invoke(it, entity) }
        b.spacesBookedDeskCancel.setOnClickListener { onCancel?.invoke(it, entity) }
        b.spacesBookedButtonCheckin.setOnClickListener { onCheckIn?.invoke(it, entity) }
        b.spacesBookedDefaultTmplItemGo.setOnClickListener { onDirections?.invoke(it, entity) }
    }

    class Holder(val binding: SpacesBookedDefaultTmplItemBinding) : RecyclerView.ViewHolder(binding.root)
}
