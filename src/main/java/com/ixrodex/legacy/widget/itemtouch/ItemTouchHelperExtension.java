/*
 * The callback turns swipes into a slide that never completes: its swipe threshold and escape
 * velocity are both Float.MAX_VALUE, so ItemTouchHelper never counts a swipe as done. During a
 * swipe, onChildDraw moves getSwipeView of an Extension holder itself instead of using the default
 * drawing. clearView resets that translation when the interaction ends.
 */
package com.ixrodex.legacy.widget.itemtouch;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper whose swipe does not remove the row: it slides the row's front view aside by at
 * most the row's action width (Extension), uncovering the actions, and lets it slide back when
 * released.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    public ItemTouchHelperExtension(@NonNull Callback callback) {
        super(callback);
    }

    /**
     * The callback: getMovementFlags says what a row allows; getSwipeView names the view that
     * slides (the whole row unless overridden).
     */
    public abstract static class Callback extends ItemTouchHelper.Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        @NonNull
        public View getSwipeView(@NonNull RecyclerView.ViewHolder viewHolder) {
            return viewHolder.itemView;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            // Drags never reorder rows.
            return false;
        }

        /** A swipe never completes: the row stays in the list. */
        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            return Float.MAX_VALUE;
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            // A fling cannot complete a swipe either.
            return Float.MAX_VALUE;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            // Drags, and rows that are not Extension holders, keep ItemTouchHelper's default
            // drawing.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder instanceof Extension) {
                float width = ((Extension) viewHolder).getActionWidth();
                // dX is clamped to [-width, 0]. With width 200, dX -350 gives -200 and dX 50 gives
                // 0, so the view only slides left and never past its actions.
                float x = Math.max(-width, Math.min(0f, dX));
                getSwipeView(viewHolder).setTranslationX(x);
                // Returning skips super, which would also move the whole item view by dX.
                return;
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Without this, the swipe view would keep its last offset after release.
            getSwipeView(viewHolder).setTranslationX(0f);
            super.clearView(recyclerView, viewHolder);
        }
    }
}
