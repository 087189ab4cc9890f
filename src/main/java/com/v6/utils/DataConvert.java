/*
 * Static helpers with no state. One copies a server meeting's fields onto a new database Meeting;
 * the others build location text for agenda items and venues. The agenda variant defers entirely
 * to the older module's DataConvert method of the same name.
 */
package com.v6.utils;

import android.text.TextUtils;

import com.ixrodex.agenda.AgendaDetailVo;
import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.greendao.Meeting;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Conversions between the server's v6 objects and what the older screens store and show.
 */
public class DataConvert {

    /**
     * The meeting as kept in the device's database; the moment of the conversion counts as the
     * moment the meeting was chosen. Null for no meeting.
     */
    public static Meeting v62Meeting2Meeting(V62Meeting v62Meeting) {
        if (v62Meeting == null) return null;
        Meeting meeting = new Meeting();
        // Only these fields are copied; every other field keeps the value a new Meeting starts
        // with.
        meeting.setId(v62Meeting.getId());
        meeting.setName(v62Meeting.getName());
        meeting.setNavigationTitle(v62Meeting.getNavigationTitle());
        // The current time, not a server value, so converting the same meeting twice gives two
        // different choice dates.
        meeting.setChoiceDate(new Date());
        meeting.setPartnersIconLabel(v62Meeting.getPartnersIconLabel());
        meeting.setPartnersPageButtonLabel(v62Meeting.getPartnersPageButtonLabel());
        meeting.setPartnersPageTitleLabel(v62Meeting.getPartnersPageTitleLabel());
        meeting.setEnableDigitalTransformation(v62Meeting.getEnableDigitalTransformation());
        meeting.setIncludeMemberPosts(v62Meeting.getIncludeMemberPosts());
        return meeting;
    }

    /**
     * The address, then on a second line city, state and country as far as they are known.
     */
    public static String getLocation(AgendaDetailVo agendaDetailVo) {
        return com.ixrodex.legacy.utls.DataConvert.getLocation(agendaDetailVo);
    }

    /**
     * City, state and country of the venue as far as they are known, e.g. "Houston, TX, USA";
     * "" for no venue.
     */
    public static String getLocation(V62Meeting.V62Venue venue) {
        if (venue == null) return "";
        // Null or empty parts are dropped, so no doubled or trailing separators appear. City
        // "Houston", no state and country "USA" give "Houston, USA", and none of the three gives
        // "".
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(venue.getCity())) parts.add(venue.getCity());
        if (!TextUtils.isEmpty(venue.getStateProvince())) parts.add(venue.getStateProvince());
        if (!TextUtils.isEmpty(venue.getCountry())) parts.add(venue.getCountry());
        return TextUtils.join(", ", parts);
    }
}
