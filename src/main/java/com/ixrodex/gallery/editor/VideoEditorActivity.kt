/*
 * Declares an activity that extends BasicActivity and adds no members.
 */
package com.ixrodex.gallery.editor

import com.melvetix.common.base.BasicActivity

class VideoEditorActivity : BasicActivity()
