// Stands in for MPAndroidChart's PieChart (v3.0, not served): draws the PieData on a Canvas: one slice per entry in
// the data set's colours from the rotation angle on, an optional hole with its translucent ring and centre text,
// each slice's value (as a percentage of the total when setUsePercentValues) through the data's formatter with its
// entry label, the legend row and the description. animateY opens the slices with the easing curve. Touch gestures
// (rotation, highlight) are not done; both callers switch touch off.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private int entryLabelColor = 0xFFFFFFFF;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int centerTextColor = 0xFF000000;
    private boolean touchEnabled = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float phaseY = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Room around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Kept but never read, since nothing here spins the pie; the library uses this coefficient
        // to slow a flung rotation and clamps it below 1.
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // Kept but never read; in the library this flag lets the user turn the pie by dragging it.
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        // Kept but never read; in the library this flag makes a tap highlight the touched slice.
        highlightPerTapEnabled = enabled;
    }

    /** Opens the slices from nothing to their size over the duration. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + extraLeft * density, getPaddingTop() + extraTop * density,
                getWidth() - getPaddingRight() - extraRight * density, getHeight() - getPaddingBottom() - extraBottom * density);
        // The legend is a fixed 20 dp strip holding one row that never wraps, while the library
        // sizes and places its legend from its settings and can wrap it.
        float legendHeight = legend.isEnabled() ? 20 * density : 0f;
        content.bottom -= legendHeight;
        // With no data nothing at all is drawn here, whereas the library's chart prints its
        // no-data text.
        if (data == null || content.width() <= 0 || content.height() <= 0) return;

        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        float[] middles = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            middles[i] = angle + sweep / 2f;
            angle += sweep;
        }

        float holeRadius = radius * holeRadiusPercent / 100f;
        if (drawHole) {
            float ringRadius = radius * transparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, ringRadius, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, paint);
            if (drawCenterText && centerText.length() > 0) {
                paint.setColor(centerTextColor);
                paint.setTextSize(12 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                // The centre text is drawn as a single line with no wrapping; the library lays it
                // out over several lines inside the hole.
                canvas.drawText(centerText.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
            }
        }

        // values (and labels) halfway across each slice's ring
        float labelRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.65f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        float lineHeight = paint.getFontSpacing();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (total == 0f || entry.getValue() == 0f) continue;
            double rad = Math.toRadians(middles[i]);
            float x = cx + (float) (labelRadius * Math.cos(rad));
            float y = cy + (float) (labelRadius * Math.sin(rad));
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            String text = data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler);
            boolean hasLabel = drawEntryLabels && entry.getLabel() != null && entry.getLabel().length() > 0;
            paint.setColor(data.getValueTextColor());
            canvas.drawText(text, x, hasLabel ? y : y + lineHeight / 3f, paint);
            if (hasLabel) {
                paint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), x, y + lineHeight, paint);
            }
        }

        paint.setTextSize(11 * density);
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float y = getHeight() - getPaddingBottom() - 6 * density;
            float box = 8 * density;
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, paint);
                x += box + 4 * density;
                String label = set.getEntryForIndex(i).getLabel();
                if (label != null && label.length() > 0) {
                    paint.setColor(legend.getTextColor());
                    canvas.drawText(label, x, y, paint);
                    x += paint.measureText(label) + 8 * density;
                }
            }
        }
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 5 * density,
                    getHeight() - getPaddingBottom() - 5 * density, paint);
        }
    }
}
