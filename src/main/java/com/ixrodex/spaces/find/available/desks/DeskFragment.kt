/*
 * Shows one desk area for a chosen time window and lets the user book a single seat in it. The
 * area entity and the start and end times travel in the fragment arguments, from instance into
 * onViewCreated. onViewCreated fills the header, the seat map and the seat list. Tapping a seat in
 * either view opens the same confirmation popup from bookingPopup. Booking from the popup calls
 * SpacesApi under a loading dialog, then runs bookedAnim before it leaves this screen.
 */
package com.ixrodex.spaces.find.available.desks

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.spaces.api.old.SpacesApi
import com.ixrodex.spaces.booked.widget.DesksLayoutView
import com.ixrodex.spaces.entities.old.SeatsAvailableEntity
import com.ixrodex.spaces.entities.old.SeatsAvailableItemEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.ixrodex.widget.DividerItemDecoration
import com.melvetix.common.onOK
import com.melvetix.common.safeShow
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.color
import com.melvetix.common.ext.string
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.widget.dsl.dimen
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.format.DateTimeFormatter

class DeskFragment : BasicFragment() {

    companion object {
        private const val ENTITY = "ENTITY"
        private const val START = "START"
        private const val END = "END"

        /**
         * Stores the entity and both times under the ENTITY, START and END keys. onViewCreated
         * reads them back with the same keys, so they must stay in step.
         */
        fun instance(entity: SeatsAvailableEntity, start: Long, end: Long): DeskFragment {
            val fragment = DeskFragment()

            val bundle = Bundle()
            bundle.putParcelable(ENTITY, entity)
            bundle.putLong(START, start)
            bundle.putLong(END, end)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.spaces_find_desk_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val entity = arguments?.getParcelable<SeatsAvailableEntity>(ENTITY)
        // Bundle.getLong gives 0 for a missing key, so start and end are null only when the whole
        // arguments bundle is null. A missing key alone is not caught by the check below.
        val start = arguments?.getLong(START)
        val end = arguments?.getLong(END)

        // If the arguments are missing, the screen shows a message instead of the seats, and
        // pressing OK pops this fragment.
        if (entity == null || start == null || end == null) {
            val builder = AlertDialog.Builder(requireContext())
                .setMessage("Oops! weird things are happening. Please check the other desks.")

            builder.onOK {
                pop()
            }.safeShow(this)

        } else {
            // The "a" field prints the AM/PM marker. The replace calls then force it to upper case
            // whatever case the locale gives. For example, 9:05 in the morning on March 3 comes
            // out as "March 03, 9:05 AM" in the meeting's zone.
            val formatter = DateTimeFormatter.ofPattern("MMMM dd, h:mm a")
            view.findViewById<TextView>(R.id.spaces_find_desks_booking_timeframe).text = view.string(
                R.string.spaces_find_available_time,
                start.toZonedDateTime(GlobalHelper.meeting.getZoneId()).format(formatter),
                end.toZonedDateTime(GlobalHelper.meeting.getZoneId()).format(formatter)
            ).replace("am", "AM").replace("pm", "PM")
            view.findViewById<TextView>(R.id.spaces_find_desks_booking_name).text = entity.name
            view.findViewById<TextView>(R.id.spaces_find_desks_booking_location).text = entity.location
            // The first value is the total seat count and the second counts seats whose assigned
            // string is exactly "false". With 10 seats of which 3 are "false", it is filled with
            // "10" and "3".
            view.findViewById<TextView>(R.id.spaces_find_desks_booking_state).text = view.string(
                R.string.spaces_find_desks_available_info,
                "${entity.seats.size}", "${entity.seats.filter { it.assigned == "false" }.size}"
            )

            // Finds the seat by seat_id. If no seat has the tapped id, no popup opens.
            view.findViewById<DesksLayoutView>(R.id.spaces_find_desks_booking_desks_layout)
                .onItemClick { id, position ->
                    entity.seats.firstOrNull { it.seat_id == id }?.apply {
                        bookingPopup(
                            entity,
                            this,
                            start,
                            end
                        )
                    }
                }
            // -1 marks a booked desk, 0 an available one
            view.findViewById<DesksLayoutView>(R.id.spaces_find_desks_booking_desks_layout)
                .notifyDataChanged(entity.seats.map {
                    // The test is a string comparison, so any assigned value other than "true" is
                    // drawn as available.
                    DesksLayoutView.Data(it.seat_id, if (it.assigned == "true") -1 else 0)
                })

            // The list shows every seat in the same order as the entity. Its click opens the same
            // popup as a tap on the seat map.
            val adapter = DeskAdapter()
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            view.findViewById<RecyclerView>(R.id.spaces_find_desks_booking_desks_list).layoutManager = layoutManager
            view.findViewById<RecyclerView>(R.id.spaces_find_desks_booking_desks_list).adapter = adapter
            view.findViewById<RecyclerView>(R.id.spaces_find_desks_booking_desks_list).addItemDecoration(DividerItemDecoration(context))
            adapter.setOnItemClick { itemEntity ->
                bookingPopup(entity, itemEntity, start, end)
            }

            adapter.setData(entity.seats)
        }
    }

    /**
     * 两次确认choose的desk
     */
    private fun bookingPopup(
        entity: SeatsAvailableEntity,
        itemEntity: SeatsAvailableItemEntity,
        start: Long,
        end: Long
    ) {
        // The dialog is shown at once from an empty builder, at 80% width and dim amount 0.256.
        // Its content is swapped for the inflated popup at the end of this method.
        val dialog = AlertDialog.Builder(requireContext()).show().transparentBackground().width(0.8f).setDimAmount(0.256f)
        val view = requireContext().inflate(R.layout.spaces_find_desks_popup, null, false)
        view.findViewById<LinearLayout>(R.id.spaces_find_desks_popup_header).setBackgroundColor(
            if (itemEntity.assigned == "false")
                view.context.color(R.color.spaces_book_dialog_available)
            else
                view.context.color(R.color.spaces_book_dialog_busy)
        )
        // Exactly one of these two blocks stays visible: the available block for free seats and
        // the unavailable description for assigned ones.
        view.findViewById<LinearLayout>(R.id.spaces_desks_popup_available_block).gone(itemEntity.assigned == "true")
        view.findViewById<LinearLayout>(R.id.spaces_desks_popup_unavailable_desc).gone(itemEntity.assigned != "true")
        view.findViewById<TextView>(R.id.spaces_booked_desk_name).text = itemEntity.name
        val formatter = DateTimeFormatter.ofPattern("MMMM dd, h:mm a")
        view.findViewById<TextView>(R.id.spaces_find_desks_popup_timeframe).text = view.context.string(
            R.string.spaces_find_available_time,
            start.toZonedDateTime(GlobalHelper.meeting.getZoneId()).format(formatter),
            end.toZonedDateTime(GlobalHelper.meeting.getZoneId()).format(formatter)
        ).replace("am", "AM").replace("pm", "PM")
        view.findViewById<TextView>(R.id.spaces_desks_popup_location).text = entity.location
        // The chosen desk is shown as booked (-1) or available (0), all others as -2
        view.findViewById<DesksLayoutView>(R.id.spaces_desks_popup_desk_layout)
            .notifyDataChanged(entity.seats.map {
                DesksLayoutView.Data(
                    it.seat_id,
                    if (it == itemEntity) {
                        if (it.assigned == "true")
                            -1
                        else
                            0
                    } else
                        -2
                )
            })

        view.findViewById<CButton>(R.id.spaces_desks_popup_no).onClick { dialog.dismiss() }
        // Booking first logs a tracking event with the desk name. It then sends the seat id and
        // the same start and end shown in the header.
        view.findViewById<CButton>(R.id.spaces_desks_popup_book).onClick {
            // firebase
            CxTrackingFirebase.cxTracking("space_search_click_desk_booking")
                .name(itemEntity.name)
                .addition1(false.toString())
                .submit()

            SpacesApi.desks.insertEvent(itemEntity.seat_id, start, end)
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    showBookingLoading()
                }.doFinally {
                    closeBookingLoading()
                }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe({
                    // A false result from the server is treated the same as an error. The popup
                    // stays open so the user can try again or close it.
                    if (!it) {
                        // 预订失败提示
                        val builder = AlertDialog.Builder(requireContext())
                            .setMessage("Book it failed!")
                        builder
                            .onOK()
                            .safeShow(this@DeskFragment)
                    } else {
                        // Navigation waits until the success animation and its delay finish. If a
                        // SpacesFragment is on the stack under its class-name tag, this pops back
                        // to it. Otherwise it pops this fragment and starts the scheduling route.
                        // The popup is dismissed after navigating in both cases.
                        bookedAnim(view, itemEntity) {
                            val spaceFragment = fragmentManager?.findFragmentByTag(SpacesFragment::class.java.name)
                            if (spaceFragment == null) {
                                pop()
                                SimpleRouter.P_SCHEDULING.start(basicActivity)
                            } else {
                                popTo(spaceFragment::class.java, false)
                            }
                            dialog.dismiss()
                        }
                    }
                }, {
                    // 预订失败提示
                    val builder = AlertDialog.Builder(requireContext())
                        .setMessage("Book it failed!")
                    builder
                        .onOK()
                        .safeShow(this@DeskFragment)
                    // The stack trace only goes to the log. The user sees only the generic failure
                    // message.
                    it.printStackTrace()
                })
        }
        view.findViewById<CButton>(R.id.spaces_desks_popup_close).onClick { dialog.dismiss() }
        dialog.setContentView(view)
    }

    /**
     * Plays the "reserved" confirmation inside the popup view and calls onEnd when it is done.
     * completeWidth is the measured text width plus dp_35. For example, with text of 200 px and 40
     * px of padding, it is 240 px. The icon starts 120 px in and slides to 0 while the text box
     * grows from 120 to 240 px.
     */
    fun bookedAnim(view: View, itemEntity: SeatsAvailableItemEntity, onEnd: () -> Unit) {
        val desc = view.string(R.string.spaces_find_desks_succeeded_reserve, itemEntity.name)
        val completeWidth = view.findViewById<TextView>(R.id.spaces_desks_popup_succeeded_desc)
            .paint.measureText(desc) + view.context.dimen(R.dimen.dp_35)

        // These layout-param objects are changed on each animation frame and assigned back, so no
        // new params are made per frame.
        val descWidth = view.findViewById<TextView>(R.id.spaces_desks_popup_succeeded_desc).layoutParams
        view.findViewById<TextView>(R.id.spaces_desks_popup_succeeded_desc).text = desc
        view.findViewById<FrameLayout>(R.id.spaces_desks_popup_succeeded_block).visible()

        val bg = view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_bg).layoutParams
        val iconMarginValue = (completeWidth / 2).toInt()
        val icon =
            (view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_icon).layoutParams as FrameLayout.LayoutParams).apply {
                this.marginStart = iconMarginValue
            }
        view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_icon).layoutParams = icon
        // The green background grows from zero to the current size of the available block. This is
        // why that block must already be laid out when the animation starts.
        val height = view.findViewById<LinearLayout>(R.id.spaces_desks_popup_available_block).height
        val width = view.findViewById<LinearLayout>(R.id.spaces_desks_popup_available_block).width

        // All three animators run from 0 to 100 and divide by 100, which turns each frame into a
        // fraction from 0 to 1.
        val anim1 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float / 100
                descWidth.width = (completeWidth / 2 + (completeWidth / 2) * value).toInt()
                view.findViewById<TextView>(R.id.spaces_desks_popup_succeeded_desc).layoutParams = descWidth
                bg.width = (width * value).toInt()
                bg.height = (height * value).toInt()
                view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_bg).alpha = value
            }
        }
        val anim2 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 560L
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float / 100
                icon.marginStart = (iconMarginValue * (1 - value)).toInt()
                view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_icon).layoutParams = icon
            }
        }
        val anim3 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 560L
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float / 100
                view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_icon).alpha = value
            }
        }

        // Only the end of anim2 is watched. At 560 ms it is the longest animator, so onEnd runs
        // about 998 ms later, roughly 1.56 s after the start.
        anim2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                view.postDelayed({
                    onEnd()
                }, 998L)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        // The three animators start together and run in parallel, not one after another.
        anim1.start()
        anim3.start()
        anim2.start()
    }

    /**
     * Holds the most recent loading dialog so that closeBookingLoading can dismiss it. A second
     * show overwrites the reference without dismissing the first dialog.
     */
    private var mBookingLoading: Dialog? = null
    fun showBookingLoading() {
        // safeShow may return null. In that case no dialog is stored, and both the setContentView
        // here and the later dismiss do nothing. The dialog is made non-cancelable so the user
        // cannot close it while the booking request runs.
        mBookingLoading = AlertDialog.Builder(requireContext())
            .safeShow(this)?.transparentBackground()?.apply { setCancelable(false) }
        val view = requireContext().inflate(R.layout.inf_common_view_loading, null, false)
        mBookingLoading?.setContentView(view)
    }

    fun closeBookingLoading() {
        mBookingLoading?.dismiss()
    }
}
