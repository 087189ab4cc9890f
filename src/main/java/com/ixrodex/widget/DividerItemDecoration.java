package com.ixrodex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;

/**
 * Draws a horizontal divider under each item, except the first skipBefore positions and the last
 * skipAfter positions.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int skipBefore = 0;
    private int skipAfter = 0;
    private int thickness;
    private Drawable divider;
    private Context mContext;

    public DividerItemDecoration(Context context) {
        thickness = context.getResources().getDimensionPixelOffset(R.dimen.common_divider_1st);
        divider = new ColorDrawable(context.getResources().getColor(R.color.common_divider_1st));
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This scans every attached child, not just the view being measured, so the bottom offset
        // is thickness whenever any visible child is in range. Example: with 10 items and
        // skipAfter 1, positions 0 to 8 qualify.
        int childCount = parent.getChildCount();
        outRect.bottom = 0;
        for (int i = 0; i < childCount; i++) {
            int currentPositon = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (currentPositon < skipBefore) {
                continue;
            }
            // The break relies on children being in ascending adapter order. A child with position
            // NO_POSITION (-1) is skipped only when skipBefore is above -1.
            if (currentPositon >= parent.getAdapter().getItemCount() - skipAfter) {
                break;
            }
            outRect.bottom = thickness;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // The divider spans the width inside the horizontal padding, from child.getBottom() down
        // by thickness pixels.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int currentPositon = parent.getChildAdapterPosition(child);
            if (currentPositon < skipBefore) {
                continue;
            }
            if (currentPositon >= parent.getAdapter().getItemCount() - skipAfter) {
                break;
            }
            int top = child.getBottom();
            int bottom = child.getBottom() + thickness;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }


    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    /**
     * colorId is a color resource id, not a color value.
     */
    public void setDividerColor(int colorId) {
        this.divider = new ColorDrawable(mContext.getResources().getColor(colorId));
    }

    public void setSkipBefore(int skipBefore) {
        this.skipBefore = skipBefore;
    }

    public void setSkipAfter(int skipAfter) {
        this.skipAfter = skipAfter;
    }
}
