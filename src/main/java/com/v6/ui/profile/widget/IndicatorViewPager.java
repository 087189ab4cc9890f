/*
 * Stacks an AutoSizeViewPager above a DotsView, inflated from one layout, and keeps the dots in
 * step with the pager. setAdapter hands the adapter to the pager, sets the dot count from the
 * adapter's page count, moves the highlight on each page selection, and rebuilds the dots whenever
 * the adapter reports a data change. With one page or none the dots are hidden.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cyrozo.ixrodex.R;

/**
 * 自定义可设置底部指示器的ViewPager，只有一项时，指示器不显示
 * 直接调用 setAdapter 设置Adapter
 * 使用 getAdapter 获取已设置Adapter
 */
public class IndicatorViewPager extends LinearLayout {
    private AutoSizeViewPager viewPager;
    /**
     * 圆点表示布局
     */
    private DotsView dotsView;

    public IndicatorViewPager(Context context) {
        this(context, null);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化
     * 1、设置布局方向为垂直方向
     * 2、渲染布局
     * 3、初始化控件
     * 4、设置dotsView的布局参数
     */
    private void init() {
        setOrientation(VERTICAL);
        // This sets the layout params of the widget itself, which a parent that adds the view may
        // replace.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaching to this inflates the layout's children straight into this LinearLayout, so
        // both views are found below by their ids.
        LayoutInflater.from(getContext()).inflate(R.layout.v6_indicator_view_pager,
                this, true);

        viewPager = findViewById(com.ixrodex.R.id.auto_size_view_pager);
        dotsView = findViewById(com.ixrodex.R.id.dots_view);
        // The dot row is given a fixed 40 px height across the full width; a weight is set as
        // well.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 40);
        params.weight = 81F;
        dotsView.setLayoutParams(params);
    }

    /**
     * 设置Adapter
     * 1、修改pager的Adapter
     * 2、设置dotsView
     * 3、页面变化监听
     * 4、注册ViewPager数据变化监听，变化时重置dotsView
     *
     * @param adapter
     */
    public void setAdapter(final LAdapter adapter) {
        viewPager.setAdapter(adapter);

        // Pages are added to the pager after this call, so a layout pass is requested on the next
        // frame to let AutoSizeViewPager measure the actual pages.
        viewPager.post(() -> {
            if (viewPager.getChildCount() != 0) {
                viewPager.requestLayout();
            }
        });

        setupDots(adapter);
        viewPager.addOnPageChangeListener(onPageChangeListener());
        // Both notifications rebuild the dots, so the dot count follows the adapter's page count
        // after each notifyDataSetChanged.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                setupDots(adapter);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                setupDots(adapter);
            }
        });
    }

    /**
     * 设置dotsView的显示状态和数量
     *
     * @param adapter
     */
    private void setupDots(final LAdapter adapter) {
        // With a count of 0 or 1 the row is only hidden, and the earlier dot count stays in place
        // until there are two or more pages again.
        if (adapter.getCount() > 1) {
            dotsView.setVisibility(VISIBLE);
            dotsView.setDotsCount(adapter.getCount());
        } else {
            dotsView.setVisibility(GONE);
        }
    }

    /**
     * 获取已设置的Adapter
     *
     * @return
     */
    public LAdapter getAdapter() {
        // The cast matches what setAdapter accepts, so it holds for any adapter set through this
        // class.
        return (LAdapter) viewPager.getAdapter();
    }

    /**
     * 页码监听
     * 1、选择页时修改dotsView的选中index
     *
     * @return
     */
    private ViewPager.OnPageChangeListener onPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager's page index is used directly as the dot index.
                dotsView.updatedDotStyle(position);
            }

        };
    }
}
