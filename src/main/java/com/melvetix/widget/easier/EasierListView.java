/*
 * Lets a ListView's measured size be reshaped by a layout delegate obtained from its XML
 * attributes. The constructors given an AttributeSet create the delegate, and onMeasure swaps the
 * parent's specs for the delegate's before ListView measures. The three ratio setters pass
 * straight through to the delegate. Without attributes, as in the Context-only constructor, there
 * is no delegate: measuring is unchanged and the setters do nothing.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierListView extends ListView implements EasierMeasureDelegate {
    /**
     * Remains null when the view was made from a Context alone.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierListView(Context context) {
        super(context);
    }

    public EasierListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    /**
     * The four-argument form hands the style resource on as well, matching what ListView itself
     * received.
     */
    public EasierListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The delegate is updated with the current specs, and its resulting width and height specs are
     * what ListView measures its rows and itself against.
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
     * Stores the ratio in the delegate for later measuring; ignored when no delegate exists.
     */
    @Override
    public void setRatio(EasierDatumMode mode, float widthRatio, float heightRatio) {
        if (null != mEasierLayoutDelegate)
            mEasierLayoutDelegate.setRatio(mode, widthRatio, heightRatio);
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
}
