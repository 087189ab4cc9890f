/*
 * Two ItemTouchUIUtil implementations for RecyclerView draw a dragged or swiped item by
 * translating its view by the current offsets, and reset that translation when the gesture ends.
 * Api21Impl also lifts the active item above its siblings. Its first active draw stores the
 * original elevation in a view tag. clearView restores the elevation from that tag and removes the
 * tag, so the next gesture captures a fresh value.
 */
package com.cyrozo.ixrodex.widget.itemtouch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.R;

class ItemTouchUIUtilImpl {

    static class BaseImpl implements ItemTouchUIUtil {

        BaseImpl() {
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        // Do nothing
        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {
        }

        @Override
        public void clearView(View view) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }

        // Do nothing
        @Override
        public void onSelected(View view) {
        }
    }

    static class Api21Impl extends BaseImpl {

        Api21Impl() {
            super();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                // The tag also marks the view as already raised, so elevation is computed once per
                // gesture rather than on every frame.
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // One above the highest sibling: siblings at 2 and 4 give the item 5.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Skips the item itself, so its own raised elevation can't feed back into the result;
         * returns 0 when there are no siblings.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // Restores only a stored Float; the tag is cleared either way.
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            // The base call sets the translation back to zero.
            super.clearView(view);
        }
    }
}
