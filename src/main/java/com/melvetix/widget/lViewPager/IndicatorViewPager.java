/*
 * Stacks a pager above a dot row, both inflated from its own layout resource. setAdapter installs
 * the adapter on the pager and sizes the dot row from its page count, and a page-change listener
 * keeps the highlighted dot on the selected page.
 */
package com.melvetix.widget.lViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melvetix.R;

public class IndicatorViewPager extends LinearLayout {
    public IndicatorViewPager(Context context) {
        super(context);
        init();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private AutoSizeViewPager viewPager;
    private DotsView dotsView;
    /**
     * Both views are looked up right after inflation, so the layout resource must hold these ids
     * with these view types for init to succeed.
     */
    private void init(){
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.inf_indicator_view_pager, this, true);
        viewPager = (AutoSizeViewPager) findViewById(R.id.auto_size_view_pager);
        dotsView = (DotsView) findViewById(R.id.dots_view);
        // The height is 40 pixels, not density-scaled units, so the row's physical size varies
        // between screens.
        LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, 40);
        lps.weight = 81;
        dotsView.setLayoutParams(lps);
    }

    /**
     * Each call adds another page listener to the pager. With one page or none the dots are hidden
     * and setDotsCount is never called.
     */
    public void setAdapter(LAdapter adapter){
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(onPageChangeListener());
        if(adapter.getCount()>1) dotsView.setDotsCount(adapter.getCount());
        else dotsView.setVisibility(GONE);
    }

    public LAdapter getAdapter(){
        return (LAdapter) viewPager.getAdapter();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener(){
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dotsView.updatedDotStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }
}
