/*
 * Lists poll notifications from NotificationPage.pollList and opens a tapped poll in
 * PollActionFragment. A tap first reports the notification as read to the server, then, whether
 * that succeeds or fails, onReadItem opens the poll, lowers the unread count once and stores the
 * read flag. The latest instance is kept in a static field so other code can refresh it.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.reflash.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class PollsAdapter extends BaseRecyclerAdapter {
    /**
     * Set by each construction, so getInstance returns the most recent adapter, or null before one
     * is made.
     */
    public static PollsAdapter pollsAdapter;
    private MainActivity mainActivity;

    public static PollsAdapter getInstance() {
        return pollsAdapter;
    }

    PollsAdapter() {
        pollsAdapter = this;
        mainActivity = MainActivity.getmActivityRef();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noti_2, parent, false);
        return new PollsAdapter.Vholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PollsAdapter.Vholder vholder = (Vholder) holder;
        // Rows read the shared static list directly; getItemCount uses the same list, so positions
        // stay in step.
        Notication notication = NotificationPage.pollList.get(position);
        vholder.title.setText(notication.getName());
        vholder.title.setMaxLines(10);
        vholder.itemView.setOnClickListener(v -> {
            // The request's outcome does not decide whether the poll opens: success opens it
            // through subscribe and failure through doOnError, and both paths close the loader.
            mainActivity.addDisposable(new NotificationApi().readNotification(notication.getId())
                    .doOnSubscribe(disposable -> mainActivity.showLoading(false))
                    .doOnSuccess(b->mainActivity.closeLoading())
                    .doOnError(e -> {
                        mainActivity.closeLoading();
                        onReadItem(notication);
                    })
                    .subscribe(b -> onReadItem(notication), e -> e.printStackTrace()));
            });

        // Null-checked before equals; read "beaconing" notifications get a grey ring and other
        // read ones a grey circle, while unread ones of both kinds get the same dot.
        if (notication.getSource() != null && notication.getSource().equals("beaconing")) {
            if (notication.getIsRead()) {
                vholder.indicator.setImageResource(R.drawable.icon_ring_grey);
            } else {
                vholder.indicator.setImageResource(R.drawable.bg_circle_venue);
            }
        } else {
            if (notication.getIsRead()) {
                vholder.indicator.setImageResource(R.drawable.bg_circle_grey);
            } else {
                vholder.indicator.setImageResource(R.drawable.bg_circle_venue);
            }
        }

    }

    /**
     * Finds the stored copy by id and the current user's email, then opens the poll with the
     * notification's link as its pollid. The unread poll count drops and the notification list
     * refreshes only if this item was unread, so a second tap does not count twice. Both the list
     * item and the stored copy are then marked read, and the stored copy is saved.
     */
    private void onReadItem(Notication notication) {
        Notication mNofication = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
        MainActivity activity = MainActivity.getmActivityRef();
        Map map = new HashMap<>();
        map.put("pollid", notication.getLinkTo());
        PollActionFragment fragment = new PollActionFragment();
        fragment.setData(map);
        activity.start(fragment);
        if (!notication.getIsRead()) {
            NotificationPage.getInstance().decPolliCnt();
            NotificationAdapter.getInstance().notifyDataSetChanged();
        }
        mNofication.setIsRead(true);
        notication.setIsRead(true);
        notifyDataSetChanged();
        OldIxroDex.getApplication().DBSession().update(mNofication);
    }

    @Override
    public int getItemCount() {
        return NotificationPage.pollList.size();
    }

    private class Vholder extends RecyclerView.ViewHolder {
        TextView title;
        public SimpleDraweeView indicator;

        public Vholder(View view) {
            super(view);
            title = (TextView) view.findViewById(qiu.niorgai.R.id.title);
            indicator = (SimpleDraweeView) view.findViewById(R.id.indicator);
        }
    }
}
