/*
 * Lists the Contacts table columns to fetch and copies one contact row into a ProfileEntity, which
 * ContactEntity holds beside the contact's data rows. Every value is read as text by column name,
 * so the cursor must be built with this projection or a superset of it.
 */
package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

fun getProfileEntityProjection() = arrayOf(
    ContactsContract.Contacts._ID,
    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
    ContactsContract.Contacts.PHOTO_ID,
    ContactsContract.Contacts.PHOTO_FILE_ID,
    ContactsContract.Contacts.PHOTO_URI,
    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
    ContactsContract.Contacts.IN_DEFAULT_DIRECTORY,
    ContactsContract.Contacts.IN_VISIBLE_GROUP,
    ContactsContract.Contacts.IS_USER_PROFILE,
    ContactsContract.Contacts.LOOKUP_KEY
)

fun ProfileEntity.setProfileEntityValues(cursor: Cursor) {
    try {
        cursor.apply {
            _id = getString(getColumnIndex(ContactsContract.Contacts._ID)) ?: ""
            name = getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)) ?: ""
            // Numeric and flag columns such as PHOTO_ID or IN_VISIBLE_GROUP are kept as strings,
            // and a contact without a photo gives an empty string rather than null.
            photo_id = getString(getColumnIndex(ContactsContract.Contacts.PHOTO_ID)) ?: ""
            photo_file_id = getString(getColumnIndex(ContactsContract.Contacts.PHOTO_FILE_ID)) ?: ""
            photo_uri = getString(getColumnIndex(ContactsContract.Contacts.PHOTO_URI)) ?: ""
            photo_thumb_uri = getString(getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)) ?: ""
            in_default_directory = getString(getColumnIndex(ContactsContract.Contacts.IN_DEFAULT_DIRECTORY)) ?: ""
            in_visible_group = getString(getColumnIndex(ContactsContract.Contacts.IN_VISIBLE_GROUP)) ?: ""
            _user_profile = getString(getColumnIndex(ContactsContract.Contacts.IS_USER_PROFILE)) ?: ""
            lookup = getString(getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)) ?: ""
        }
    } catch (e: Exception) {
        // The exception is logged rather than rethrown, so a failed read leaves the fields after
        // it unset.
        printInfo(this, e.message.toString())
    }
}
