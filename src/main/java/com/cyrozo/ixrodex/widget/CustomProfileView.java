/*
 * Builds a profile form made of two parts: a header of tappable name chips laid out three per row,
 * and a body with one ProfileTableView per CustomProfileVo. init creates both containers, so it
 * runs in each constructor before initWithData can fill them. initWithData pads the last header
 * row with invisible placeholders so the chips keep equal widths. Tapping a chip scrolls the given
 * ScrollView to that chip's table row. getJsonForSubmit walks the stored rows and collects every
 * edit text as a field-id/value pair.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pellara.widget.CEditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomProfileView extends LinearLayout {
    LinearLayout header;
    LinearLayout headerLastRow;
    LinearLayout infoBody;
    ScrollView mScrollView;
    /**
     * Computed in a field initializer, which runs after the super constructor, so getContext() is
     * already available here.
     */
    final int _rowHeight = dpToPx(52);
    boolean mEditable = false;

    /**
     * Kept so getJsonForSubmit can reach each row's edit texts.
     */
    List<ProfileTableView> allRows = new ArrayList<>();

    public CustomProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CustomProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void setHeaderViewable(int flag) {
        header.setVisibility(flag);
    }

    public void init() {
        setOrientation(VERTICAL);

        header = new LinearLayout(getContext());
        infoBody = new LinearLayout(getContext());

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        header.setOrientation(VERTICAL);

        infoBody.setLayoutParams(layoutParams);
        infoBody.setOrientation(VERTICAL);

        this.addView(header);
        this.addView(infoBody);
    }


    public void initWithData(List<CustomProfileVo> dataArr, ScrollView scrollView, boolean editable) {
        this.mEditable = editable;
        this.mScrollView = scrollView;

        final int count = dataArr.size();

        allRows.clear();
        for (int i = 0; i < count; i++) {
            CustomProfileVo rd = dataArr.get(i);
            ProfileTableView tableView = new ProfileTableView(getContext());
            tableView.initWithData(rd, this.mEditable);
            allRows.add(tableView);
            infoBody.addView(tableView);


            // Items 0, 3, 6 and so on each start a new header row. The two items after each one
            // are appended to that row.
            if (i % 3 == 0) {
                addNewRowAndFirstItem(rd, tableView);
            } else {
                LinearLayout item = createHeaderItem(rd.getName(), 10, tableView);
                headerLastRow.addView(item);
            }
        }

        // Example: with 5 items the rows are [0,1,2] and [3,4]. That gives 2 - (4 % 3) = 1
        // placeholder. With 2 items it gives 1, and with 0 items it gives 3.
        int occupy = 0;
        if (count <= 3)
            occupy = 3 - count;
        else
            occupy = 2 - ((count - 1) % 3);

        for (int k = 0; k < occupy; k++) {
            LinearLayout holderItem = createHeaderItem("", 10, null);
            holderItem.setVisibility(View.INVISIBLE);

            // With no items, no row was ever created, so headerLastRow is still null and the
            // placeholders are dropped.
            if (headerLastRow != null)
                headerLastRow.addView(holderItem);
        }
    }


    /**
     * Each entry holds the edit text's tag under R.id.rowkey as fieldId and its trimmed text as
     * value. If anything throws, the caller gets an empty array rather than a partial one.
     */
    public JSONArray getJsonForSubmit()
    {
        try {
            JSONArray arr = new JSONArray();
            for (ProfileTableView v : allRows) {
                for (CEditText t : v.editTexts) {
                    JSONObject jo = new JSONObject();
                    jo.putOpt("fieldId", (String) t.getTag(R.id.rowkey));
                    jo.putOpt("value", t.getText().toString().trim());
                    arr.put(jo);
                }
            }

            return arr;
        }
        catch (Throwable ex){
            ex.printStackTrace();
        }

        return new JSONArray();
    }

    //==================================================================================================================
    // Layout Maker.
    //==================================================================================================================
    private LinearLayout createHeaderItem(String name, int leftMarginDp, View tableView) {
        final LinearLayout holderItem = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.view_custom_p_header_item, this, false);
        // A zero width with weight 1 makes the items in a row share its width equally.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = dpToPx(leftMarginDp);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        holderItem.setLayoutParams(layoutParams);

        TextView labelView = (TextView) holderItem.findViewById(com.ixrodex.hpecampus.R.id.label);
        labelView.setText(name);

        holderItem.setOnClickListener(v -> {
            // Placeholders carry a null tableView, so tapping one does nothing.
            if (tableView == null) return;

            // The target scroll position adds three offsets: this view within its parent, infoBody
            // within this view, and the row within infoBody. Example: 100 + 300 + 52 = 452.
            int top = getTop();
            top += infoBody.getTop() + tableView.getTop();
            mScrollView.smoothScrollTo(0, top);
        });

        return holderItem;
    }

    private void addNewRowAndFirstItem(CustomProfileVo a01DataVo, View tableView) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _rowHeight);
        layoutParams.leftMargin = dpToPx(15);
        layoutParams.rightMargin = dpToPx(15);
        layoutParams.topMargin = dpToPx(8);
        layoutParams.bottomMargin = dpToPx(8);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(HORIZONTAL);

        LinearLayout item = createHeaderItem(a01DataVo.getName(), 0, tableView);

        // The next two items go into this row through headerLastRow.
        headerLastRow = layout;
        layout.addView(item);

        header.addView(layout, layoutParams);
    }

    /**
     * Scales by the horizontal xdpi divided by 160, not by the display density. Example: with an
     * xdpi of 320 the factor is 2, so 52 becomes 104.
     */
    public int dpToPx(int p) {
        float r = getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(p * r);
    }
}
