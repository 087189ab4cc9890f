/*
 * Builds the inbox view. It records a conversation page view with Metric, binds a new InBoxVm and
 * gives the IRecyclerView a MessageAdapter. The view model runs from onViewCreated until
 * onDestroyView.
 */
package com.v6.ui.home.tab3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvetix.common.base.BasicFragment;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomeMessageBinding;

/**
 * The inbox of the older screens: the user's conversations, searchable by name.
 */
public class MessageFragment extends BasicFragment {

    private V6HomeMessageBinding binding;
    private InBoxVm vm;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logged in onCreateView, so a page view is counted each time this fragment's view is
        // built.
        Metric.init().viewPage(Metric.P_CONVERSATION).commit();
        binding = V6HomeMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vm = new InBoxVm();
        binding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.iRecyclerView.setIAdapter(new MessageAdapter());
        binding.setVm(vm);
        // Subscribing after setVm loads the inbox and starts listening for sent messages.
        vm.subscribe();
    }

    @Override
    public void onDestroyView() {
        // Paired with the subscribe in onViewCreated, since each new view makes a new InBoxVm.
        if (vm != null) vm.unSubscribe();
        super.onDestroyView();
    }
}
