/*
 * Builds its two children in code: a fixed-size spinner, then a text line. It switches between a
 * pulling state, where only the text changes, and a refreshing state, where the spinner is shown.
 */
package com.ixrodex.legacy.widget.recyclerView.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrodex.R;

/**
 * The pull-to-refresh header of an IRecyclerView: a spinner and a line saying whether letting go refreshes.
 */
public class ClassicRefreshHeaderView extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mText;

    public ClassicRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // These convert 24 dp and 16 dp to pixels for this screen. At density 2.0 the spinner is
        // 48 px square, the top and bottom padding is 32 px, and the text's left gap (pad / 2) is
        // 16 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setPadding(pad / 2, 0, 0, 0);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The header starts in the pulling state, with the spinner hidden and the pull text shown.
        onMove(false);
    }

    /** While pulling: whether letting go now would refresh. */
    public void onMove(boolean releaseToRefresh) {
        // Every move hides the spinner, so calling onMove after onRefresh returns the header to
        // its pulling look.
        mProgress.setVisibility(GONE);
        mText.setText(releaseToRefresh ? R.string.irecyclerview_release_to_refresh : R.string.irecyclerview_pull_to_refresh);
    }

    public void onRefresh() {
        mProgress.setVisibility(VISIBLE);
        mText.setText(R.string.irecyclerview_refreshing);
    }
}
