/*
 * Lets the bookings screen drive every page alike: refresh it, pass it the picked day, and read
 * its booked days as an RxJava Observable.
 */
package com.ixrodex.spaces.booked.list.basic;

import io.reactivex.Observable;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

/**
 * A page of the bookings screen: reloads its bookings, follows the day picked in the date
 * selector, and tells which days it has bookings on and which one is selected.
 */
public interface IBookedFragment {

    void notifyDataRefresh();

    void notifyDateChanged(ZonedDateTime selected);

    Observable<List<ZonedDateTime>> getDateRangeValues();

    ZonedDateTime getSelectedDate();
}
