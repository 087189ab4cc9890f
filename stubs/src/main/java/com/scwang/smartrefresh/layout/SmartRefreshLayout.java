// Stands in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout, not served): a layout around one content view
// with a header pulled down to refresh and a footer to load more. Pulling (by touch, or by nested scrolling from a
// RecyclerView) moves the content; released past the header's height it refreshes, and scrolling on at the end of
// the content loads more. Listeners, auto refresh, finish calls, enable switches and the no-more-data state as the
// library's API names them; a plain progress header and a progress/"No more data" footer.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, NestedScrollingParent {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final FrameLayout mHeader;
    private final LinearLayout mFooter;
    private final ProgressBar mFooterProgress;
    private final TextView mFooterText;
    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private float mDownY;
    private boolean mDragging;
    private boolean mNestedInProgress;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (80 * density);
        mFooterHeight = (int) (60 * density);

        mHeader = new FrameLayout(context);
        mHeader.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterText = new TextView(context);
        mFooterText.setPadding((int) (8 * density), 0, 0, 0);
        mFooter.addView(mFooterProgress);
        mFooter.addView(mFooterText);
        updateFooter();
        addView(mHeader);
        addView(mFooter);
    }

    // ---- API ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || isBusy()) return false;
        mState = RefreshState.Refreshing;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) return;
                animateSpinner(mHeaderHeight);
                if (mRefreshListener != null) mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here and the header closes at once; in the library it is
        // passed to the header, which can show the outcome before the layout closes.
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // As in finishRefresh, success is ignored and the footer closes at once, with none of the
        // footer's finish display that the library gives.
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public RefreshState getState() {
        return mState;
    }

    // ---- states ----

    private boolean isBusy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading;
    }

    private boolean canPullDown() {
        View target = scrollTarget();
        return mEnableRefresh && !isBusy() && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        View target = scrollTarget();
        return mEnableLoadMore && !mNoMoreData && !isBusy() && (target == null || !target.canScrollVertically(1));
    }

    /** The view that scrolls the content: the content itself, or its first scrolling descendant. */
    private View scrollTarget() {
        View content = content();
        if (content == null || isScroller(content) || !(content instanceof ViewGroup)) return content;
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (isScroller(view)) return view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        return content;
    }

    private static boolean isScroller(View view) {
        return view instanceof androidx.core.view.NestedScrollingChild || view instanceof android.widget.AbsListView
                || view instanceof android.widget.ScrollView || view instanceof android.webkit.WebView;
    }

    private void startRefresh() {
        mState = RefreshState.Refreshing;
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        else HANDLER.postDelayed(this::finishRefresh, 3000); // with no listener the library ends a refresh by itself
    }

    private void startLoadMore() {
        mState = RefreshState.Loading;
        updateFooter();
        animateSpinner(-mFooterHeight);
        // With no listener the load stays in Loading until finishLoadMore is called; the library
        // ends such a load by itself after a delay.
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    /** End of a pull: past the threshold it refreshes or loads, otherwise the content goes back. */
    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (!isBusy()) {
            mState = RefreshState.None;
            animateSpinner(0);
        }
    }

    private void moveSpinner(int spinner) {
        if (mAnimator != null) mAnimator.cancel();
        mSpinner = spinner;
        applySpinner();
        if (spinner > 0) {
            mState = spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        } else if (spinner < 0) {
            mState = -spinner >= mFooterHeight && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        } else {
            mState = RefreshState.None;
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) mAnimator.cancel();
        if (mSpinner == target) return;
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSpinner = (Integer) animation.getAnimatedValue();
                applySpinner();
            }
        });
        mAnimator.start();
    }

    private void applySpinner() {
        View content = content();
        if (content != null) content.setTranslationY(mSpinner);
        mHeader.setTranslationY(mSpinner);
        mFooter.setTranslationY(mSpinner);
    }

    private void updateFooter() {
        mFooterProgress.setVisibility(mNoMoreData ? GONE : VISIBLE);
        mFooterText.setText(mNoMoreData ? "No more data" : "Loading…");
    }

    // ---- layout ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int inner = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        mHeader.measure(inner, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(inner, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = content();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        mHeader.layout(left, top - mHeaderHeight, right, top);
        mFooter.layout(left, bottom, right, bottom + mFooterHeight);
        applySpinner();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) mAnimator.cancel();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch, for content that does not scroll nested ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mNestedInProgress || isBusy()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void startDragIfPulled(float y) {
        if (mDragging) return;
        float dy = y - mDownY;
        if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canLoadMore())) {
            mDragging = true;
            mDownY = y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mNestedInProgress || isBusy()) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                boolean wasDragging = mDragging;
                startDragIfPulled(ev.getY());
                if (mDragging) {
                    // The pull follows the finger linearly at DRAG_RATE with no upper bound; the
                    // library damps it so that it cannot pass a maximum multiple of the header or
                    // footer height.
                    int spinner = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    if (!wasDragging || mSpinner != 0) {
                        // keeps the direction the pull started in
                        if (mSpinner > 0 || (mSpinner == 0 && spinner > 0)) spinner = Math.max(0, spinner);
                        else spinner = Math.min(0, spinner);
                    }
                    moveSpinner(spinner);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        View target = scrollTarget();
        // content that does not scroll nested is pulled through interception, so it may not switch that off
        if (target != null && !ViewCompat.isNestedScrollingEnabled(target)) return;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // ---- nested scrolling (RecyclerView, NestedScrollView) ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return isEnabled() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && (mEnableRefresh || mEnableLoadMore);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mParentHelper.onNestedScrollAccepted(child, target, axes);
        mNestedInProgress = true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (isBusy()) return;
        if ((mSpinner > 0 && dy > 0) || (mSpinner < 0 && dy < 0)) {
            int spinner = mSpinner - (int) (dy * DRAG_RATE);
            if ((mSpinner > 0 && spinner < 0) || (mSpinner < 0 && spinner > 0)) spinner = 0;
            consumed[1] = (int) ((mSpinner - spinner) / DRAG_RATE);
            moveSpinner(spinner);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (isBusy()) return;
        if (dyUnconsumed < 0 && mSpinner >= 0 && canPullDown()) {
            moveSpinner(mSpinner + (int) (-dyUnconsumed * DRAG_RATE));
        } else if (dyUnconsumed > 0 && mSpinner == 0 && canLoadMore()) {
            // scrolling on at the end of the content loads more at once
            startLoadMore();
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return mSpinner != 0 && !isBusy();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View child) {
        mParentHelper.onStopNestedScroll(child);
        mNestedInProgress = false;
        if (!isBusy()) release();
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }
}
