/*
 * Shows the notification list in a RecyclerView and handles the taps and removals on each row.
 * NotificationVm supplies the list through setData. Each bound row gets two click handlers. A body
 * click records a metric, navigates by the item's link type and target, and asks NotificationApi
 * to mark the item read. A menu click removes the row. Both reading and removal write through the
 * shared NotificationRepository, so the local store follows the list. The loading state of a read
 * request goes to the OnLoading callback given at construction.
 */
package com.v6.ui.home.tab4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.Navigator;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBinding;
import com.cyrozo.ixrodex.greendao.Notication;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<IViewHolder> {
    private List<Notication> mList = new ArrayList<>();
    private final NotificationRepository repository;

    private OnLoading onLoading;

    public NotificationAdapter(NotificationRepository repository, OnLoading onLoading) {
        this.repository = repository;
        this.onLoading = onLoading;
    }

    public void setData(List<Notication> list) {
        // Keeps the caller's list object itself, so later removals here change that same list.
        mList = list;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Only the upper bound is checked here; onItemRemove already returns early for negative
        // positions.
        if (position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    public Notication getItem(int position) {
        return mList.get(position);
    }

    @NonNull
    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V6ItemNotiysBinding binding = V6ItemNotiysBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotifyViewHolder(binding.getRoot());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull IViewHolder holder, final int position) {
        NotifyViewHolder localHolder = ((NotifyViewHolder) holder);
        // The position is the one captured when the row was bound, and getItem reads it at click
        // time.
        localHolder.binding.contentBody.setOnClickListener(v -> {
            Notication item = getItem(position);
            Metric.init().viewPage(Metric.C_NOTIFICATIONS_RESPONSE, item.getId()).commit();
            Navigator.GO().start(((NotifyViewHolder) holder).itemView.getContext(), item.getLinkType(), item.getLinkTo());
            // The item ends up marked read whether the request succeeds or fails: success reaches
            // updateLocal through the subscribe consumer and an error through doOnError. The
            // loading callback gets true at subscribe and false on either outcome.
            new NotificationApi().readNotification(item.getId())
                    .doOnSubscribe(disposable -> onLoading.onLoading(true))
                    .doOnSuccess(aBoolean -> onLoading.onLoading(false))
                    .doOnError(throwable -> {
                        onLoading.onLoading(false);
                        this.updateLocal(item);
                    })
                    .subscribe(
                            aBoolean -> updateLocal(item),
                            throwable -> throwable.printStackTrace());
        });
        localHolder.binding.layoutMenu.setOnClickListener(view -> onItemRemove(position));
        localHolder.bind(mList.get(position));
    }

    /**
     * Persists the read flag, then redraws every row so NotifyViewHolder.bind switches the
     * indicator to its read icon.
     */
    private void updateLocal(Notication item) {
        item.setLocal_has_read(true);
        repository.updateNotification(item);
        this.notifyDataSetChanged();
    }

    public void onItemRemove(int position) {
        if (position < 0)
            return;
        Notication item = getItem(position);
        // Removes from the displayed list first, then from the repository by id.
        if (item != null) {
            remove(position);
            repository.remove(item.getId());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives true when a read request starts and false when it finishes.
     */
    interface OnLoading {
        void onLoading(Boolean status);
    }
}
