/*
 * Activity with no members of its own beyond BasicActivity's.
 */
package com.ixrodex

import com.melvetix.common.base.BasicActivity

class FacadeActivity : BasicActivity() {
}
