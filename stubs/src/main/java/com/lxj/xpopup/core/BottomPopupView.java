// Stands in for XPopup's BottomPopupView (com.lxj:xpopup 2, not served): a popup along the bottom edge that slides
// up, and with enableDrag can be dragged down to dismiss (past a third of its height) when its content is at its top.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;

public class BottomPopupView extends BasePopupView {
    protected final FrameLayout bottomPopupContainer;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bottomPopupContainer = new SizeLimitLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    ViewGroup getPopupContentView() {
        return bottomPopupContainer;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(bottomPopupContainer, popupInfo.animationDuration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!popupInfo.enableDrag) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && downY >= bottomPopupContainer.getTop()
                        && !canScrollUpAt(bottomPopupContainer, ev.getX() - bottomPopupContainer.getLeft(),
                        downY - bottomPopupContainer.getTop())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                bottomPopupContainer.setTranslationY(Math.max(0, event.getY() - downY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (bottomPopupContainer.getTranslationY() > bottomPopupContainer.getHeight() / 3f) {
                    dismiss();
                } else {
                    bottomPopupContainer.animate().translationY(0).setDuration(popupInfo.animationDuration).start();
                }
                break;
        }
        return true;
    }

    /** Whether a view under the point (in the group's coordinates) can still scroll its content up. */
    private static boolean canScrollUpAt(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || x < child.getLeft() || x > child.getRight()
                    || y < child.getTop() || y > child.getBottom()) continue;
            if (child.canScrollVertically(-1)) return true;
            if (child instanceof ViewGroup && canScrollUpAt((ViewGroup) child, x - child.getLeft(), y - child.getTop())) return true;
        }
        return false;
    }
}
