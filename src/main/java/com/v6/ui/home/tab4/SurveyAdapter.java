/*
 * Shows survey or poll rows; NotificationVm keeps two instances, one for each tab. Tapping a row
 * marks its item read in the repository, records a metric and navigates by the item's link type
 * and target. It then redraws the list so the row's indicator switches to its read icon.
 */
package com.v6.ui.home.tab4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.Navigator;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBinding;
import com.cyrozo.ixrodex.greendao.Notication;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<IViewHolder> {
    private List<Notication> mList = new ArrayList<>();
    private final NotificationRepository repository;

    public SurveyAdapter(NotificationRepository repository) {
        this.repository = repository;
    }

    public void setData(List<Notication> list) {
        // Replaces the list reference; an empty list just shows no rows.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V6ItemSuveyBinding binding = V6ItemSuveyBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Set once per created holder, this listener reads the item from the binding at click
        // time, so it follows whichever row the holder is currently bound to.
        binding.getRoot().setOnClickListener(view -> {
            Notication item = binding.getItem();
            item.setLocal_has_read(true);
            repository.updateNotification(item);
            Metric.init().viewPage(Metric.C_SURVEYS_RESPONSE, item.getId()).commit();
            Navigator.GO().start(parent.getContext(), item.getLinkType(), item.getLinkTo());
            notifyDataSetChanged();
        });

        return new OtherViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Binding sets the item on the holder's binding, which is where the click listener above reads
     * it from.
     */
    @Override
    public void onBindViewHolder(@NonNull IViewHolder holder, final int position) {
        ((OtherViewHolder) holder).bind(mList.get(position));

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
