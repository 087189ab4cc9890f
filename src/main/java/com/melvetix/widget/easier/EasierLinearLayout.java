/*
 * Shapes a LinearLayout's measured size with a layout delegate read from the view's XML attributes
 * and style. The three attribute-taking constructors obtain it. onMeasure lets it rewrite the
 * incoming specs before LinearLayout measures its children and itself. The ratio setters forward
 * to it. A LinearLayout created from only a Context never gets a delegate, so it behaves like the
 * base class and the setters are no-ops.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierLinearLayout extends LinearLayout implements EasierMeasureDelegate {
    /**
     * Null for the Context-only constructor; guarded at every use.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierLinearLayout(Context context) {
        super(context);
    }

    public EasierLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    /**
     * Passes both the default style attribute and the default style resource through, so the
     * delegate can resolve the same styled values as LinearLayout.
     */
    public EasierLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * update receives this pass's specs before they are read back. Children are then measured
     * inside the delegate's specs rather than the parent's originals, so their weights and wrap
     * sizes follow the adjusted box.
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
     * This and the next two setters only store settings in the delegate and return quietly when it
     * is absent.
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
