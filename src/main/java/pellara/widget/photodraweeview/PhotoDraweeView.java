/*
 * Adds zoom and pan to a Fresco image by drawing it through a matrix. Touch events go to a pinch
 * detector and to a tap and scroll detector. Both change mMatrix and mScale, clamp the result with
 * keepInBounds and redraw, and onDraw applies the matrix around the normal drawing. mScale always
 * equals the matrix's scale, between 1 and MAX_SCALE, because every scale change goes through
 * zoomBy or reset.
 */
package pellara.widget.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view the user can zoom (pinch, or double tap to toggle) and pan while zoomed; {@link #update(int, int)}
 * tells it the loaded image's size and resets the zoom.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is the change since the last event, so successive calls
                // compound into the pinch's total.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, goes back to fit; when at fit, goes to 2x (3 / 1.5) centred on
                // the tap.
                if (mScale > 1f) reset();
                else zoomBy(MAX_SCALE / 1.5f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fit there is nothing to pan; returning false lets super.onTouchEvent handle
                // the event.
                if (mScale <= 1f) return false;
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                invalidate();
                return true;
            }
        });
    }

    /** A new image of [imageWidth] x [imageHeight] was loaded (the hierarchy fits it to the view): shows it whole. */
    public void update(int imageWidth, int imageHeight) {
        reset();
    }

    private void reset() {
        mScale = 1f;
        mMatrix.reset();
        invalidate();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // e.g. scale 2.5 and factor 1.5 give 3.75, clamped to 3, so the matrix is scaled by only 3
        // / 2.5 = 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        float applied = target / mScale;
        // Updated before keepInBounds, which reads it.
        mScale = target;
        mMatrix.postScale(applied, applied, focusX, focusY);
        keepInBounds();
        invalidate();
    }

    /** Keeps the zoomed view covering its own bounds. */
    private void keepInBounds() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // e.g. width 1000 at scale 2 holds the x translation between -1000 and 0, so the image's
        // edges never come inside the view's.
        float maxX = 0f, minX = getWidth() - getWidth() * mScale;
        float maxY = 0f, minY = getHeight() - getHeight() * mScale;
        float tx = Math.max(minX, Math.min(maxX, values[Matrix.MTRANS_X]));
        float ty = Math.max(minY, Math.min(maxY, values[Matrix.MTRANS_Y]));
        mMatrix.postTranslate(tx - values[Matrix.MTRANS_X], ty - values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        // The gesture detector comes first in the expression, so it sees every event even when the
        // pinch detector already handled it.
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The save and restore limit the matrix to this view's own drawing.
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
