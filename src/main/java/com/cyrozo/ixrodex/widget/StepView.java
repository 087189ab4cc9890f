/*
 * Draws a row of step circles joined by lines. Steps before the current index are filled and the
 * rest are outlined. The current index and step count come from XML attributes, and the row spans
 * the view's width.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class StepView extends View {

    /**
     * Steps with an index below this value are drawn filled.
     */
    private int mStepIndex = 0;
    /**
     * Number of circles drawn; defaults to 5.
     */
    private int mLength = 5;
    private Paint mPaint;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context, attrs);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        // The typed array must be recycled once both values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.stepView);

        // index 0: current step, index 1: number of steps
        mStepIndex = typedArray.getInt(0, 0);
        mLength = typedArray.getInt(1, 5);

        typedArray.recycle();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(Color.parseColor("#2A5CAE"));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);

        float w, h;

        w = getWidth();
        h = getHeight();

        // The radius is a thirtieth of the width. The width left after all circles is split into
        // equal gaps. With w=300 and 5 steps, r=10, the circles take 100, the gaps are 50 each,
        // and the centres sit at 10, 80, 150, 220 and 290.
        float r = w / 30f;
        float left = w - 2 * r * mLength;
        float merg = left / (mLength - 1);



        // Saves the canvas so the line pass starts again from the left edge after the circles
        // shift it.
        canvas.save();

        for (int i = 0; i < mLength; i++) {

            if (i >= mStepIndex) {
                mPaint.setStyle(Paint.Style.STROKE);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
            }

            // Each circle is drawn at x=r and the canvas is then moved one step right.
            canvas.drawCircle(r, h/2, r, mPaint);

            canvas.translate(r + r + merg, 0);

        }

        canvas.restore();

        // Draws one line fewer than there are circles, each from a circle's right edge to the next
        // circle's left edge.
        for (int i = 0; i < mLength - 1; i++) {
            mPaint.setStrokeWidth(dpToPx(2));
            canvas.drawLine(2 * r, h / 2, 2 * r + merg, h / 2, mPaint);

            canvas.translate(r + r + merg, 0);



        }

    }

    /**
     * Same xdpi-over-160 scaling as elsewhere, but unrounded, since it is used as a stroke width.
     */
    public float dpToPx(int valueInDp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return (valueInDp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
