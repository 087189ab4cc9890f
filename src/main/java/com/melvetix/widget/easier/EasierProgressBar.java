/*
 * Sizes a ProgressBar through a layout delegate obtained from the bar's XML attributes and default
 * styles. Each constructor taking an AttributeSet builds the delegate. onMeasure passes the
 * parent's specs to the delegate and measures the bar with the specs it hands back. The square,
 * aspect-ratio and ratio setters forward unchanged. A bar built from a Context only has no
 * delegate, so it sizes as a plain ProgressBar and the setters have no effect.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierProgressBar extends ProgressBar implements EasierMeasureDelegate {
    /**
     * Null if the Context-only constructor ran; each method checks before use.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierProgressBar(Context context) {
        super(context);
    }

    public EasierProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    public EasierProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Style attribute and style resource are both forwarded so the delegate reads values
        // resolved the same way ProgressBar resolves them.
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * update must come before the getters so they describe this pass's constraints. ProgressBar
     * then sizes its drawable area within those specs instead of the parent's.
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

    /**
     * The setters here and below change only the delegate's settings and are skipped when there is
     * none.
     */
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

    @Override
    public void setRatio(EasierDatumMode mode, float widthRatio, float heightRatio) {
        if (null != mEasierLayoutDelegate)
            mEasierLayoutDelegate.setRatio(mode, widthRatio, heightRatio);
    }
}
