/*
 * Reads the device's contacts from the Android contacts provider and groups them into
 * ContactEntity objects once READ_CONTACTS and GET_ACCOUNTS are both granted. Each
 * accessPermissions overload calls onSucceeded at once when both are already held, and otherwise
 * asks for them with a rationale, routing the outcome to onSucceeded or onError. Each
 * queryContacts wraps that check in an RxJava Single: on success it runs the five table queries
 * and attaches to each profile row the phone, email, organization and address rows whose
 * contact_id equals its _id. On denial the Single fails.
 */
package com.melvetix.resolver

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.runOnUiThread
import com.melvetix.common.ext.string
import com.melvetix.common.permissions.PermissionsBuilder
import com.melvetix.resolver.contacts.AddressEntity
import com.melvetix.resolver.contacts.ContactEntity
import com.melvetix.resolver.contacts.EmailEntity
import com.melvetix.resolver.contacts.OrganizationEntity
import com.melvetix.resolver.contacts.PhoneEntity
import com.melvetix.resolver.contacts.ProfileEntity
import com.melvetix.resolver.contacts.setAddressEntityValues
import com.melvetix.resolver.contacts.setEmailEntityValues
import com.melvetix.resolver.contacts.setOrganizationEntityValues
import com.melvetix.resolver.contacts.setPhoneEntityValues
import com.melvetix.resolver.contacts.setProfileEntityValues
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers

object ContactsResolver {
    fun accessPermissions(activity: BasicActivity, onSucceeded: () -> Unit,
                          onError: () -> Unit) {
        activity.runOnUiThread {
            // Both permissions are checked together, so onSucceeded is called directly only when
            // every entry in this array is granted; holding just one still goes through the
            // request below.
            val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)
            val builder = PermissionsBuilder.instance(activity)
            if (permissions.all { permission -> builder.isGranted(permission) }) {
                onSucceeded()
                // Returning from the lambda label skips building the request, so a user who
                // already granted access is never prompted.
                return@runOnUiThread
            }
            // The request passes the array elements by index, so the order of the array above
            // decides which permission is permissions[0] and which is permissions[1].
            builder.permissions(permissions[0], permissions[1])
                    .rationale("If you want to add the participants from your contacts," +
                            " please allow ${string(activity, R.string.app_name)} to access your contacts.")
                    .onItemGranted { onSucceeded() }
                    .onItemDenied { onError() }
                    .access()
        }
    }

    fun accessPermissions(fragment: BasicFragment, onSucceeded: () -> Unit,
                          onError: () -> Unit) {
        fragment.runOnUiThread {
            // The lambda's argument it is what string receives as the context when the app name is
            // built into the rationale.
            fragment.runOnAttached {
                val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)
                val builder = PermissionsBuilder.instance(fragment)
                if (permissions.all { permission -> builder.isGranted(permission) }) {
                    onSucceeded()
                    return@runOnAttached
                }
                builder.permissions(permissions[0], permissions[1])
                        .rationale("If you want to add the participants from your contacts," +
                                " please allow ${string(it, R.string.app_name)} to access your contacts.")
                        .onItemGranted { onSucceeded() }
                        .onItemDenied { onError() }
                        .access()
            }
        }
    }

    /**
     * The emitter is completed only from inside the permission callbacks, so the Single finishes
     * only when accessPermissions calls one of them.
     */
    fun queryContacts(fragment: BasicFragment): Single<List<ContactEntity>> {
        return Single.create<List<ContactEntity>>(SingleOnSubscribe { emitter ->
            ContactsResolver.accessPermissions(fragment, {
                // Each fragment.context!! throws a NullPointerException if the fragment has no
                // context when the success callback runs.
                val profileEntityList = ContactsResolver.queryProfile(fragment.context!!)
                val contactsBrief = ContactsResolver.queryPhones(fragment.context!!)
                val contactEmails = ContactsResolver.queryEmails(fragment.context!!)
                val contactOrganizations = ContactsResolver.queryOrganization(fragment.context!!)
                val contactAddresseses = ContactsResolver.queryAddress(fragment.context!!)

                val contactEntityList = mutableListOf<ContactEntity>()

                // Grouping scans every secondary list once per profile, so the work grows with
                // profiles times rows. For example, a profile with _id 7 and phone rows with
                // contact_id 7, 7 and 9 gets two phones. A profile with no matching rows gets
                // empty lists, and rows whose contact_id matches no profile are dropped.
                profileEntityList.forEach {
                    contactEntityList.add(ContactEntity(it,
                            contactsBrief.filter { contactBrief -> contactBrief.contact_id == it._id },
                            contactEmails.filter { contactEmail -> contactEmail.contact_id == it._id },
                            organizations = contactOrganizations.filter { contactOrganization -> contactOrganization.contact_id == it._id },
                            addresses = contactAddresseses.filter { contactAddress -> contactAddress.contact_id == it._id }
                    ))
                }

                // Delivery is skipped when the subscriber has already disposed, so a cancelled
                // query ends without a result.
                if (!emitter.isDisposed)
                    emitter.onSuccess(contactEntityList)
            }, {
                if (!emitter.isDisposed)
                    // Denial surfaces as a plain Throwable carrying only this message, so callers
                    // cannot tell it apart from other failures by type.
                    emitter.onError(Throwable("Not Permissions"))
            })
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Same flow as the fragment overload, but the activity itself serves as the Context for every
     * query, with no null check.
     */
    fun queryContacts(activity: BasicActivity): Single<List<ContactEntity>> =
            Single.create<List<ContactEntity>>(SingleOnSubscribe { emitter ->
                ContactsResolver.accessPermissions(activity, {
                    val profileEntityList = ContactsResolver.queryProfile(activity)
                    val contactsBrief = ContactsResolver.queryPhones(activity)
                    val contactEmails = ContactsResolver.queryEmails(activity)
                    val contactOrganizations = ContactsResolver.queryOrganization(activity)
                    val contactAddresseses = ContactsResolver.queryAddress(activity)

                    val contactEntityList = mutableListOf<ContactEntity>()

                    profileEntityList.forEach {
                        contactEntityList.add(ContactEntity(it,
                                contactsBrief.filter { contactBrief -> contactBrief.contact_id == it._id },
                                contactEmails.filter { contactEmail -> contactEmail.contact_id == it._id },
                                organizations = contactOrganizations.filter { contactOrganization -> contactOrganization.contact_id == it._id },
                                addresses = contactAddresseses.filter { contactAddress -> contactAddress.contact_id == it._id }
                        ))
                    }

                    if (!emitter.isDisposed)
                        emitter.onSuccess(contactEntityList)
                }, {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("Not Permissions"))
                })
            }).subscribeOn(Schedulers.io())

    fun queryProfile(context: Context): ArrayList<ProfileEntity> {
        val profileEntityList = ArrayList<ProfileEntity>()
        // A null projection, selection and sort order ask the provider for every column of every
        // contact row in its default order.
        val cursor: Cursor? = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null)
        // A null cursor is skipped, so the method then returns an empty list.
        cursor?.let {
            while (it.moveToNext()) {
                ProfileEntity().apply {
                    // The setter reads whichever row moveToNext has just positioned the cursor on,
                    // so it must run inside the loop.
                    setProfileEntityValues(cursor)
                    profileEntityList.add(this)
                }
            }
            it.close()
        }

        return profileEntityList
    }

    /**
     * An empty id, the default that queryContacts relies on, queries the whole phone table. A
     * non-empty id is appended as a path segment, so an id of "42" gives Phone.CONTENT_URI
     * followed by /42.
     */
    fun queryPhones(context: Context, id: String = ""): ArrayList<PhoneEntity> {
        val phoneEntityList: ArrayList<PhoneEntity> = ArrayList<PhoneEntity>()
        val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val cursor: Cursor? = context.contentResolver.query(
                if (id.isNotEmpty())
                    Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "$id")
                else uri,
                null, null, null, null)
        cursor?.let {
            // Each row yields one new PhoneEntity, so a contact with three numbers appears three
            // times in the returned list.
            while (cursor.moveToNext()) {
                PhoneEntity().apply {
                    setPhoneEntityValues(cursor)
                    phoneEntityList.add(this)
                }
            }
            cursor.close()
        }

        return phoneEntityList
    }

    /**
     * The id parameter works as in queryPhones: empty reads all postal rows, and a non-empty id is
     * appended to the StructuredPostal URI.
     */
    fun queryAddress(context: Context, id: String = ""): ArrayList<AddressEntity> {
        val addressEntityList: ArrayList<AddressEntity> = ArrayList<AddressEntity>()
        val uri: Uri = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI
        val cursor: Cursor? = context.contentResolver.query(
                if (id.isNotEmpty())
                    Uri.withAppendedPath(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, "$id")
                else uri,
                null, null, null, null)
        cursor?.let {
            while (cursor.moveToNext()) {
                AddressEntity().apply {
                    setAddressEntityValues(cursor)
                    addressEntityList.add(this)
                }
            }
            cursor.close()
        }

        return addressEntityList
    }

    /**
     * No id or filter is applied, so every email row for every contact is returned and matched
     * later by contact_id.
     */
    fun queryEmails(context: Context): ArrayList<EmailEntity> {
        val emailEntityList: ArrayList<EmailEntity> = ArrayList<EmailEntity>()
        val cursor: Cursor? = context.contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null, null, null, null)
        cursor?.let {
            while (cursor.moveToNext()) {
                EmailEntity().apply {
                    setEmailEntityValues(cursor)
                    emailEntityList.add(this)
                }
            }
            cursor.close()
        }

        return emailEntityList
    }

    fun queryOrganization(context: Context): ArrayList<OrganizationEntity> {
        val organizationEntityList: ArrayList<OrganizationEntity> = ArrayList<OrganizationEntity>()
        // Organizations have no dedicated content URI here, so the generic Data table is queried
        // and restricted to rows whose MIMETYPE equals the organization item type. That type is
        // bound as a selection argument.
        val cursor: Cursor? = context.contentResolver.query(ContactsContract.Data.CONTENT_URI,
                null, ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                null)
        cursor?.let {
            while (it.moveToNext()) {
                OrganizationEntity().apply {
                    setOrganizationEntityValues(cursor)
                    organizationEntityList.add(this)
                }
            }
            // The cursor is closed only after the loop has read every row into the list.
            cursor.close()
        }

        return organizationEntityList
    }
}
