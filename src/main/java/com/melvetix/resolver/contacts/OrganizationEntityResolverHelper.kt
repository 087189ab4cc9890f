/*
 * Names the Organization data columns to fetch and copies one cursor row into an
 * OrganizationEntity. The projection and the setter name the same ten columns. A column added to
 * the setter but not to the projection will not be found by its name lookup.
 */
package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

fun getOrganizationEntityProjection() = arrayOf(
    ContactsContract.CommonDataKinds.Organization._ID,
    ContactsContract.CommonDataKinds.Organization.CONTACT_ID,
    ContactsContract.CommonDataKinds.Organization.COMPANY,
    ContactsContract.CommonDataKinds.Organization.TITLE,
    ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
    ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION,
    ContactsContract.CommonDataKinds.Organization.SYMBOL,
    ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME,
    ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION,
    ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME_STYLE
)

fun OrganizationEntity.setOrganizationEntityValues(cursor: Cursor) {
    try {
        cursor.apply {
            // Every column is read as a string, with null turned into an empty string, and no
            // numeric parsing happens here.
            _id = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization._ID)) ?: ""
            contact_id = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.CONTACT_ID)) ?: ""
            company = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)) ?: ""
            title = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)) ?: ""
            department = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT)) ?: ""
            job_description = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION)) ?: ""
            symbol = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.SYMBOL)) ?: ""
            phonetic_name = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME)) ?: ""
            office_location = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION)) ?: ""
            phonetic_name_style = getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME_STYLE)) ?: ""
        }
    } catch (e: Exception) {
        // The exception is swallowed after logging. A null message is passed on as the text
        // "null", because toString on a null value yields that string.
        printInfo(this, e.message.toString())
    }
}
