/*
 * Shows a list of bookings as horizontally scrolling, snapping cards and turns each card's detail,
 * cancel, check-in and directions taps into actions. onViewCreated connects the adapter's four
 * click callbacks to handlers that subclasses can override. Subclasses fill the adapter and the
 * shared observable booking list. A confirmed cancel deletes the room or seat reservation, then
 * removes the matching entry from that list and sets the list again. Directions open the SVG map
 * screen, a routed map URL or ValroNor's room map, depending on the booking's external id and a
 * config flag.
 */
package com.ixrodex.spaces.booked.list.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.checkin.AutoCheckInDialog
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.svgmap.SVGMapActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.Observer
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.spaces_booked_default_tmpl_fragment.view.*

abstract class AbsBookedDefaultTmplFragment : BasicFragment(), IBookedFragment {

    // One adapter per fragment instance, attached to the container each time the view is created.
    protected var adapter: BookedDefaultAdapter = BookedDefaultAdapter()

    // Current bookings, starting empty; after a cancel succeeds the list is edited and set again
    // so observers see the change.
    protected var bookResources: Observer<ArrayList<ResourceBookDecorator>> =
        Observer(ArrayList())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.spaces_booked_default_tmpl_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A horizontal layout plus LinearSnapHelper makes the cards scroll sideways and settle on
        // one card.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        view.spaces_booked_default_tmpl_container.layoutManager = layoutManager
        LinearSnapHelper().attachToRecyclerView(view.spaces_booked_default_tmpl_container)
        view.spaces_booked_default_tmpl_container.adapter = adapter
        // Each callback ignores its first argument and forwards only the booking.
        adapter.setOnDetailClickListener { _, entity -> onDetailClickListener(entity) }
        adapter.setOnCancelClickListener { _, entity -> onCancelClickListener(entity) }
        adapter.setOnCheckInClickListener { _, entity -> onCheckInClickListener(entity) }
        adapter.setOnDirectionsClickListener { _, entity -> onDirectionsClickListener(entity) }
    }

    // Does nothing unless a subclass overrides it.
    protected open fun onDetailClickListener(entity: ResourceBookDecorator) {

    }

    protected open fun onCancelClickListener(entity: ResourceBookDecorator) {
        CXDialog(basicActivity)
            .message(R.string.spaces_confirm_end_reservation)
            .onBack(false)
            .onConfirm(false) {
                dismiss()
                // Sends a metric with an empty summary if the booking has none.
                CxMetrics.tracking(112, entity.summary ?: "", "Cancel")
                // isRoom() picks the room or seat delete call; a null reservation id is sent as an
                // empty string.
                val seats =
                    if (entity.isRoom()) {
                        SpacesBus.rooms().deleteRoomEvent(entity.reservationId ?: "")
                    } else {
                        SpacesBus.seats().deleteSeatEvent(entity.reservationId ?: "")
                    }
                // Loading shows on subscribe and closes on success or error; AutoDispose disposes
                // the call with the fragment lifecycle.
                seats.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading(false) }
                    .doFinally { closeLoading() }
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@AbsBookedDefaultTmplFragment.lifecycle
                            )
                        )
                    )
                    .subscribe({ _ ->
                        val entities = bookResources.get() as ArrayList<ResourceBookDecorator>?
                        entities?.firstOrNull { entity.reservationId == it.reservationId }?.let {
                            // Only the first booking with the same reservation id is removed; if
                            // none matches, the list is left as it was.
                            entities.remove(it)
                        }
                        // Set even when nothing was removed; a null list becomes a new empty list.
                        bookResources.set(entities ?: ArrayList())
                    }) {
                        // Errors are only printed, so the list keeps the booking.
                        it.printStackTrace()
                    }
            }.show()
    }

    open fun onCheckInClickListener(entity: ResourceBookDecorator) {
        // Check-in needs both a reservation id and a type; otherwise the tap does nothing.
        if (entity.reservationId.isNullOrEmpty() || entity.type.isNullOrEmpty()) {
            return
        }
        // The dialog can start the same cancel confirmation or trigger notifyDataRefresh.
        AutoCheckInDialog.popup(
            basicActivity,
            entity.reservationId,
            entity.type,
            { onCancelClickListener(entity) },
            { notifyDataRefresh() })
    }

    open fun onDirectionsClickListener(entity: ResourceBookDecorator) {
        // With no external id, the booking opens in the SVG map screen instead.
        if (entity.externalId.isNullOrEmpty()) {
            entity.organizer?.name?.split(" ")
            SVGMapActivity.start(requireContext(), entity)
            return
        }
        CxMetrics.tracking(109, entity.summary + entity.name)
        // This config flag chooses between a routed URL and ValroNor's room map.
        if (AppConfig.includeJBMap) {
            SimpleRouter.analysisUrl(
                basicActivity,
                "p_jibestream_map?placemark=${entity.externalId}&venueId=${entity.buildingExternalId}"
            )
        } else {
            // If the building external id is null or empty, ValroNor.mAppId is used in its place.
            ValroNor.map()
                .toRoom(
                    basicActivity,
                    entity.externalId ?: "",
                    false,
                    if (entity.buildingExternalId.isNullOrEmpty()) ValroNor.mAppId else entity.buildingExternalId!!
                )
        }
    }

}
