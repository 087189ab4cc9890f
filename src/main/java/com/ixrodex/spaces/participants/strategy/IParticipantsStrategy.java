package com.ixrodex.spaces.participants.strategy;

import com.ixrodex.attendees.source.entities.AttendeeEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the participant picker does for one use (book for a delegate, manage delegates, choose
 * who may see my bookings): when shown, when the selection changes, and on confirm.
 */
public interface IParticipantsStrategy {

    default void onShowListener() {
    }

    /** Lets the strategy change the picker's selection in place. */
    default void updateSelected(Function1<List<AttendeeEntity>, Unit> update) {
    }

    void onSelectedChanged(List<AttendeeEntity> selected);

    void onConfirmListener(List<AttendeeEntity> selected);
}
