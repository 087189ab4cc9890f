package com.ixrodex.spaces.participants.strategy;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.ixrodex.attendees.source.entities.AttendeeEntity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where the participant picker's people come from: the search words, whether a load runs, the
 * people found and the people selected; [getParticipants] loads (a page of) them. The picker
 * sets the lifecycle the loads are bound to.
 */
public abstract class AbsParticipantsVMStrategy {

    private final MutableLiveData<String> keywords = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<AttendeeEntity>> participantEntities = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ArrayList<AttendeeEntity>> selectedParticipants = new MutableLiveData<>(new ArrayList<>());
    private Function0<? extends LifecycleOwner> lifecycleScope;

    public abstract void getParticipants(boolean refresh, Function1<Boolean, Unit> onLoaded, Function0<Unit> onNonNext);

    public MutableLiveData<String> getKeywords() {
        return keywords;
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    public MutableLiveData<ArrayList<AttendeeEntity>> getParticipantEntities() {
        return participantEntities;
    }

    public MutableLiveData<ArrayList<AttendeeEntity>> getSelectedParticipants() {
        return selectedParticipants;
    }

    public Function0<? extends LifecycleOwner> getLifecycleScope() {
        return lifecycleScope;
    }

    public void setLifecycleScope(Function0<? extends LifecycleOwner> lifecycleScope) {
        this.lifecycleScope = lifecycleScope;
    }
}
