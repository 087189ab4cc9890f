/*
 * Handles the confirm action of the participants selector fragment. An empty selection shows a
 * message dialog and leaves the fragment open. Otherwise the selected attendees are returned with
 * RESULT_OK under PARTICIPANTS_RESULT_SELECTED, and the fragment is popped. The other listener
 * hooks defer to the interface defaults or do nothing.
 */
package com.ixrodex.spaces.delegate.book

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.participants.ParticipantsSelectorFragment1
import com.ixrodex.spaces.participants.strategy.IParticipantsStrategy
import com.melvetix.common.ext.toArrayList
import com.melvetix.widget.dialog.CXDialog

class DBParticipantsStrategy(private val fragment: ParticipantsSelectorFragment1) :
    IParticipantsStrategy {

    companion object {
        /**
         * Bundle key under which the confirmed attendee list is handed back as the fragment
         * result.
         */
        const val PARTICIPANTS_RESULT_SELECTED = "PARTICIPANTS_RESULT_SELECTED"
    }

    override fun onShowListener() {
        super.onShowListener()
    }

    override fun onSelectedChanged(selected: MutableList<AttendeeEntity>) {
    }

    override fun updateSelected(update: (MutableList<AttendeeEntity>) -> Unit) {
        super.updateSelected(update)
    }

    override fun onConfirmListener(selected: MutableList<AttendeeEntity>) {
        if (selected.isEmpty()) {
            CXDialog(fragment.basicActivity as FragmentActivity)
                .message(R.string.spaces_participants_currently_selected_empty)
                .onOK()
                .show()
            return
        }
        val bundle = Bundle()
        // putParcelableArrayList takes an ArrayList, so the mutable selection is converted first.
        bundle.putParcelableArrayList(PARTICIPANTS_RESULT_SELECTED, selected.toArrayList())
        fragment.setFragmentResult(Activity.RESULT_OK, bundle)
        fragment.pop()
    }

}
