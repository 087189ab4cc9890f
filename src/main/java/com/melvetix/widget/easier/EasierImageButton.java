/*
 * Lets an AppCompat image button take its measured size from a layout delegate built from its XML
 * attributes. Constructors that receive an AttributeSet create the delegate. onMeasure feeds the
 * parent's specs through it before AppCompatImageButton measures. The square, aspect-ratio and
 * ratio setters forward to it. Created from a Context only, the button has no delegate, measures
 * normally and ignores those setters.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierImageButton extends AppCompatImageButton implements EasierMeasureDelegate {
    /**
     * Null when only a Context was supplied, which is why each use is guarded.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierImageButton(Context context) {
        super(context);
    }

    public EasierImageButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    /**
     * Calls update first so the delegate's width and height specs reflect the current pass, then
     * measures the button with them instead of the parent's raw specs.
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
     * Each setter below forwards unchanged and does nothing when no delegate was obtained.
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
