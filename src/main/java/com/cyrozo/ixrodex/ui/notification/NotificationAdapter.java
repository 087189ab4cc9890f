/*
 * Binds the notification list held in the static NotificationPage.meetings and handles its
 * actions. Tapping a row either shows an expiry dialog or records a metric and marks the
 * notification read on the server. onReadItem then updates unread counters, database rows and
 * related adapters before reopening MainActivity with the link details. Deleting, from the row
 * menu or by a swipe through ItemRemoveHelp, goes through remove, which drops the item locally
 * without waiting for the server's reply.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.log.L;
import pellara.widget.utils.CAppTime;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.widget.dialog.CXDialog;
import com.tool.WebActivity;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.disposables.Disposable;

public class NotificationAdapter extends RecyclerView.Adapter {

    private MainActivity mainActivity;

    private NotificationApi notificationApi = new NotificationApi();

    /**
     * Overwritten by every constructor call, so getInstance returns the newest adapter, or null
     * before any has been made.
     */
    private static NotificationAdapter reference;

    public NotificationAdapter() {
        reference = this;
        mainActivity = MainActivity.getmActivityRef();
    }

    public static NotificationAdapter getInstance() {
        return reference;
    }

    /**
     * The item leaves the list and the view at once while the delete request runs in the
     * background. A failure is only printed and does not restore the item. The Disposable is
     * passed to MainActivity.addDisposable.
     */
    public void remove(int position) {

        // The id has to be read here, before the list entry is removed further down.
        Notication removeNotication = NotificationPage.meetings.get(position);

        Disposable disposable = notificationApi.deleteNotification(removeNotication.getId())
                .subscribe(v -> {
                }, err -> {
                    err.printStackTrace();
                });

        mainActivity.addDisposable(disposable);

        NotificationPage.meetings.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_noti_notification, parent, false);
        return new NotificationAdapter.Vholder(view);
    }


    private class Vholder extends RecyclerView.ViewHolder {
        TextView name, date, message;
        SimpleDraweeView indicator;
        View contentBody, layoutMenu;


        public Vholder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            message = (TextView) itemView.findViewById(R.id.message);
            indicator = (SimpleDraweeView) itemView.findViewById(R.id.indicator);

            contentBody = itemView.findViewById(R.id.content_body);
            layoutMenu = itemView.findViewById(R.id.layout_menu);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vholder vholder = (Vholder) holder;
        // Leaves the row unbound when the shared list is null or empty.
        if (NotificationPage.meetings == null || NotificationPage.meetings.isEmpty()) return;

        final Notication notication = NotificationPage.meetings.get(position);
        vholder.name.setText(NotificationPage.meetings.get(position).getName());
        vholder.name.setMaxLines(10);
        // Formats the sent time as the full month name, day, year and a 12-hour clock with an
        // AM/PM marker.
        String timeStr = CAppTime.covertCustom(NotificationPage.meetings.get(position).getSentDateTime()
                , null, "MMMM d, yyyy hh:mm aa", false);
        vholder.date.setText(timeStr);
        vholder.message.setText(NotificationPage.meetings.get(position).getMessage());
        vholder.contentBody.setOnClickListener(v -> {

            // A location-sharing invitation that is already read counts as expired: the dialog is
            // shown and the click returns before any metric or server call.
            if ("p_find_friends_invitation".equals(notication.getLinkType())
                    && notication.getIsRead()) {
                new CXDialog(mainActivity)
                        .title("Expired")
                        .message("The share locations invitation has expired.")
                        .onPositive("OK", (dialog) -> {
                            dialog.dismiss();
                            return null;
                        })
                        .show();
                return;
            }
            Metric.init().clickAction("c_notifications_response", notication.getId(), null)
                    .commit();
            // Looks up the stored copy of the notification for the current user's email; if none
            // exists, the click does nothing more.
            Notication n = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication()
                    .getCurrentUser().getUseremail());
            if(n != null){
                // Loading is shown on subscribe and closed on success or on error. onReadItem runs
                // on success through subscribe and also on error through doOnError, so the item is
                // opened even when the read request fails.
                mainActivity.addDisposable(new com.v6.ui.notification.notification.source.NotificationApi().readNotification(notication.getId())
                                .doOnSubscribe(subscription -> {
                                    mainActivity.showLoading(false);
                                })
                                .doOnSuccess(success -> {
                                    mainActivity.closeLoading();
                                })
                                .doOnError(error -> {
                                    mainActivity.closeLoading();
                                    onReadItem(notication, v, n);
                                })
                                .subscribe(success -> onReadItem(notication, v, n), err -> err.printStackTrace())
                );
            }
        });

        vholder.layoutMenu.setOnClickListener(v -> {
            remove(position);
        });

        // Notifications whose source is "beaconing" use ring icons and all others use filled
        // circles; each style switches to a grey form once read.
        if (notication.getSource() != null && notication.getSource().equals("beaconing")) {
            if (notication.getIsRead()) {
                vholder.indicator.setImageResource(R.drawable.icon_ring_grey);
            } else {
                vholder.indicator.setImageResource(R.drawable.icon_ring_main);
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
     * Counters drop only while the item is still unread, so opening it twice counts down once.
     * Polls also lower the poll counter, and surveys go through syncSurvey. Both the list object
     * and the stored copy n are then marked read, and n is saved.
     */
    private void onReadItem(final Notication notication, View v, Notication n){
        if (!notication.getIsRead()) {
            NotificationPage.getInstance().decNotiCnt();

            if ("p_notifications_polls".equals(notication.getLinkType())) {
                NotificationPage.getInstance().decPollCntOnly();

            } else if ("p_surveys".equals(notication.getLinkType())) {
                syncSurvey(notication);
            }
        }
        // For surveys, registers a callback through WebActivity.setExtAction that, when run, marks
        // both the stored and the in-memory notification completed, saves the stored one and
        // returns false.
        if ("p_surveys".equals(notication.getLinkType())) {
            WebActivity.Companion.setExtAction(() -> {
                Notication localN = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication()
                        .getCurrentUser().getUseremail());
                localN.setCompleted("1");
                notication.setCompleted("1");
                OldIxroDex.getApplication().DBSession().update(localN);
                return false;
            });
        }

        n.setIsRead(true);
        notication.setIsRead(true);
        notifyDataSetChanged();
        OldIxroDex.getApplication().DBSession().update(n);
        // Poll notifications also refresh the polls and survey adapters, each only when an
        // instance exists.
        if ("p_notifications_polls".equals(notication.getLinkType())) {
            if (PollsAdapter.getInstance() != null)
                PollsAdapter.getInstance().notifyDataSetChanged();

            if (SurveyAdapter.getSurveyAdapter() != null) {
                SurveyAdapter.getSurveyAdapter().notifyDataSetChanged();
            }
        }
        L.showLog("linkto:::" + notication.getLinkTo());
        // Reopens MainActivity carrying the notification's link type, id, name, link, survey
        // completion and action, along with the current meeting id.
        Intent mainIntent = new Intent(v.getContext(), MainActivity.class);
        mainIntent.putExtra("intent_type", "from_push");
        mainIntent.putExtra("pagePath", notication.getLinkType());
        mainIntent.putExtra("pid", notication.getId());
        mainIntent.putExtra("title", notication.getName());
        mainIntent.putExtra("link", notication.getLinkTo());
        mainIntent.putExtra("mid", MainActivity.getMeetingId());
        mainIntent.putExtra("surveyCompleted", notication.getCompleted());
        mainIntent.putExtra("action", notication.getAction());
        v.getContext().startActivity(mainIntent);
    }

    /**
     * Lowers only the survey counter and marks the matching entry of NotificationPage.surveysList
     * read, both in memory and in the database. Matching is by id and stops at the first hit; with
     * no match, only the counter changes.
     */
    private void syncSurvey(final Notication notication) {
        NotificationPage.getInstance().decSurveyCntOnly();
        for (Notication surveyNotication : NotificationPage.surveysList) {
            if (surveyNotication.getId().equals(notication.getId())) {
                surveyNotication.setIsRead(true);
                OldIxroDex.getApplication().DBSession().update(surveyNotication);
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return NotificationPage.meetings.size();
    }

}
