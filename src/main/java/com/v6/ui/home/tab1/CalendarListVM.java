/*
 * Loads the meeting's special events through HomeDataSource.getCalendar, keeps the full list in
 * allEvents, and publishes a filtered copy to calendarList. The copy holds all events, or only
 * those with a promotion image while the promotions tab is checked. Switching tabs filters the
 * kept list again without a request. subscribe and pull-to-refresh both fetch the list, and only
 * subscribe allows a cached answer.
 */
package com.v6.ui.home.tab1;

import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.SpeacilEventRes;
import com.v6.data.source.HomeDataSource;
import com.cyrozo.ixrodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The special events of the meeting: all of them on the calendar tab, the ones with a promotion
 * picture on the promotions tab.
 */
public class CalendarListVM extends BaseViewModel {

    public final ObservableField<List<SpeacilEventRes>> calendarList = new ObservableField<>();
    public final ObservableBoolean calendarDataLoading = new ObservableBoolean(false);

    private final HomeDataSource homeDataSource;
    private List<SpeacilEventRes> allEvents = new ArrayList<>();
    private boolean promotions;

    public CalendarListVM(boolean promotions) {
        this.homeDataSource = MeetingInjection.Companion.get().getHomeDataSource();
        this.promotions = promotions;
    }

    /** The list, a cached copy allowed. */
    @Override
    public void subscribe() {
        load(false);
    }

    public void onRefreshCalendarList() {
        load(true);
    }

    public void onCalendarCheckedChange(RadioGroup group, int checkedId) {
        promotions = checkedId == R.id.tab_promotions;
        calendarList.set(filter(allEvents, promotions));
    }

    private void load(boolean refresh) {
        calendarDataLoading.set(true);
        addDisposable(homeDataSource.getCalendar(refresh, "").subscribe(list -> {
            calendarDataLoading.set(false);
            // A null reply is kept as an empty list, so filter never gets null.
            allEvents = list == null ? new ArrayList<>() : list;
            calendarList.set(filter(allEvents, promotions));
        }, e -> {
            calendarDataLoading.set(false);
            // Nothing cached yet: the list comes from the server.
            if (!refresh) {
                load(true);
            } else {
                // A failed forced load shows the last events that did arrive, or an empty list if
                // none came yet.
                calendarList.set(filter(allEvents, promotions));
            }
        }));
    }

    /**
     * Always returns a new list, because ObservableField.set only notifies when given a different
     * object. For example, three events of which one has a promoImage give one row on the
     * promotions tab and three on the calendar tab.
     */
    static List<SpeacilEventRes> filter(List<SpeacilEventRes> events, boolean promotions) {
        if (!promotions) return new ArrayList<>(events);
        List<SpeacilEventRes> out = new ArrayList<>();
        for (SpeacilEventRes event : events) {
            if (!TextUtils.isEmpty(event.promoImage)) out.add(event);
        }
        return out;
    }
}
