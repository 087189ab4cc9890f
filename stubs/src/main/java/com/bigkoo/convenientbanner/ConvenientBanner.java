// Stands in for ConvenientBanner (com.bigkoo:convenientbanner 2, not served): a ViewPager of pages made by the
// holders of setPages, with page indicators in the "loPageTurningPoint" row (a RelativeLayout child aligned to the
// bottom), endless looping when setCanLoop(true), turning to the next page every interval after startTurning (paused
// while touched), and a click listener told the page's index in the list.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages on each side of the first one when looping. */
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorRow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> datas = Collections.emptyList();
    private CBViewHolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningInterval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || datas.isEmpty()) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= viewPager.getAdapter().getCount()) next = 0;
            viewPager.setCurrentItem(next, true);
            handler.postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        // XML attributes go only to RelativeLayout here, whereas the library also reads its
        // canLoop attribute from the layout, so a banner declared in XML with canLoop false still
        // loops in this stub.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        // The row gets the id loPageTurningPoint only if the app's resources define it, whereas in
        // the library that id always comes from the banner's own layout.
        int rowId = getResources().getIdentifier("loPageTurningPoint", "id", context.getPackageName());
        if (rowId != 0) indicatorRow.setId(rowId);
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        rowParams.addRule(CENTER_HORIZONTAL);
        addView(indicatorRow, rowParams);
        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? Collections.<T>emptyList() : datas;
        refresh(0);
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        return this;
    }

    /** Indicator images: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorRow.removeAllViews();
        indicators.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicators.add(dot);
            indicatorRow.addView(dot);
        }
        updateIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorRow.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        params.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicatorRow.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** Endless paging in both directions, or plain paging from the first to the last page. */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) return;
        int current = realPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        refresh(current);
    }

    /** Turns to the next page every interval until stopTurning. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        turning = true;
        turningInterval = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (turning && action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnTask);
        } else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningInterval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnTask);
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private int realPosition(int pagerPosition) {
        return datas.isEmpty() ? 0 : pagerPosition % datas.size();
    }

    private void refresh(int realPosition) {
        viewPager.getAdapter().notifyDataSetChanged();
        int start = looping() ? datas.size() * LOOP_ROUNDS + realPosition : realPosition;
        viewPager.setCurrentItem(start, false);
        updateIndicators();
    }

    private void updateIndicators() {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        int current = realPosition(viewPager.getCurrentItem());
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? datas.size() * LOOP_ROUNDS * 2 : datas.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
