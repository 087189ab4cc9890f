package com.v6.ui.home.tab2;

import com.v6.ui.notification.admin.attendees.SelectAttendeeVM;

import java.util.ArrayList;

/**
 * View model of the home's attendees tab (v6_home_partner): the paged attendee list with the
 * header's keyword, company, tag and following filters. It is the attendee picker's list without
 * a selection.
 */
public class AttendeeListVm extends SelectAttendeeVM {

    public AttendeeListVm() {
        super(new ArrayList<>());
    }
}
