/*
 * Shows a poll's results, each row with its rate text, a dot tinted with the answer's colour and
 * the answer text. Rows also take taps as the answer list does, tracking one chosen row in
 * currChooiceIndex.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pellara.widget.reflash.ListAdapter;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.utils.ViewHolder;

public class PollResultAdapter extends ListAdapter<PollAnswerVo> {
    public int currChooiceIndex = -1;
    /**
     * The same array PollActionFragment gives the chart, so a row's dot matches its slice.
     */
    public int[] colors;

    public PollResultAdapter(Activity context,int[]colors) {
        super(context);
        this.colors=colors;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_pollresult, null);
        }
        PollAnswerVo chooice = mlist.get(position);
        TextView rate=ViewHolder.get(convertView, R.id.tv_roat);
        ImageView circleindicator=ViewHolder.get(convertView, R.id.indicator);
        rate.setText(chooice.rate);
        // Each dot takes its answer's slice colour; the colours repeat as the chart's do.
        circleindicator.setImageDrawable(changeDrawableColor(parent.getContext(),R.drawable.drawble_circle, colors[position % colors.length]));
        TextView choiceTxt = ViewHolder.get(convertView, R.id.tv_answer);
        choiceTxt.setText(chooice.answer);
        // Set on every bind so a recycled row acts on its current position.
        convertView.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlist.get(position).isChooice = true;
                // The new row is set before the old one is cleared, so the old one is cleared only
                // when it is another row; tapping the chosen row again keeps it chosen.
                if(currChooiceIndex>=0 && currChooiceIndex!=position) mlist.get(currChooiceIndex).isChooice = false;
                currChooiceIndex = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    /**
     * Tints a drawable resource with one colour. mutate gives this drawable its own state, so
     * tinting one row's dot does not recolour others loaded from the same resource; SRC_IN keeps
     * the drawable's shape and replaces its colour.
     */
    public Drawable changeDrawableColor(Context context , int id, int newColor) {
        Drawable mDrawable = ContextCompat.getDrawable(context, id).mutate();
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        return mDrawable;
    }
}
