/*
 * Adjusts an AppCompat image view's measured size through a layout delegate that every constructor
 * obtains. The Context-only constructor passes null attributes, so code-built instances get a
 * delegate too. onMeasure routes the parent's specs through that delegate before
 * AppCompatImageView measures. The square, aspect-ratio and ratio setters hand their values to it.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierImageView extends AppCompatImageView implements EasierMeasureDelegate {
    /**
     * Final and assigned in all three constructors; the null checks below only matter if obtain
     * itself returns null.
     */
    private final EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierImageView(Context context) {
        super(context);
        // Null attributes mean the delegate starts from no XML settings, so any shaping must come
        // from the setters below.
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, null);
    }

    public EasierImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    /**
     * The order of update then the two getters matters: the getters report specs derived from the
     * values just passed in, and those replace the parent's specs for the image view's own
     * measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null != mEasierLayoutDelegate) {
            mEasierLayoutDelegate.update(widthMeasureSpec, heightMeasureSpec);
            widthMeasureSpec = mEasierLayoutDelegate.getWidthMeasureSpec();
            heightMeasureSpec = mEasierLayoutDelegate.getHeightMeasureSpec();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setSquare(boolean square) {
        if (null != mEasierLayoutDelegate)
            mEasierLayoutDelegate.setSquare(square);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        if (null != mEasierLayoutDelegate)
            mEasierLayoutDelegate.setAspectRatio(aspectRatio);
    }

    /**
     * Forwards the mode and both ratios as given; no validation of the values happens here.
     */
    @Override
    public void setRatio(EasierDatumMode mode, float widthRatio, float heightRatio) {
        if (null != mEasierLayoutDelegate)
            mEasierLayoutDelegate.setRatio(mode, widthRatio, heightRatio);
    }
}
