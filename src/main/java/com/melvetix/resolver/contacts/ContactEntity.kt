/*
 * Bundles one contact's profile with its phone, email, address and organization rows.
 */
package com.melvetix.resolver.contacts

data class ContactEntity(
    val profile: ProfileEntity,
    val phones: List<PhoneEntity>,
    val emails: List<EmailEntity>,
    val addresses: List<AddressEntity>,
    val organizations: List<OrganizationEntity>
)
