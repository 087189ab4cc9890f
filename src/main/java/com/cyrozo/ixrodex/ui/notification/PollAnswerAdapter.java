/*
 * Lists a poll's answers as single-choice rows, each with an empty or filled circle, and keeps the
 * chosen row's position in currChooiceIndex for PollActionFragment to read on submit.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.reflash.ListAdapter;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.utils.ViewHolder;

public class PollAnswerAdapter extends ListAdapter<PollAnswerVo> {
    /**
     * -1 means nothing chosen; the fragment refuses to submit while it is negative.
     */
    public int currChooiceIndex = -1;
    public PollAnswerAdapter(Activity context, int[] colors) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_pollchooice, null);
        }
        PollAnswerVo chooice = mlist.get(position);
        ImageView statusImage = ViewHolder.get(convertView, R.id.img_status);
        if (chooice.isChooice) {
            statusImage.setImageResource(R.drawable.bg_pollcirclechooice);
        } else
            statusImage.setImageResource(R.drawable.bg_pollcircle);
        TextView choiceTxt = ViewHolder.get(convertView, R.id.tv_answer);
        choiceTxt.setText(chooice.answer);
        // Set on every bind so a recycled row acts on its current position rather than the one it
        // was built for.
        convertView.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen row again does nothing; otherwise the old row's flag is
                // cleared, when its index still lies inside the list, and the tapped row becomes
                // the chosen one.
                if (currChooiceIndex != position) {
                    if (currChooiceIndex >= 0 && currChooiceIndex < mlist.size())
                        mlist.get(currChooiceIndex).isChooice = false;
                    mlist.get(position).isChooice = true;
                    currChooiceIndex = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
