// Stands in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core), which no registry serves here: the frame drawn
// over the scanner that shows where to hold the code, with its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "Align the QR code within the frame to scan";
    private boolean showRect;

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        setVisibility(showRect ? VISIBLE : INVISIBLE);
        invalidate();
    }

    /** The square in the middle, two thirds of the shorter side. */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRect || getWidth() == 0) return;
        Rect frame = getFramingRect();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(frame, paint);
        if (tipText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(frame.width() / 16f + 1);
            float width = paint.measureText(tipText);
            canvas.drawText(tipText, (getWidth() - width) / 2, frame.bottom + paint.getTextSize() * 2, paint);
        }
    }
}
