/*
 * Lists promotional notifications from the shared NotificationPage.promosList in a RecyclerView,
 * one title row with a read-state dot each. Tapping a row sends a read report through
 * NotificationApi while MainActivity shows a loading indicator. onReadItem then opens the
 * notification's linked image in WebActivity, marks the item read in memory and in the local
 * database, and lowers the page's promo counter. getItemCount and onBindViewHolder both index that
 * shared list directly.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.log.L;
import pellara.widget.reflash.BaseRecyclerAdapter;

import com.ixrodex.AppConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.WebActivity;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class PromosAdapter extends BaseRecyclerAdapter {

    /**
     * Taken once at construction from MainActivity.getmActivityRef(); it hosts the loading
     * indicator and holds the read request's disposable.
     */
    private MainActivity mainActivity;

    PromosAdapter() {
        mainActivity = MainActivity.getmActivityRef();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_noti_2, viewGroup, false);
        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Vholder vh = (Vholder) viewHolder;

        Notication item = NotificationPage.promosList.get(i);
        vh.title.setText(item.getName());

        vh.title.setMaxLines(10);

        // The read request's error path also calls onReadItem, so the link opens and the item is
        // marked read locally even when the server call fails; the subscribe error handler only
        // prints the trace, since doOnError has already handled the item.
        vh.itemView.setOnClickListener(v ->
                mainActivity.addDisposable(new NotificationApi().readNotification(item.getId())
                .doOnSubscribe(disposable -> mainActivity.showLoading(false))
                .doOnSuccess(b -> mainActivity.closeLoading())
                .doOnError(e -> {
                    mainActivity.closeLoading();
                    onReadItem(item, v);
                })
                .subscribe(b -> {
                    //清楚红点
                    onReadItem(item, v);
                }, e-> e.printStackTrace()))
        );

        // Items from the beaconing source show a ring icon once read, other items a grey dot;
        // unread items of either kind show the bg_circle_venue dot.
        if(item.getSource()!=null&&item.getSource().equals("beaconing")){
            if(item.getIsRead())
                vh.indicator.setImageResource(R.drawable.icon_ring_grey);
            else
                vh.indicator.setImageResource(R.drawable.bg_circle_venue);
        }else {

            if(item.getIsRead())
                vh.indicator.setImageResource(R.drawable.bg_circle_grey);
            else
                vh.indicator.setImageResource(R.drawable.bg_circle_venue);
        }


    }

    /**
     * tmpItem is the stored copy, looked up by notification id and the current user's email; item
     * is the in-memory list entry. Both are flagged read so the dot and the database agree.
     */
    private void onReadItem(Notication item, View v) {
        Notication tmpItem = OldIxroDex.getApplication().getNoticationByUUid(item.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
        String str = item.getLinkTo();
        String[] strs = new String[2];
        // linkTo is split at its first colon into an image key and a link target. A value with no
        // colon is taken whole as the image key, with an empty link target.
        int pos = str.indexOf(":");
        if (pos < 0) {
            strs[0] = str;
            strs[1] = "";
        } else {
            strs[0] = str.substring(0, pos);
            strs[1] = str.substring(pos + 1, str.length());
        }
        // Two or more colons choose the HTML branch: for linkTo "img:a:b", split gives three
        // parts, strs[0] is "img" and strs[1] is "a:b", so the image is wrapped in a link to
        // "a:b". With one colon or none, only the image URL is loaded.
        if (str.split(":").length > 2) {
            // Both the link target and the image URL are HTML-escaped before they are put into the
            // attributes.
            String html = "<a href='" + TextUtils.htmlEncode(strs[1]) + "'><img src='" + TextUtils.htmlEncode(AppConfig.INSTANCE.getImageUrl(strs[0])) + "' width=\"100%\" /></a>";
            L.d(html);
            WebActivity.Companion.go(v.getContext(), "", "");
            WebActivity.Companion.loadHtml(v.getContext(), html, "");
        } else {
            String url = AppConfig.INSTANCE.getImageUrl(strs[0]);
            WebActivity.Companion.loadHtml(v.getContext(), url, "");
        }
        // The promo counter drops only on the first read of an item, so tapping an already-read
        // row again leaves it unchanged.
        if (item.getIsRead() == false) {
            NotificationPage.getInstance().decPromos();
        }
        tmpItem.setIsRead(true);
        item.setIsRead(true);
        // Redraws all rows so the tapped row's indicator switches to its read icon.
        notifyDataSetChanged();
        OldIxroDex.getApplication().DBSession().update(tmpItem);
    }

    @Override
    public int getItemCount() {
        return NotificationPage.promosList.size();
    }


    private class Vholder extends RecyclerView.ViewHolder {
        TextView title;
        SimpleDraweeView indicator;

        public Vholder(View itemView) {
            super(itemView);
            title = itemView.findViewById(qiu.niorgai.R.id.title);
            indicator = (SimpleDraweeView) itemView.findViewById(R.id.indicator);
        }
    }
}
