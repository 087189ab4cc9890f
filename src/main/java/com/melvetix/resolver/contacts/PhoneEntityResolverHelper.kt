/*
 * Names the Phone data columns to fetch and maps one cursor row into a PhoneEntity by column name.
 */
package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

/**
 * CONTACT_ID appears twice here, and the row's own _ID is not requested.
 */
fun getPhoneEntityProjection() = arrayOf(
    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
    ContactsContract.CommonDataKinds.Phone.NUMBER,
    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
)

fun PhoneEntity.setPhoneEntityValues(cursor: Cursor) {
    try {
        cursor.apply {
            // _id is filled from CONTACT_ID, so it and contact_id hold the same string. Nulls
            // become empty strings, and any exception is only logged.
            _id = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)) ?: ""
            contact_id = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)) ?: ""
            number = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""
            display_name = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
            normalized_number = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)) ?: ""
        }
    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
