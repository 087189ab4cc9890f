// Stands in for the sticker view library's StickerView (com.xiaopo.flying:sticker, not served): a FrameLayout that
// draws stickers over its children. A new sticker is centred at half the size that fits the view. Unless locked, a
// touch selects the sticker under it (drawn with a border and the icons at its corners), one finger moves it, two
// fingers scale and turn it, and a touched icon runs its event; constrained keeps each sticker's centre in the view.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM_WITH_TWO_FINGER = 2;
    private static final int ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /** A locked view shows no handles and takes no touches. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    public StickerView addSticker(final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return this;
        }
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float fit = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
            sticker.getMatrix().postScale(fit / 2f, fit / 2f, getWidth() / 2f, getHeight() / 2f);
        }
        handlingSticker = sticker;
        stickers.add(sticker);
        invalidate();
        return this;
    }

    public boolean removeCurrentSticker() {
        if (handlingSticker == null) return false;
        boolean removed = stickers.remove(handlingSticker);
        handlingSticker = null;
        invalidate();
        return removed;
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) return;
        handlingSticker.getMatrix().preScale(-1f, 1f, handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre, from where the touch went down to the event. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) return;
        float[] center = handlingSticker.getMappedCenter();
        float distance = distance(center[0], center[1], event.getX(), event.getY());
        float rotation = rotation(center[0], center[1], event.getX(), event.getY());
        handlingSticker.getMatrix().set(downMatrix);
        if (oldDistance > 0) {
            handlingSticker.getMatrix().postScale(distance / oldDistance, distance / oldDistance, center[0], center[1]);
        }
        handlingSticker.getMatrix().postRotate(rotation - oldRotation, center[0], center[1]);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (locked || handlingSticker == null) return;
        float[] c = handlingSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int corner = Math.max(0, Math.min(3, icon.getPosition()));
            icon.drawAt(canvas, c[corner * 2], c[corner * 2 + 1]);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findTouchedIcon(ev.getX(), ev.getY()) != null || findTouchedSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findTouchedIcon(downX, downY);
                if (currentIcon != null) {
                    mode = ICON;
                    float[] center = handlingSticker.getMappedCenter();
                    oldDistance = distance(center[0], center[1], downX, downY);
                    oldRotation = rotation(center[0], center[1], downX, downY);
                    downMatrix.set(handlingSticker.getMatrix());
                    if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionDown(this, event);
                } else {
                    handlingSticker = findTouchedSticker(downX, downY);
                    if (handlingSticker == null) {
                        mode = NONE;
                        invalidate();
                        return false;
                    }
                    mode = DRAG;
                    // The touched sticker always moves to the end of the list, so it is drawn last
                    // and found first; the library does this only when its bring-to-front option
                    // is on, and that option is off by default.
                    stickers.remove(handlingSticker);
                    stickers.add(handlingSticker);
                    downMatrix.set(handlingSticker.getMatrix());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Any second finger starts two-finger zoom here, while the library also requires
                // that finger to land inside the selected sticker and not on an icon.
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = ZOOM_WITH_TWO_FINGER;
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (mode == DRAG && handlingSticker != null) {
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) constrain(handlingSticker);
                } else if (mode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && event.getPointerCount() >= 2) {
                    // The pivot is the fingers' current midpoint, taken again on every move,
                    // whereas the library keeps the midpoint from when the second finger went
                    // down.
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float rotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    handlingSticker.getMatrix().set(downMatrix);
                    if (oldDistance > 0) handlingSticker.getMatrix().postScale(distance / oldDistance, distance / oldDistance, midX, midY);
                    handlingSticker.getMatrix().postRotate(rotation - oldRotation, midX, midY);
                    if (constrained) constrain(handlingSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM_WITH_TWO_FINGER) mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                }
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
        }
        return true;
    }

    private BitmapStickerIcon findTouchedIcon(float x, float y) {
        if (handlingSticker == null) return null;
        for (BitmapStickerIcon icon : icons) {
            if (icon.isTouched(x, y)) return icon;
        }
        return null;
    }

    private Sticker findTouchedSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    /** Moves the sticker back so that its centre lies in the view. */
    private void constrain(Sticker sticker) {
        float[] center = sticker.getMappedCenter();
        float dx = center[0] < 0 ? -center[0] : center[0] > getWidth() ? getWidth() - center[0] : 0;
        float dy = center[1] < 0 ? -center[1] : center[1] > getHeight() ? getHeight() - center[1] : 0;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
