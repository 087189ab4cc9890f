/*
 * Shows the details of one booked room or desk, passed in as a parcelable decorator. binder fills
 * the header, image, location, time range, participants and HTML description, then wires the Go,
 * Edit and Cancel buttons. Go opens a map view, Edit opens BookFragment for organizers, and Cancel
 * deletes the reservation through SpacesBus. Several of these steps depend on whether the current
 * user organizes the booking.
 */
package com.ixrodex.spaces.booked.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.view.FULL_WEBVIEW_HEADER
import com.ixrodex.browser.view.baseConfig
import com.ixrodex.browser.view.bg2Transparent
import com.ixrodex.browser.view.urlOnExternal
import com.ixrodex.browser.view.urlOnIFrame
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.map.ValroNor
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.book.BookFragment
import com.ixrodex.spaces.entities.ParticipantsEntity
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.participants.ParticipantsAdapter
import com.ixrodex.spaces.svgmap.SVGMapActivity
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.NoUnderLine
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.isSameDay
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.visible
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import com.melvetix.common.safeShow
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.spaces_booked_room_detail.view.*
import org.threeten.bp.format.DateTimeFormatter

/**
 * The entity must be supplied through instance(), because onViewCreated reads it back from the
 * arguments and pops the fragment if it is absent.
 */
class RoomDetailFragment : BasicFragment() {

    companion object {

        /**
         * Bundle key shared by instance() and onViewCreated; changing it on one side only leaves
         * the fragment with no entity.
         */
        private const val CALENDAR_EVENT_ENTITY = "CALENDAR_EVENT_ENTITY"

        /**
         * Builds the fragment with the decorator stored as a parcelable argument, so the entity
         * survives fragment recreation.
         */
        fun instance(entity: ResourceBookDecorator): RoomDetailFragment {
            val fragment = RoomDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(CALENDAR_EVENT_ENTITY, entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.spaces_booked_room_detail, container, false)
    }

    /**
     * Pops the fragment right away when no entity was passed; otherwise it binds the view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getParcelable<ResourceBookDecorator>(CALENDAR_EVENT_ENTITY)?.let {

            // The user counts as organizer when the organizer is flagged as self or when the
            // organizer's email equals the signed-in user's email.
            binder(it.organizer?.isSelf == true || it.organizer?.email == GlobalHelper.user?.useremail, it, view)
        } ?: pop()
    }

    /**
     * Does all view setup in one pass. isOrganizer decides which actions are visible and what the
     * Cancel and Edit handlers do.
     */
    @SuppressLint("SetTextI18n")
    private fun binder(isOrganizer: Boolean, entity: ResourceBookDecorator, view: View) {
        val isDesk = entity.isDesk()
        // True when externalId is present (non-empty), despite the name.
        val externalIdEmpty = !entity.externalId.isNullOrEmpty()
        // A location can be navigated either by externalId or, when the config flag is set, by a
        // floorId plus a non-empty points list. This value drives the header colour, the summary
        // colour and the Go button.
        val externalId = externalIdEmpty || (AppConfig.hasDirection2AvailableMap && !entity.floorId.isNullOrEmpty() && entity.points.isNullOrEmpty().not())
        // Errored bookings and bookings with no navigable location get the disabled header colour.
        if (entity.error || externalId.not()) {
            view.spaces_booked_room_detail_header.setBackgroundColor(view.context.color(R.color.spaces_disable))
        } else {
            view.spaces_booked_room_detail_header.setBackgroundColor(view.context.color(R.color.spaces_booked_item_header))
        }
        val image = entity.image
        if (image.isNullOrEmpty().not()) {
            val layoutParams = view.spaces_booked_room_detail_image.layoutParams
            // Keeps a 16:9 box based on screen width, using integer division first. For example, a
            // width of 1080 gives 1080/16 = 67, then 67*9 = 603 px.
            layoutParams.height = DeviceUtils.getScreenWidth() / 16 * 9
            view.spaces_booked_room_detail_image.layoutParams = layoutParams
            view.spaces_booked_room_detail_image.bindImage(entity.image)
        }

        view.spaces_booked_room_detail_image.gone(image.isNullOrEmpty())

        view.spaces_booked_room_detail_icon.setImageResource(if (isDesk) R.drawable.spaces_book_desk_available else R.drawable.spaces_book_room_available)

        var name = entity.name
        // The title falls back to a "no room assignment" string. The room label below uses an
        // empty name instead and is hidden when the name is empty.
        view.spaces_booked_room_detail_name.text = name ?: view.string(R.string.spaces_calendar_no_room_assignment)
        view.spaces_booked_room_detail_room.text = if (isDesk) view.string(R.string.spaces_Desk, name ?: "") else view.string(R.string.spaces_Room, name ?: "")
        view.spaces_booked_room_detail_room.NoUnderLine()
        view.spaces_booked_room_detail_room.gone(name.isNullOrEmpty())
        var buildingName = entity.buildingName
        var floorName = entity.floorName

        // Missing building or floor names show as "-". The line is hidden only when both are
        // empty.
        view.spaces_booked_room_detail_location.text = view.context.getString(R.string.spaces_building_floor, if (buildingName.isNullOrEmpty()) "-" else buildingName, if (floorName.isNullOrEmpty()) "-" else floorName)
        if (externalId) {
            view.spaces_booked_room_detail_summary.setTextColor(view.context.color(R.color.spaces_calendar_title_button_has_room))
            view.spaces_booked_room_detail_go.setOnClickListener {
                CxMetrics.tracking(111, "${entity.summary}${entity.name}", "Go")
                // Reaching here with no externalId means the floor/points condition made the
                // booking navigable, so the in-app SVG map is used with a user built from the
                // organizer.
                if (entity.externalId.isNullOrEmpty()) {
                    // Splits the organizer name on spaces and uses only the first two tokens. "A B
                    // C" gives first name "A" and last name "B"; a missing token becomes "".
                    val s = entity.organizer?.name?.split(" ")
                    SVGMapActivity.start(
                            basicActivity, entity, UserEntity().also {
                        it.image = entity.organizer?.photo ?: ""
                        it.firstName = s?.getOrNull(0) ?: ""
                        it.lastName = s?.getOrNull(1) ?: ""
                    });
                    return@setOnClickListener
                }
                // With externalId present, the config chooses between a router URL carrying
                // placemark and venueId and the ValroNor map; both cast the context to an activity
                // type.
                if (AppConfig.includeJBMap) {
                    com.ixrodex.redirect.SimpleRouter.analysisUrl(view.context as BasicActivity, "p_jibestream_map?placemark=${entity.externalId}&venueId=${entity.buildingExternalId}")
                } else {
                    ValroNor.map().toRoom(view.context as Activity, entity.externalId ?: "", false)
                }
            }
        } else {
            view.spaces_booked_room_detail_summary.setTextColor(view.context.color(R.color.spaces_calendar_title_button_no_room))
        }
        view.spaces_booked_room_detail_location.gone(buildingName.isNullOrEmpty() && floorName.isNullOrEmpty())
        view.spaces_booked_room_detail_go.visible(externalId)


        view.spaces_booked_room_detail_edit.gone(isOrganizer.not())
        view.spaces_booked_room_detail_cancel.text = if (isDesk) requireContext().string(R.string.spaces_Cancel_Desk) else requireContext().string(R.string.spaces_Cancel_Meeting)
        view.spaces_booked_room_detail_cancel.gone(isOrganizer.not())
        // The button row is hidden only for non-organizers of bookings without externalId.
        view.spaces_booked_btn_layout.gone(isOrganizer.not() && entity.externalId.isNullOrEmpty())
        view.spaces_booked_room_detail_summary.text = entity.summary
        // Both ends are converted in the meeting zone from GlobalHelper, so the displayed times
        // follow that zone rather than the device's.
        var after = entity.after.toZonedDateTime(GlobalHelper.meeting.getZoneId())
        var before = entity.before.toZonedDateTime(GlobalHelper.meeting.getZoneId())
        // Only desk end times with leftover seconds are adjusted. The end is truncated with
        // truncate2Min and pushed one minute later, and non-hourly bookings then step back one
        // second.
        if (before.second > 0 && isDesk) {
            before = if (entity.isHourlyBooking())
                before.truncate2Min().plusMinutes(1L)
            else before.truncate2Min().plusMinutes(1L).minusSeconds(1L)
        }
        // Same-day and multi-day ranges use slightly different patterns; the same-day one has a
        // quoted comma surrounded by spaces.
        var startEndTime = if (after.isSameDay(before)) {
            after.format(DateTimeFormatter.ofPattern("MMM dd ',' h:mm a")) + " to " +
                    before.format(DateTimeFormatter.ofPattern("MMM dd ',' h:mm a"))
        } else {
            var formatter = DateTimeFormatter.ofPattern("MMM dd, h:mm a")
            after.format(formatter) + " to " + before.format(formatter)
        }
        // Upper-cases any lowercase am/pm markers the formatter produced.
        view.spaces_booked_room_detail_timeframe.text = startEndTime.replace("am", "AM").replace("pm", "PM")
        val campusName = entity.campusName
        view.spaces_booked_room_detail_campus.gone(campusName.isNullOrEmpty())
        view.spaces_booked_room_detail_campus.text = view.context.getString(R.string.spaces_Campus, campusName ?: "-")
        view.spaces_booked_room_detail_edit.setOnClickListener {
            CxMetrics.tracking(113, entity.summary ?: "")
            // BookFragment is opened in edit mode, and a successful booking result pops this
            // detail screen. Otherwise a dialog offers to open the organizer's attendee detail
            // page.
            if (activity is BasicActivity && isOrganizer) {
                BookFragment.instance(true, entity).apply {
                    onBookedResult { which, date ->
                        this@RoomDetailFragment.pop()
                    }
                }.also {
                    start(it)
                }
            } else {
                AlertDialog.Builder(view.context)
                        .setMessage(R.string.spaces_calendar_uneditable)
                        .onOK {
                            val router2Detail = SimpleRouter.P_ATTENDEES_DETAIL
                            router2Detail.start(view.context as BasicActivity, bundle = Bundle().also {
                                it.putString(
                                        router2Detail.path, entity.organizer?.attendeeId ?: ""
                                )
                            })
                        }
                        .onCancel()
                        .safeShow(this)
            }
        }


        view.spaces_booked_room_detail_cancel.setOnClickListener {
            // The message asks organizers to cancel and others to decline; both confirm with the
            // same delete call.
            CXDialog(basicActivity as FragmentActivity).message(
                    if (isOrganizer) R.string.spaces_detail_cancel_confirm
                    else R.string.spaces_detail_decline_confirm
            ).onBack(false).onConfirm(false) {
                CxMetrics.tracking(112, entity.summary ?: "", "Cancel")
                // Loading is shown on subscribe and closed in doFinally. The subscription is bound
                // to this fragment's lifecycle, and only a non-error result pops the screen, while
                // failures are just printed.
                SpacesBus.rooms().deleteRoomEvent(entity.reservationId ?: "")
                        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                            showLoading(false)
                        }.doFinally {
                            closeLoading()
                        }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@RoomDetailFragment)))
                        .subscribe({
                            if (!it.isError) {
                                pop()
                            }
                        }, {
                            it.printStackTrace()

                        })
                // The dialog is dismissed right after the request starts, without waiting for its
                // result.
                dismiss();
            }.show()

        }

        view.spaces_booked_room_detail_participants_layout.gone(isDesk)
        val layoutManager = LinearLayoutManager(view.context);
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view.spaces_booked_room_detail_participants.layoutManager =
                layoutManager
        val participantsAdapter = ParticipantsAdapter()
        val participantEntityList = arrayListOf<ParticipantsEntity>()
        // The participants are copied into a new list, so inserting the organizer does not change
        // entity.participants.
        val tempParticipants = entity.participants

        if (tempParticipants.isNullOrEmpty().not()) {

            participantEntityList.addAll(tempParticipants!!)

        }

        // Put the organizer first unless already listed among the participants
        entity.organizer?.apply {
            if (participantEntityList.find { participant -> participant.attendeeId == this.attendeeId } == null) {
                participantEntityList.add(0, this);
            }
        }

        // The list is built even for desks; for them only the surrounding layout is hidden.
        participantsAdapter.setData(participantEntityList)
        view.spaces_booked_room_detail_participants.adapter = participantsAdapter

        view.spaces_booked_room_detail_desc.gone(entity.description.isNullOrEmpty())

        if (entity.description.isNullOrEmpty().not()) {
            view.spaces_booked_room_detail_desc.baseConfig()
            view.spaces_booked_room_detail_desc.bg2Transparent()


            if (AppConfig.bookedLink2ExternalBrowser) {
                view.spaces_booked_room_detail_desc.urlOnExternal()
            } else {
                view.spaces_booked_room_detail_desc.urlOnIFrame()
            }

            // Removes link underlines inside the description WebView.
            val style = "a{text-decoration:none;}"

            // Windows line breaks become HTML breaks; a bare "\n" is left as it is.
            val descHtml = entity.description?.replace("\r\n","<br>");

            val webData = FULL_WEBVIEW_HEADER(style) + "<body>" + descHtml + "</body>"
            // No base URL is given, so relative links in the description have nothing to resolve
            // against.
            view.spaces_booked_room_detail_desc.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null)
        }

    }


    /**
     * Returns every regex match in source, in order. An empty or null source gives an empty list,
     * and an empty regex returns the source alone. For example, source "a1b22" with regex "\\d+"
     * yields ["1", "22"].
     */
    private fun getAllSatisfyStr(source: String?, regex: String?): ArrayList<String> {
        if (source.isNullOrEmpty()) {
            return arrayListOf()
        }
        val list: ArrayList<String> = arrayListOf()
        if (regex.isNullOrEmpty()) {
            list.add(source)
            return list
        }
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(source)
        while (matcher.find()) {
            list.add(matcher.group())
        }
        return list;
    }
}
