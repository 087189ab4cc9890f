package com.v6.widget;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.v6.BaseViewModel;

/**
 * State of the attendee list header (v6_include_attendees_header): the search text, the switch
 * between everyone and the people followed, and the company and tag filters, whose first entry
 * means "all". The list screens' view models extend it and reload when dataLoading is raised.
 */
public class IncludeAttendeesHeaderVM extends BaseViewModel {

    /** Raised while the list is being (re)loaded; raised from the start, so a list loads when its screen opens. */
    public final ObservableBoolean dataLoading = new ObservableBoolean(true);

    /** The search text, written by the header's search field. */
    public String keyword = "";

    /** Only the attendees the user follows. */
    public final ObservableBoolean isSelectFollowing = new ObservableBoolean(false);

    /** Label of the header's left (everyone) button. */
    public final ObservableField<String> buttonLeftLabel = new ObservableField<>("All");

    public final ObservableField<String[]> companies = new ObservableField<>(new String[0]);

    public final ObservableField<Integer> selCompaniesIndex = new ObservableField<>(0);

    public final ObservableField<String[]> tags = new ObservableField<>(new String[0]);

    public final ObservableField<Integer> selTagIndex = new ObservableField<>(0);
}
