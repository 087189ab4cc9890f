/*
 * Reshapes a RadioGroup's measured size through a layout delegate built from its XML attributes.
 * Only two constructors exist, and only the attribute-taking one creates the delegate. onMeasure
 * lets the delegate rewrite the parent's specs before RadioGroup measures its buttons. The three
 * setters forward to the delegate and are no-ops when it is missing.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

/**
 * Lint warnings for unused members and visibility that could be narrowed are suppressed for the
 * whole class.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EasierRadioGroup extends RadioGroup implements EasierMeasureDelegate {
    // Stays null after the Context-only constructor.
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierRadioGroup(Context context) {
        super(context);
    }

    public EasierRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    // The delegate's specs, read after update, replace the parent's, so child radio buttons are
    // laid out inside the adjusted bounds.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null != mEasierLayoutDelegate) {
            mEasierLayoutDelegate.update(widthMeasureSpec, heightMeasureSpec);
            widthMeasureSpec = mEasierLayoutDelegate.getWidthMeasureSpec();
            heightMeasureSpec = mEasierLayoutDelegate.getHeightMeasureSpec();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // This and the following setters only forward; nothing happens without a delegate.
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
