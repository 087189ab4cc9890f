/*
 * Builds the people tab's view: it binds a new AttendeeListVm to the layout and gives the
 * IRecyclerView an AttendeeAdapter. The view model's life follows the view's: it subscribes in
 * onViewCreated and unsubscribes in onDestroyView.
 */
package com.v6.ui.home.tab2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvetix.common.base.BasicFragment;
import com.cyrozo.ixrodex.databinding.V6HomePartnerBinding;

/**
 * The people tab of the older home: the header (search, all/following, company and tag) over the
 * attendee list.
 */
public class PartnerFragment extends BasicFragment {

    private V6HomePartnerBinding binding;
    private AttendeeListVm vm;

    public static PartnerFragment newInstance() {
        PartnerFragment fragment = new PartnerFragment();
        // An empty argument bundle, so getArguments returns a bundle even though there are no
        // options.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V6HomePartnerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vm = new AttendeeListVm();
        binding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.iRecyclerView.setIAdapter(new AttendeeAdapter());
        binding.setVm(vm);
        // Subscribing after setVm means the first reload, and the filter callbacks it registers,
        // act on a view model the layout already shows.
        vm.subscribe();
    }

    @Override
    public void onDestroyView() {
        // unSubscribe removes the filter callbacks, so header changes can't start loads for a view
        // that is gone.
        if (vm != null) vm.unSubscribe();
        super.onDestroyView();
    }
}
