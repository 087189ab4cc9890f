/*
 * Shows a list of special events as cards in a RecyclerView. The page hands in the list through
 * setList, and each row shows an optional image, several texts and a date range. Its button either
 * opens an external URL or moves to the agenda screen, depending on the event type. Before moving
 * on, the event id is written into the static SpeEventPage.eventId, where getEventId exposes it.
 */
package com.cyrozo.ixrodex.ui.main.specialEvent;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.reflash.BaseRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.ixrodex.AppConfig;
import com.ixrodex.agenda.AgendasFragment;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.SpeEventVo;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpEventAdapter extends BaseRecyclerAdapter {

    /**
     * Stays null until setList is called; getItemCount treats null as zero rows, so
     * onBindViewHolder is never reached before a list arrives.
     */
    public List<SpeEventVo> mlist;

    /**
     * Replaces the whole list by reference rather than copying it, then redraws every row.
     */
    public void setList(List<SpeEventVo> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_specialevent, parent, false);
        return new Vholder(view);
    }

    /**
     * Finds the row's child views once per inflated layout so that each later bind reuses them
     * instead of searching the view tree again.
     */
    private static final class Vholder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title, subTitle, desc, date;
        View btn;


        public Vholder(@NonNull View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            subTitle = (TextView) itemView.findViewById(R.id.sub_title);
            desc = (TextView) itemView.findViewById(R.id.description);
            date = (TextView) itemView.findViewById(R.id.date);
            btn = itemView.findViewById(R.id.btn);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vholder vholder = (Vholder) holder;
        final SpeEventVo speEventVo = mlist.get(position);

        // There are three cases: a null or empty value hides the image, a value not starting with
        // "http" is resolved through AppConfig.getImageUrl, and any other value is parsed as a
        // full URI. Visibility is set in every branch because a recycled row may still be GONE
        // from an earlier event.
        String img = speEventVo.getPromoImage();
        if (TextUtils.isEmpty(img)) {
            vholder.img.setVisibility(View.GONE);
        } else if (!img.startsWith("http")) {
            vholder.img.setVisibility(View.VISIBLE);
            String imgUri = AppConfig.INSTANCE.getImageUrl(img);
            vholder.img.setImageURI(Uri.parse(imgUri));
        } else {
            vholder.img.setVisibility(View.VISIBLE);
            vholder.img.setImageURI(Uri.parse(img));
        }

        vholder.title.setText(speEventVo.getTitle());
        vholder.subTitle.setText(speEventVo.getSubtitle());
        vholder.desc.setText(speEventVo.getDescription());
        // Combines the event's start and end times into a single display string through
        // CAppTime.covertToDuration.
        String timestr = CAppTime.covertToDuration(speEventVo.getStartDateTime(),speEventVo.getEndDateTime());
        vholder.date.setText(timestr);
        // The listener captures this row's event: type 1 opens its URL through
        // OldIxroDex.openExternalUrl, type 2 goes to the agenda, and any other type makes the
        // button do nothing.
        vholder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speEventVo.getType() == 1) {
                    OldIxroDex.openExternalUrl(MainActivity.getmActivityRef(),speEventVo.getUrl());
                } else if (speEventVo.getType() == 2) {
                    toAgendapPage(speEventVo);
                }
            }
        });
    }


    /**
     * The event id goes into shared static state before the agenda fragment is started; the
     * fragment itself is created with no arguments here, so the page's static field is where the
     * id is carried.
     */
    private void toAgendapPage(SpeEventVo vo) {
        SpeEventPage.eventId = vo.get_id();

        Map<String, Object> map = new HashMap<>();
        map.put("isSpecialEvent", true);
        map.put("title", vo.getTitle());
        MainActivity.getmActivityRef().start(AgendasFragment.Companion.newInstance());
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }
}
