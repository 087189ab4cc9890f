/*
 * Builds its rows in code: a 16sp heading, then one 14sp TextView in the secondary text colour for
 * each related item. A row opens NewsDetailActivity by the item's id, so that page loads the item
 * from the server. Every setupData call removes the old rows first.
 */
package com.v6.ui.news.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

import java.util.List;

/**
 * The contents related to a news item: a heading and one row per item, each opening that item.
 */
public class V6RelateContentsView extends LinearLayout {

    public V6RelateContentsView(Context context) {
        this(context, null);
    }

    public V6RelateContentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V6RelateContentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the items given; none (or null) hides the view.
     */
    public void setupData(List<NewsItem.RelatedContents> contents) {
        removeAllViews();
        if (contents == null || contents.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        TextView heading = new TextView(getContext());
        heading.setText(R.string.v6_related_contents);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        addView(heading);
        // Converts 8 dp to pixels for the screen's density, for example 16 px at density 2, and
        // uses it above and below each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (NewsItem.RelatedContents content : contents) {
            TextView row = new TextView(getContext());
            row.setText(content.title);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            row.setTextColor(getResources().getColor(R.color.v6_text_2nd));
            row.setPadding(0, padding, 0, padding);
            // false means the opened page does not jump to the comment input.
            row.setOnClickListener(v -> NewsDetailActivity.Companion.startById(getContext(), content.id, false));
            addView(row);
        }
    }
}
