/*
 * Declares PermissionsBuilder as an empty Fragment subclass with no members of its own.
 */
package com.melvetix.common.permissions2

import androidx.fragment.app.Fragment

class PermissionsBuilder : Fragment()
