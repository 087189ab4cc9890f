/*
 * Holds the title bar's state as observable fields that the bar's layout binds to, so setting a
 * field updates the bar at once.
 */
package com.v6.ui;

import androidx.databinding.ObservableField;

import com.v6.BaseViewModel;

/**
 * State of the shared v6 title bar (see TitleBackward.fixTitleBar): the two title lines, the back
 * button, the user's avatar and the mode that decides which action buttons show.
 */
public class TitleVM extends BaseViewModel {

    /**
     * Starts empty rather than null, so the bound text shows nothing until a title is set.
     */
    public final ObservableField<String> title = new ObservableField<>("");

    /**
     * Starts empty, like title.
     */
    public final ObservableField<String> secondTitle = new ObservableField<>("");

    /**
     * Only an explicit true shows the back button.
     */
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>(false);

    /**
     * Any non-empty value shows the current user's photo.
     */
    public final ObservableField<String> avatarUrl = new ObservableField<>("");

    /**
     * Which action buttons the bar shows (0 home with search, 3 community, 4/400 more, 101 map
     * search, ...); null shows none.
     */
    public final ObservableField<Integer> titleMode = new ObservableField<>();
}
