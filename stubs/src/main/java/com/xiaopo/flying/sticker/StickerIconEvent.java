// Stands in for the sticker view library's StickerIconEvent (com.xiaopo.flying:sticker, not served): what touching
// one of the handles at a selected sticker's corners does.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
