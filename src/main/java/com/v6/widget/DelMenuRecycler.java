/*
 * Attaches to a RecyclerView as an item touch listener and moves rows by scrolling the row view
 * itself, so the menu must be laid out past the row's right edge in that same view.
 * onInterceptTouchEvent picks the row under the down event, asks the Callback for its range, and
 * takes the gesture only for a mostly horizontal drag past the touch slop. onTouchEvent then
 * follows the finger and, on release, animates the row open or closed. mOpened persists across
 * gestures, which is how a later touch closes the open row.
 */
package com.v6.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-reveal rows for lists: a row slid to the left uncovers the menu (e.g. a delete
 * button) that sits to the right of its content.
 */
public final class DelMenuRecycler {

    /**
     * No instances: the class only groups ItemSlideHelper.
     */
    private DelMenuRecycler() {
    }

    /**
     * Touch listener of a RecyclerView that slides a row by scrolling its view: left by at most
     * the row's horizontal range, back to 0 on a swipe to the right. A row let go past half of its
     * range stays open; one row is open at a time, and touching elsewhere or tapping it closes it.
     */
    public static class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

        public interface Callback {
            /** How far the row can slide, in pixels; 0 or less for a row that does not slide. */
            int getHorizontalRange(RecyclerView.ViewHolder viewHolder);

            RecyclerView.ViewHolder getChildViewHolder(View childView);

            /** The row under the point, in the list's coordinates; null for none. */
            View findTargetView(float x, float y);

            /** Whether the row may slide at all. */
            boolean canRemove(View childView);
        }

        /**
         * Length, in milliseconds, of the open or close animation.
         */
        private static final long SETTLE_DURATION = 200;

        private final Callback mCallback;
        private final int mTouchSlop;
        /**
         * The row under the current gesture's down event; null when there is none, or when the
         * down only closed another row.
         */
        private View mTarget;
        /**
         * The slide range of mTarget for this gesture; 0 turns the move checks off.
         */
        private int mRange;
        private float mDownX;
        private float mDownY;
        /**
         * The last x seen; onTouchEvent scrolls by the difference from it.
         */
        private float mLastX;
        private boolean mDragging;
        private View mOpened;

        public ItemSlideHelper(Context context, Callback callback) {
            mCallback = callback;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    mTarget = mCallback.findTargetView(e.getX(), e.getY());
                    if (mOpened != null && mOpened != mTarget) {
                        // A touch outside the open row closes it and is not passed on.
                        settle(mOpened, 0);
                        mOpened = null;
                        mTarget = null;
                        return true;
                    }
                    // The range is asked again on every down, so a row slides by its current
                    // range.
                    mRange = 0;
                    if (mTarget != null && mCallback.canRemove(mTarget)) {
                        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTarget);
                        // A row with no holder, or one canRemove refuses, keeps range 0 and will
                        // not slide.
                        mRange = holder == null ? 0 : mCallback.getHorizontalRange(holder);
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mTarget == null || mRange <= 0) return false;
                    // Measured from the down point, so the slop test uses the whole movement. For
                    // example, with slop 8, a move of dx -12 and dy 5 starts a drag, while dx +12
                    // on a closed row (scrollX 0) does not.
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // Only a drag that moves the row is taken: a right swipe on a closed row
                    // stays with the parents (e.g. the home's tab pager).
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (dx < 0 || mTarget.getScrollX() > 0)) {
                        mDragging = true;
                        // The row's drag keeps the touch: a pager around the list no longer takes it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        // mLastX restarts here, so the first scroll step does not also count the
                        // distance moved before the drag was taken.
                        mLastX = e.getX();
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // A tap on the open row (its menu or its content) closes it, so the row that
                    // takes a deleted row's place shows closed.
                    if (mOpened != null && mOpened == mTarget) {
                        settle(mOpened, 0);
                        mOpened = null;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Also reached after a down that only closed the open row. mTarget is null then, so
            // the rest of that gesture is swallowed without moving anything.
            if (mTarget == null || !mDragging) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger 10 px left adds 10 to scrollX. The result is clamped to
                    // 0..mRange, so with range 200, a row at scrollX 195 moved a further 10 px
                    // left stays at 200.
                    int scroll = (int) (mTarget.getScrollX() + (mLastX - e.getX()));
                    mTarget.scrollTo(Math.max(0, Math.min(mRange, scroll)), 0);
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Half the range decides. With range 200, a release at 101 opens the row to
                    // 200 and a release at 100 closes it to 0; integer division makes the
                    // threshold 100 for a range of 201 too.
                    boolean open = mTarget.getScrollX() > mRange / 2;
                    settle(mTarget, open ? mRange : 0);
                    // The released row becomes the only open row, or none; a different open row
                    // was already closed on this gesture's down.
                    mOpened = open ? mTarget : null;
                    mDragging = false;
                    break;
                default:
                    break;
            }
        }

        private void settle(View view, int to) {
            // Starts from the current scroll, so a settle continues from wherever the row is.
            ValueAnimator animator = ValueAnimator.ofInt(view.getScrollX(), to).setDuration(SETTLE_DURATION);
            animator.addUpdateListener(a -> view.scrollTo((Integer) a.getAnimatedValue(), 0));
            animator.start();
        }

        /**
         * Left empty, so the helper keeps intercepting even when a child asks its parents not to.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
