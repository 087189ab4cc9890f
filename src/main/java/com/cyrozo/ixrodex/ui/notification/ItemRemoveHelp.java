/*
 * Swipe-to-delete behaviour for the notification list. Only a left swipe is allowed, and while
 * swiping the row's content is scrolled by hand up to the width of its second child instead of
 * being slid off screen. A completed swipe asks the shared NotificationAdapter instance to remove
 * that position, and clearView resets the scroll afterwards.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemRemoveHelp extends ItemTouchHelper.Callback {

    /**
     * When false, getMovementFlags returns 0, so no row can be swiped or dragged.
     */
    boolean canSwipe = true;
    NotificationApi notificationApi = new NotificationApi();

    public void setCanSwipe(boolean b) {
        canSwipe = b;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions at all; swipe is allowed only to the left.
        int flags = makeMovementFlags(0, ItemTouchHelper.LEFT);
        return canSwipe ? flags : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {//方向   左4 右8
        // Relies on getInstance returning the adapter most recently constructed; the position is
        // read from the holder at the moment of the swipe.
        NotificationAdapter adapter = NotificationAdapter.getInstance();
        int position = viewHolder.getAdapterPosition();
        adapter.remove(position);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // ItemTouchHelper does not track the manual scrollTo done in onChildDraw, so the scroll
        // offset is reset here; otherwise a recycled row would stay shifted.
        viewHolder.itemView.setScrollX(0);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // For swipes, the default translation is replaced by scrolling the item's content. dX is
        // negative for a left swipe, so -dX gives a positive scroll. With a 200 px limit, a dX of
        // -150 scrolls to 150, while at -250 no new scroll is applied and the row stays where it
        // last was.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            int sildeLimit = getSlideLimitation(viewHolder);
            if (Math.abs(dX) <= sildeLimit) {
                viewHolder.itemView.scrollTo(-(int) dX, 0);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Uses the layout width of the row's child at index 1. Without such a child the limit is
     * Integer.MAX_VALUE, so any distance is followed. A MATCH_PARENT or WRAP_CONTENT width is a
     * negative constant, and then no distance fits.
     */
    public int getSlideLimitation(RecyclerView.ViewHolder viewHolder) {
        ViewGroup viewGroup = (ViewGroup) viewHolder.itemView;
        View child = viewGroup.getChildAt(1);
        if (null != child) {
            return child.getLayoutParams().width;
        } else {
            return Integer.MAX_VALUE;
        }
    }
}
