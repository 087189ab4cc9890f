/*
 * A RecyclerView decoration that draws the theme's list divider after each child: below it in a
 * vertical list, or to its right in a horizontal one. getItemOffsets reserves the matching space.
 * The drawable comes from android.R.attr.listDivider at construction. setDividerColor replaces it
 * with a solid color that keeps the old intrinsic size. The orientation is checked against the two
 * constants both in the constructor and in setOrientation.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-entry array, so index 0 of the styled attributes is the list divider.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setDividerColor(int color){
        // The sizes are captured first because a plain ColorDrawable reports -1 as its intrinsic
        // size. The overrides keep the divider's thickness.
        final int width = mDivider.getIntrinsicWidth();
        final int height = mDivider.getIntrinsicHeight();
        mDivider = new ColorDrawable(color) {
            @Override
            public int getIntrinsicWidth() {
                return width;
            }

            @Override
            public int getIntrinsicHeight() {
                return height;
            }
        };
    }

    public void setOrientation(int orientation){
        // Because the constructor goes through this check, an invalid orientation already fails at
        // construction.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST){
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent){
        // Any orientation other than VERTICAL_LIST draws the horizontal variant.
        if (mOrientation == VERTICAL_LIST){
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * The divider spans the padded width and starts at each child's bottom plus its bottom margin.
     * Example: a child bottom of 200, a margin of 0 and an intrinsic height of 2 give a strip from
     * 200 to 202.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The strip starts at the child's right edge plus its right margin and spans the
            // padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent){
        // The space is reserved for every item, the last one included: below each item in vertical
        // lists, and to its right in horizontal ones.
        if (mOrientation == VERTICAL_LIST){
            // A ColorDrawable from setDividerColor keeps the intrinsic size of the divider it
            // replaced.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
