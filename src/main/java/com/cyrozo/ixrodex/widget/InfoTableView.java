/*
 * A vertical list of key/value rows, each inflated from a row layout, with a check icon that can
 * be shown or hidden on each row.
 */
package com.cyrozo.ixrodex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;

public class InfoTableView extends LinearLayout {

    public InfoTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public InfoTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
    }

    @SuppressLint("SetTextI18n")
    public void addRow(String key, String value, boolean check) {
        // A null value is shown as an empty string, so the value cell is still set.
        if (value ==  null) value = "";
        
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_tablerow, null);
        TextView rowKey = root.findViewById(R.id.rowkey);
        TextView rowInfo = root.findViewById(R.id.rowValue);
        ImageView rowCheck = root.findViewById(R.id.rowCheck);
        rowKey.setText(key + ":");
        rowInfo.setText(value);
        // INVISIBLE rather than GONE keeps the icon's space, so unchecked rows stay as wide as
        // checked ones.
        if (check) rowCheck.setVisibility(VISIBLE);
        else rowCheck.setVisibility(INVISIBLE);

        addView(root);
    }

    /**
     * Scales by xdpi over the 160 baseline and rounds; with an xdpi of 320, 10 dp gives 20 px.
     */
    public int dpToPx(int valueInDp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return (Math.round(valueInDp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)));
    }
}
