/*
 * Lets a RadioButton's measured size follow a layout delegate read from its XML attributes.
 * Constructors with an AttributeSet create the delegate. onMeasure runs the parent's specs through
 * it before RadioButton measures its button drawable and text. The square, aspect-ratio and ratio
 * setters are thin forwards to the delegate. A RadioButton made from only a Context skips the
 * delegate entirely, measures like the base class and ignores those setters.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierRadioButton extends RadioButton implements EasierMeasureDelegate {
    /**
     * Null when no AttributeSet was supplied at construction.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierRadioButton(Context context) {
        super(context);
    }

    public EasierRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    public EasierRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Forwards both default-style arguments so the delegate resolves attributes with the same
        // style chain as RadioButton.
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The specs handed to RadioButton are the delegate's, taken after update has seen the parent's
     * values for this pass; text and button drawable are measured within them.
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
     * Returns without effect when the delegate is absent; otherwise the setting is kept for later
     * measure passes.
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
