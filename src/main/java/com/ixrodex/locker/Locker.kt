package com.ixrodex.locker

import org.threeten.bp.Instant

/**
 * Class to store necessary information for a locker.
 * @property id Optional. Locker itemId.
 * @property lockerGroupName Locker's group name.
 * @property state Locker state shows if it is disabled/available/grouped/assigned/in repairing.
 * @property type  Locker type indicates if it is for permanent or temporal assignment to users.
 * @property assignationCapacity If the locker is grouped or not, allows to distinguish multiple choice assignation
 * @property mapId Id that maps this locker with a location.
 * @property hardwareLockerNumber Number referring to the physical locker in the hardware
 * @property lockerNumber Number used to show a locker name to the user.
 * @property floorId Optional. Floor where the locker is.
 * @property location Optional. Locker location.
 * @property buildingId Optional. Building where the locker is.
 * @property validFrom Optional. Date from which the locker can be used.
 * @property lastChange Optional. Date when was last changed
 * @property size Optional. Text describing the positions and/or dimensions of the locker.
 *
 */
data class Locker(
    val id : String?,
    val lockerGroupName : String ,
    val state : String,
    val type : String,
    val lastClosedTime : String,
    val lastOpenedTime : String,
    val lockerGroupId: String,
    val lockerGroupNumber: Int,
    val lockerMode: String,
    val assignationCapacity : Int,
    val mapId : String,
    val hardwareLockerNumber: Int,
    val lockerNumber: String,
    val lockerRecordId : String? = "",
    val floorId : String = "",
    val location : String = "",
    val buildingId : String = "",
    val validFrom : String? = "",
    val lastChange : String? = "",
    val size : String? = ""
){
    /**
     * Matches the type ignoring case.
     */
    fun isPermanent() = type.equals("Permanent", true)

    // Timestamps come without a zone and are read as UTC; locked when the last close is after the last open.
    fun isLocked(): Boolean {
        // Equal close and open times count as unlocked. Parsing throws DateTimeParseException if
        // either text is malformed or already carries a zone suffix, since a second "Z" is
        // appended.
        return Instant.parse(lastClosedTime+"Z") > Instant.parse(lastOpenedTime+"Z")
    }
}
