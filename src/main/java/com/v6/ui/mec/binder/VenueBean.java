/*
 * Tree content for a venue row: it wraps a venue, which may be null, and the meetings MecVm adds
 * while building the venue's children. Its getters derive the row's text, unread badge and logo
 * from these, and give empty text instead of null when the venue or its name is missing.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A venue row of the chooser: the venue's name and place, and the meetings held there (shown as
 * its children when the row is opened).
 */
@ProvideType(typeId = R.layout.v6_item_mec_venue)
public class VenueBean implements LayoutItemType {

    private final V62Meeting.V62Venue mVenue;
    /**
     * Callers fill this through getMeetings, which returns this same list rather than a copy; its
     * order is the order of insertion.
     */
    private final List<V62Meeting> mMeetings = new ArrayList<>();

    public VenueBean(V62Meeting.V62Venue venue) {
        this.mVenue = venue;
    }

    public V62Meeting.V62Venue getVenue() {
        return mVenue;
    }

    public List<V62Meeting> getMeetings() {
        return mMeetings;
    }

    public String getTitle() {
        // A null venue or a null name gives an empty title.
        return mVenue == null || mVenue.getName() == null ? "" : mVenue.getName();
    }

    /** City, state and country, those the venue has. */
    public String getSubTitle() {
        if (mVenue == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The order is city, state, country; null or empty parts are skipped without a stray
        // separator. For example, a city and a country with no state give "city, country".
        for (String part : new String[]{mVenue.getCity(), mVenue.getStateProvince(), mVenue.getCountry()}) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** The unread notifications and messages of all its meetings. */
    public int getUnread() {
        int count = 0;
        for (V62Meeting m : mMeetings) {
            // Meetings without message info add nothing.
            if (m.messageInfo != null) {
                count += m.messageInfo.getUnreadNotifications() + m.messageInfo.getUnreadMessages();
            }
        }
        return count;
    }

    /** The logo of the first meeting held there. */
    public String getImage() {
        // Empty while no meeting has been added; otherwise only the first meeting's logo is used.
        return mMeetings.isEmpty() ? "" : mMeetings.get(0).getListLogo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_venue;
    }
}
