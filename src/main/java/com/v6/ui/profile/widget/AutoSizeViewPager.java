/*
 * Makes a ViewPager size itself to its children instead of filling the space its parent offers.
 * Before the normal ViewPager measure, measureChildSpec measures every attached child against the
 * incoming specs and records the largest width and height, padding included, in two fields.
 * onMeasure then swaps in those sizes when the parent gives an AT_MOST or UNSPECIFIED spec, and
 * leaves EXACTLY specs as they are. The recorded maximums are only raised, so the pager keeps the
 * size of the largest page it has measured.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import pellara.widget.log.L;

/**
 * 高度随内容变化的ViewPager
 */
public class AutoSizeViewPager extends ViewPager {
    /**
     * Largest child height plus top and bottom padding seen so far, in pixels; despite the name it
     * holds a size, not a MeasureSpec, and is only ever raised.
     */
    private int maxChildHeightSpec;
    /**
     * Largest child width plus left and right padding seen so far, in pixels; like the height, it
     * is only ever raised.
     */
    private int maxChildWidthSpec;

    public AutoSizeViewPager(Context context) {
        this(context, null);
    }

    public AutoSizeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //测量子控件,获取子控件的最大宽高
        measureChildSpec(widthMeasureSpec, heightMeasureSpec);
        //在父布局限定界限内根据子View自身高度赋值
        if (heightMode == MeasureSpec.AT_MOST) {
            // Under an AT_MOST limit the height becomes the tallest child plus padding, e.g. a 200
            // px page with 10 px padding top and bottom gives 220.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildHeightSpec), widthMode);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            // With no limit from the parent, the tallest child size is fixed as an EXACTLY spec so
            // ViewPager does not fall back to its own default size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildHeightSpec), MeasureSpec.EXACTLY);
        }
        //在父布局限定界限内根据子View自身宽度赋值
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), widthMode);
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), MeasureSpec.EXACTLY);
        }
        L.d("AutoSizeViewPager", "widthMeasureSpec=" + MeasureSpec.getSize(widthMeasureSpec) + ",heightMeasureSpec=" + MeasureSpec.getSize(heightMeasureSpec));
        // The adjusted specs go to ViewPager, which measures its pages again with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 测量子View的width与heigh
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void measureChildSpec(int widthMeasureSpec, int heightMeasureSpec) {
        //测量并获取子View的最大宽高的int型数值
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Child specs are derived from the pager's own specs minus its vertical padding, so a
            // MATCH_PARENT page gets the space left inside the padding.
            int mHeight = getChildMeasureSpec(heightMeasureSpec, this.getPaddingTop() + this.getPaddingBottom(), lp.height);
            int mWidth = getChildMeasureSpec(widthMeasureSpec, this.getPaddingLeft() + this.getPaddingRight(), lp.width);
            child.measure(mWidth, mHeight);
            // Padding is added back so the recorded value is a size for the pager itself, not for
            // the page.
            int h = child.getMeasuredHeight() + this.getPaddingTop() + this.getPaddingBottom();
            if (h > maxChildHeightSpec) {
                maxChildHeightSpec = h;
            }
            int w = child.getMeasuredWidth() + this.getPaddingLeft() + this.getPaddingRight();
            if (w > maxChildWidthSpec) {
                maxChildWidthSpec = w;
            }
            L.d("AutoSizeViewPager", "maxChildHeightSpec" + maxChildHeightSpec);
        }
    }
}
