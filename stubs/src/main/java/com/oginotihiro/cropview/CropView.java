// Stands in for CropView (com.oginotihiro:cropview, not served): shows the image of a Uri (EXIF rotation applied)
// under a crop window of the requested aspect, centred in the view with the outside dimmed; the image can be moved
// and pinch-zoomed but always covers the window. getOutput cuts the window's part out of the image, at most the
// requested output size when one is given.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends View {
    private static final int MAX_DECODE_SIZE = 2048;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF window = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    public CropRequest of(Uri source) {
        return new CropRequest(this, source);
    }

    /** What the caller asks for: aspect, output size, then initialize loads the image. */
    public static class CropRequest {
        private final CropView view;
        private final Uri source;
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;

        CropRequest(CropView view, Uri source) {
            this.view = view;
            this.source = source;
        }

        public CropRequest withAspect(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public CropRequest asSquare() {
            return withAspect(1, 1);
        }

        /** Largest size of the output; 0 keeps the cut's own size. */
        public CropRequest withOutputSize(int width, int height) {
            outputX = width;
            outputY = height;
            return this;
        }

        public void initialize(Context context) {
            view.aspectX = aspectX;
            view.aspectY = aspectY;
            view.outputX = outputX;
            view.outputY = outputY;
            view.setImage(load(context, source));
        }
    }

    private static Bitmap load(Context context, Uri source) {
        if (source == null) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int rotation = 0;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                if (in != null) rotation = new ExifInterface(in).getRotationDegrees();
            } catch (IOException ignored) {
                // no EXIF: as decoded
            }
            if (decoded == null || rotation == 0) return decoded;
            Matrix rotate = new Matrix();
            rotate.postRotate(rotation);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void setImage(Bitmap image) {
        bitmap = image;
        if (getWidth() > 0) resetImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImage();
    }

    /** Places the window in the view and scales the image to just cover it, centred. */
    private void resetImage() {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float availW = Math.max(1f, getWidth() - 2 * margin);
        float availH = Math.max(1f, getHeight() - 2 * margin);
        float w = availW;
        float h = availH;
        if (aspectX > 0 && aspectY > 0) {
            h = w * aspectY / aspectX;
            if (h > availH) {
                h = availH;
                w = h * aspectX / aspectY;
            }
        }
        window.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        matrix.reset();
        if (bitmap == null) return;
        float scale = Math.max(window.width() / bitmap.getWidth(), window.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(window.centerX() - bitmap.getWidth() * scale / 2f, window.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /** Scales up and moves the image back so that it covers the whole window. */
    private void keepCovered() {
        if (bitmap == null) return;
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        if (image.width() < window.width() || image.height() < window.height()) {
            float up = Math.max(window.width() / image.width(), window.height() / image.height());
            matrix.postScale(up, up, window.centerX(), window.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0;
        float dy = 0;
        if (image.left > window.left) dx = window.left - image.left;
        else if (image.right < window.right) dx = window.right - image.right;
        if (image.top > window.top) dy = window.top - image.top;
        else if (image.bottom < window.bottom) dy = window.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays leads on
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    /** The part of the image under the window, within the output size when one was asked for. */
    public Bitmap getOutput() {
        if (bitmap == null || window.isEmpty()) return null;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF cut = new RectF(window);
        inverse.mapRect(cut);
        int left = Math.max(0, Math.round(cut.left));
        int top = Math.max(0, Math.round(cut.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(cut.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cut.height()));
        if (width <= 0 || height <= 0) return null;
        Bitmap output = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (outputX > 0 && outputY > 0 && (width > outputX || height > outputY)) {
            float scale = Math.min((float) outputX / width, (float) outputY / height);
            output = Bitmap.createScaledBitmap(output, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return output;
    }
}
