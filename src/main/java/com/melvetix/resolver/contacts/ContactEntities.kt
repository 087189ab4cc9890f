/*
 * Plain mutable holders, one for each kind of contact row. Every field, numeric ids included, is a
 * String that starts out empty, so a field that is never filled stays empty rather than null.
 */
package com.melvetix.resolver.contacts

/** A contact of the address book (ContactsContract.Contacts row). */
class ProfileEntity {
    /**
     * Ids are text here, so a numeric id must be converted before any arithmetic or numeric
     * comparison.
     */
    var _id: String = ""
    var name: String = ""
    var photo_id: String = ""
    var photo_file_id: String = ""
    var photo_uri: String = ""
    var photo_thumb_uri: String = ""
    var in_default_directory: String = ""
    var in_visible_group: String = ""
    var _user_profile: String = ""
    var lookup: String = ""
}

/** A phone number row of a contact. */
class PhoneEntity {
    var _id: String = ""
    var contact_id: String = ""
    var number: String = ""
    var display_name: String = ""
    var normalized_number: String = ""
}

/** A postal address row of a contact. */
class AddressEntity {
    var _id: String = ""
    var contact_id: String = ""
    var address: String = ""
    var type: String = ""
    var label: String = ""
}

/** An e-mail row of a contact. */
class EmailEntity {
    var _id: String = ""
    var contact_id: String = ""
    var email: String = ""
    var type: String = ""
    var label: String = ""
    var display_name: String = ""
}

/** An organisation row of a contact. */
class OrganizationEntity {
    var _id: String = ""
    var contact_id: String = ""
    var company: String = ""
    var title: String = ""
    var department: String = ""
    var job_description: String = ""
    var symbol: String = ""
    var phonetic_name: String = ""
    var office_location: String = ""
    var phonetic_name_style: String = ""
}
