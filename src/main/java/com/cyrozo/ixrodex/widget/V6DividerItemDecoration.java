package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.R;

/**
 * RecyclerView divider below each item, leaving out the first skipBefore and last skipAfter
 * adapter positions.
 */
public class V6DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    private Drawable divider;

    private int thickness;

    private int skipBefore = 0;
    private int skipAfter = 0;

    public V6DividerItemDecoration(Context context) {
        thickness = context.getResources().getDimensionPixelOffset(R.dimen.divider_0_5dp);
        divider = new ColorDrawable(context.getResources().getColor(R.color.v6_divider_line_1st));

        mContext = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Scans all attached children, not only the view passed in, so the offset depends on which
        // children are attached rather than on this item alone.
        int childCount = parent.getChildCount();
        outRect.bottom = 0;
        for(int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if(position < skipBefore)
                continue;
            // Positions at or past itemCount - skipAfter end the scan, leaving the last offset
            // set.
            if(position >= parent.getAdapter().getItemCount() - skipAfter)
                return;
            outRect.bottom = thickness;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for(int i = 0; i < childCount; i ++) {
            View child = parent.getChildAt(i);
            // getChildAdapterPosition can return NO_POSITION (-1) during changes; with skipBefore
            // 0 such children are skipped.
            int position = parent.getChildAdapterPosition(child);
            if(position < skipBefore)
                continue;
            if(position >= parent.getAdapter().getItemCount() - skipAfter)
                return;

            // Divider is drawn in the space below the child reserved by getItemOffsets.
            int childTop = child.getBottom();
            int childBottom = childTop + thickness;
            divider.setBounds(left, childTop, right, childBottom);
            divider.draw(c);
        }
    }

    public void setThickness(int px) {
        thickness = px;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setDividerColor(int colorRes) {
        divider = new ColorDrawable(mContext.getResources().getColor(colorRes));
    }

    public void setSkipBefore(int num) {
        skipBefore = num;
    }

    public void setSkipAfter(int num) {
        skipAfter = num;
    }
}
