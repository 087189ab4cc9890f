/*
 * Lists the Email data columns to query and maps one cursor row of them into an EmailEntity,
 * reading each column by name. DATA1 to DATA4 are the address, type, label and display name, which
 * match the fields they fill.
 */
package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

fun getEmailEntityProjection() = arrayOf(
    ContactsContract.CommonDataKinds.Email._ID,
    ContactsContract.CommonDataKinds.Email.CONTACT_ID,
    ContactsContract.CommonDataKinds.Email.DATA1,
    ContactsContract.CommonDataKinds.Email.DATA2,
    ContactsContract.CommonDataKinds.Email.DATA3,
    ContactsContract.CommonDataKinds.Email.DATA4
)

fun EmailEntity.setEmailEntityValues(cursor: Cursor) {
    try {
        cursor.apply {
            // A null value becomes an empty string. An exception stops the remaining assignments
            // and is only logged, so the caller still gets the partly filled entity.
            _id = getString(getColumnIndex(ContactsContract.CommonDataKinds.Email._ID)) ?: ""
            contact_id = getString(getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID)) ?: ""
            email = getString(getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1)) ?: ""
            type = getString(getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA2)) ?: ""
            label = getString(getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA3)) ?: ""
            display_name = getString(getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA4)) ?: ""
        }
    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
