/*
 * Shows the popup's success state when invoked. It reveals the tick view, starts its tick, and
 * writes a success message that names the booked space type.
 */
package com.ixrodex.spaces.widget

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.progress.decorator.TickView
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible

internal class BookedPopupDescription(
    private val rootView: View,
    private val activity: BasicActivity,
    private val isRoom: Boolean
) : Function0<Unit> {

    override fun invoke() {
        rootView.findViewById<TickView>(R.id.spaces_quick_book_tick).visible()
        rootView.findViewById<TickView>(R.id.spaces_quick_book_tick).concrete().tick()
        // The room or desk label is looked up first and passed in as the format argument of the
        // success string. isRoom picks which label is used.
        rootView.findViewById<TextView>(R.id.spaces_quick_book_description).text = activity.string(
            R.string.spaces_quickly_book_successfully,
            activity.string(if (isRoom) R.string.conference_room else R.string.desk)
        )
    }
}
