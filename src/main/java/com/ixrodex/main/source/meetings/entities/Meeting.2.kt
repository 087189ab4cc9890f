package com.ixrodex.main.source.meetings.entities

import android.location.Location

import com.ixrodex.AppConfig
import com.ixrodex.main.source.config.entities.getAdvanceBookingLimit
import com.ixrodex.main.source.config.entities.getAdvanceRoomBookingLimit
import com.ixrodex.main.source.config.entities.getDisplayBookingRoomLimit
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.max
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.toNumber

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * A null meeting or one with the flag unset still shows the button; only an explicit false or the
 * global switch hides it.
 */
fun Meeting?.showRoomButton(): Boolean {
    if (this?.showRoomButton == false){
        return false
    }
    if (!AppConfig.spacesShowRoomButton){
        return false
    }
    return true
}

fun Meeting?.showDeskButton():Boolean{
    return this?.showDeskButton ?: false
}

fun Meeting?.hasPeople(): Boolean {
    this?.let {
        if (it.homeIcons?.any { it.action == SimpleRouter.P_DIRECTORY.path } == true) {
            return true
        }
        if (it.navMenus?.any { it.action == SimpleRouter.P_DIRECTORY.path } == true) {
            return true
        }
    }
    return false
}

fun Meeting?.showDeskInfoOnAvailableMap():Boolean{
    // The global flag is consulted only when the meeting enables desks; otherwise this reduces to
    // false.
    if (this?.showDeskButton == true){
        return AppConfig.showDeskInfoOnAvailableMap
    }
    return showDeskButton()
}

fun Meeting?.onlyDesk():Boolean{
    return this != null && showDeskButton() && !showRoomButton()
}

fun Meeting?.isCommunity():Boolean{
    return this != null && (type?.equals("community",true) == true)
}

fun Meeting?.isCampus():Boolean{
    return this != null && (type?.equals("campus",true) == true)
}

fun Meeting?.isMeeting():Boolean{
    return this != null && (type?.equals("meeting",true) == true || type?.equals("event",true) == true)
}

fun Meeting?.hasMapFeatures():Boolean{
    this ?: return false
    val id = this?.wayfindingId
    // A wayfinding id of "0" is treated the same as having none.
    if (id.isNullOrEmpty() || id == "0"){
        return false
    }
    return true
}

fun Meeting?.hasFriendsFeatures():Boolean{
    return hasMapFeatures() && (this?.showSharingLocation == true)
}

fun Meeting?.hasNews(): Boolean {
    this?.let {
        if (it.homeIcons?.any { it.action == SimpleRouter.P_NEWS.path } == true) {
            return true
        }
        if (it.navMenus?.any { it.action == SimpleRouter.P_NEWS.path } == true) {
            return true
        }
    }
    return false
}
/**
 * Parses "lat,lng"; on a missing part or an unparsable number the parse error is swallowed,
 * leaving any coordinate already set and the rest at zero, so a bad value never throws.
 */
fun Meeting.coordinateLocation(): Location {
    val location = Location("")
    try {
        val arrays = coordinate.split(",").dropLastWhile { it.isEmpty() }
        location.latitude = arrays[0].toDouble()
        location.longitude = arrays[1].toDouble()
    } catch (e: Exception) {
    }
    return location
}

/**
 * Without a device location the distance is Float.MAX_VALUE, so such meetings sort last by
 * distance.
 */
fun Meeting.distanceTo(deviceLocation: Location?): Float {
    return deviceLocation?.let {
        coordinateLocation().distanceTo(it)
    } ?: Float.MAX_VALUE
}

fun dinningTitle():String{
    return GlobalHelper.meeting
        ?.navMenus
        ?.firstOrNull{it.action == "p_dining"}
        ?.label ?: "Dining Options"
}

/**
 * Falls back to the configured attendee title when no meeting or matching entry exists.
 */
fun peopleTitle():String{
    // A matching home icon label takes precedence over a nav menu label
    return GlobalHelper.meeting?.let { meeting ->
        meeting.homeIcons?.firstOrNull { it.action=="p_attendees" || it.action=="p_directory" }?.label ?: meeting.navMenus?.firstOrNull { it.action=="p_attendees" || it.action=="p_directory" }?.label
            ?: AppConfig.campus_attendee_title
    }?: AppConfig.campus_attendee_title
}

fun Meeting?.hasSpaces(): Boolean {
    this?.let {
        if (it.navMenus?.any { it.action == SimpleRouter.P_SCHEDULING.path } == true) {
            return true
        }
        if (it.homeIcons?.any { it.action == SimpleRouter.P_SCHEDULING.path } == true) {
            return true
        }
    }
    return false
}

fun Meeting?.hasSeeBooking():Boolean{
    this ?: return false
    if (!AppConfig.hasSeeBooking){
        return false
    }
    if (userLocationSharing == true){
        return true
    }
    return false
}

fun Meeting?.useDeskBookingCheckIn():Boolean{
    this ?: return false
    if (!AppConfig.hasAutoCheckIn){
        return false
    }
    // Any value other than the exact string "false", including null, enables check-in.
    if (useDeskBookingCheckIn != "false"){
        return true
    }
    return false
}

/**
 * The window runs from now in the meeting's zone plus the desk or room day limit, e.g. a limit of
 * 14 gives a moment 14 days ahead, then passed through max().
 */
fun Meeting?.getAdvanceBookingLimitZonedDateTime(isDesk: Boolean = true): ZonedDateTime {
    val now = ZonedDateTime.now(getZoneId())
    return now.plusDays(if (isDesk) getAdvanceBookingLimit() else getAdvanceRoomBookingLimit()).max()
}

/**
 * A missing, zero or negative meeting value defers to the global config limit, so a meeting can
 * only widen or narrow the window with a positive number of days.
 */
fun Meeting?.getAdvanceBookingLimit(): Int {
    val limit = this?.advanceBookingLimit.toNumber()
    return if (limit <= 0) GlobalHelper.config.getAdvanceBookingLimit() else limit
}
fun Meeting?.getAdvanceRoomBookingLimit(): Int {
    val limit = this?.advanceRoomBookingLimit.toNumber()
    return if (limit <= 0) GlobalHelper.config.getAdvanceRoomBookingLimit() else limit
}

fun Meeting?.getDisplayBookingRoomLimit(): Int {
    val limit = this?.displayBookingRoomLimit.toNumber()
    return if (limit <= 0)GlobalHelper.config.getDisplayBookingRoomLimit() else limit
}

/**
 * Without timezone support every meeting uses the device zone; with it, a null or unknown timezone
 * id falls back to the device zone instead of failing.
 */
fun Meeting?.getZoneId(): ZoneId {
    if (!AppConfig.hasSpacesMeetingTimezoneSupport){
        return ZoneId.systemDefault()
    }
    return try {
        val timeZone = this?.timezone
        ZoneId.of(timeZone)
    } catch (e: Exception) {
        e.printStackTrace()
        ZoneId.systemDefault()
    }
}

fun Meeting?.hasStartEndTime():Boolean{
    if (!AppConfig.hasStartEndTime){
        return false
    }
    return true
}
