/*
 * Names the StructuredPostal columns to request and copies one such row from a contacts cursor
 * into an AddressEntity. The setter looks each column up by name, so the cursor must come from a
 * query whose projection includes these columns.
 */
package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

fun getAddressEntityProjection() = arrayOf(
    ContactsContract.CommonDataKinds.StructuredPostal._ID,
    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
    ContactsContract.CommonDataKinds.StructuredPostal.DATA1,
    ContactsContract.CommonDataKinds.StructuredPostal.DATA2,
    ContactsContract.CommonDataKinds.StructuredPostal.DATA3
)

fun AddressEntity.setAddressEntityValues(cursor: Cursor) {
    try {
        cursor.apply {
            // Null column values become empty strings. If any read throws, the catch logs it and
            // the fields after that point keep their previous values.
            _id = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal._ID)) ?: ""
            contact_id = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID)) ?: ""
            address = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA1)) ?: ""
            type = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA2)) ?: ""
            label = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA3)) ?: ""
        }
    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
