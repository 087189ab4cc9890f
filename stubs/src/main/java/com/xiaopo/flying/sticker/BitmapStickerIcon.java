// Stands in for the sticker view library's BitmapStickerIcon (com.xiaopo.flying:sticker, not served): a handle drawn
// at one corner of the selected sticker, with the event its touch runs.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon extends DrawableSticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.position = gravity;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Draws the handle centred on the point. */
    void drawAt(Canvas canvas, float cx, float cy) {
        x = cx;
        y = cy;
        getMatrix().reset();
        getMatrix().postTranslate(cx - getWidth() / 2f, cy - getHeight() / 2f);
        draw(canvas);
    }

    boolean isTouched(float tx, float ty) {
        float radius = Math.max(getWidth(), getHeight());
        float dx = tx - x;
        float dy = ty - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
