/*
 * Turns any width or height spec that is not EXACTLY into an EXACTLY spec of the same size before
 * DrawerLayout measures, so the drawer fills whatever room the parent offers.
 */
package com.v6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The home screen's drawer layout. A DrawerLayout must be measured with exact sizes; this one
 * also works where its parent measures it as wrap_content, taking the size it is offered.
 */
public class CxDrawerLayout extends DrawerLayout {

    public CxDrawerLayout(Context context) {
        super(context);
    }

    public CxDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CxDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(exactly(widthMeasureSpec), exactly(heightMeasureSpec));
    }

    private static int exactly(int spec) {
        // An exact spec passes unchanged. AT_MOST 1080 becomes EXACTLY 1080, and UNSPECIFIED with
        // size 0 becomes EXACTLY 0.
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY) return spec;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY);
    }
}
