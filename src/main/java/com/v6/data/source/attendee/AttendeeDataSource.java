/*
 * Declares the calls any attendee source offers: one attendee by id, pages of attendees and a
 * cache reset. A list comes back as one ArrayList per page, while a single attendee comes back as
 * its own stream.
 */
package com.v6.data.source.attendee;

import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Where the attendees of the current meeting come from: the server, or the repository's cache in
 * front of it.
 */
public interface AttendeeDataSource {

    Observable<AttendeeItemVo> getAttendee(String attendeeId);

    /**
     * One page of attendees: the ones the user follows (isFollow), the ones sharing their location
     * (filter), or all of them; narrowed by keywords, company and tag.
     */
    Observable<ArrayList<AttendeeItemVo>> getAttendeeList(boolean isFollow, int page, String keywords, String company,
                                                          String tag, boolean filter);

    /**
     * Drops whatever attendee data the implementation holds.
     */
    void clearAttendee();
}
