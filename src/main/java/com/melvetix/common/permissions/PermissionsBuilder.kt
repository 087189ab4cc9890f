/*
 * Adds accessRunTimePermission extensions to activities and fragments that pass the receiver and
 * callback to PermissionsBuilder.instance.
 */
package com.melvetix.common.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.accessRunTimePermission(onCreated: (PermissionsBuilder) -> Unit) {
    PermissionsBuilder.instance(this, onCreated)
}

fun Fragment.accessRunTimePermission(onCreated: (PermissionsBuilder) -> Unit) {
    PermissionsBuilder.instance(this, onCreated)
}
