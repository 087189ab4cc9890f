package com.ixrodex.legacy.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh around one content view: pulling the content down while it is scrolled to its
 * top moves it down (at half the finger's speed); let go past the trigger distance and the
 * listeners are told to refresh, a spinner shows above the content until setRefreshing(false).
 */
public class CoolRefreshView extends FrameLayout {

    private final List<OnPullListener> listeners = new ArrayList<>();
    private final ProgressBar header;
    private final int touchSlop;
    private final int triggerDistance;

    private boolean refreshing = false;
    private boolean pulling = false;
    private float downY;
    private int distance = 0;

    public CoolRefreshView(Context context) {
        this(context, null);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoolRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        LayoutParams params = new LayoutParams(triggerDistance / 2, triggerDistance / 2);
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP;
        params.topMargin = triggerDistance / 4;
        addView(header, params);
    }

    public void addOnPullListener(OnPullListener listener) {
        listeners.add(listener);
    }

    public void removeOnPullListener(OnPullListener listener) {
        listeners.remove(listener);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean getRefreshing() {
        return refreshing;
    }

    /**
     * true shows the spinner and tells the listeners to refresh (as a pull does); false ends the
     * refresh and puts the content back.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            moveContent(triggerDistance);
            header.setVisibility(VISIBLE);
            for (OnPullListener l : new ArrayList<>(listeners)) l.onRefreshing(this);
        } else {
            header.setVisibility(GONE);
            for (OnPullListener l : new ArrayList<>(listeners)) l.onPullRefreshComplete(this);
            reset();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) return child;
        }
        return null;
    }

    private boolean contentCanScrollUp() {
        View content = content();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    pulling = true;
                    for (OnPullListener l : new ArrayList<>(listeners)) l.onPullBegin(this);
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent((int) Math.max(0, (ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (distance >= triggerDistance) {
                    setRefreshing(true);
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveContent(int to) {
        distance = to;
        View content = content();
        if (content != null) content.setTranslationY(to);
        for (OnPullListener l : new ArrayList<>(listeners)) l.onPositionChange(this, to);
    }

    private void reset() {
        moveContent(0);
        for (OnPullListener l : new ArrayList<>(listeners)) l.onReset(this);
    }
}
