/*
 * Unwraps a PagerMeeting into its data.list so it can serve as an RxJava map function.
 */
package com.ixrodex.main.source.meetings.source

import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.PagerMeeting
import io.reactivex.functions.Function

internal object PagerMeetingListMapper2 : Function<PagerMeeting, ArrayList<Meeting>> {
    override fun apply(it: PagerMeeting): ArrayList<Meeting> {
        return it.data.list
    }

}
