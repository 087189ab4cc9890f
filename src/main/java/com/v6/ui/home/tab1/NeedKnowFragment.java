/*
 * Shows the special events list from CalendarListVM in an IRecyclerView, with the
 * calendar/promotions toggle shown or hidden by the type passed to newInstance. The type is stored
 * in the arguments as the enum's name, so it comes back when the fragment is recreated. The view
 * model lives from onViewCreated to onDestroyView, where it is unsubscribed.
 */
package com.v6.ui.home.tab1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvetix.common.base.BasicFragment;
import com.cyrozo.ixrodex.databinding.V6HomeCalendarBinding;

/**
 * What attendees need to know: the meeting's special events, as a calendar with a promotions
 * tab, or as the list of events and trainings.
 */
public class NeedKnowFragment extends BasicFragment {

    public enum NeedKnowType {
        /** Calendar with the promotions tab. */
        CALENDER_PROMOTION,
        /** Events and trainings only. */
        CALENDER_TRAININGS
    }

    private static final String TYPE = "type";

    private V6HomeCalendarBinding binding;
    private CalendarListVM vm;

    public static NeedKnowFragment newInstance(NeedKnowType type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type.name());
        NeedKnowFragment fragment = new NeedKnowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public NeedKnowType getType() {
        String type = getArguments() == null ? null : getArguments().getString(TYPE);
        // No arguments or no stored type gives CALENDER_PROMOTION; a stored name that is not one
        // of the enum constants makes valueOf throw.
        return type == null ? NeedKnowType.CALENDER_PROMOTION : NeedKnowType.valueOf(type);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V6HomeCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model starts on the full list (false), matching the calendar tab checked below.
        vm = new CalendarListVM(false);
        binding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.iRecyclerView.setIAdapter(new CalendarAdapter());
        binding.setViewmodel(vm);
        binding.executePendingBindings();
        binding.tabCalendar.setChecked(true);
        // Trainings mode hides the toggle, so the list stays on all events.
        if (getType() == NeedKnowType.CALENDER_TRAININGS) {
            binding.toggle.setVisibility(View.GONE);
        }
        // Loading starts only after the adapter and the view model are bound, so the first list
        // has somewhere to go.
        vm.subscribe();
    }

    @Override
    public void onDestroyView() {
        if (vm != null) vm.unSubscribe();
        super.onDestroyView();
    }
}
