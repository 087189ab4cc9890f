/*
 * View holders that implement it are slid open by ItemTouchHelperExtension.
 */
package com.ixrodex.legacy.widget.itemtouch;

/**
 * A row that a swipe opens to show its action buttons, as wide as getActionWidth().
 */
public interface Extension {

    float getActionWidth();
}
