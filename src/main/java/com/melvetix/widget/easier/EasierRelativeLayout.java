/*
 * Sizes a RelativeLayout by routing its measure specs through a layout delegate obtained from XML
 * attributes and default styles. Every constructor that takes an AttributeSet builds the delegate.
 * onMeasure hands the adjusted specs to RelativeLayout, whose rule-based child placement then
 * works inside them. The square, aspect-ratio and ratio setters pass through to the delegate. A
 * layout built from only a Context never obtains one, so it measures as a plain RelativeLayout and
 * the setters do nothing.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierRelativeLayout extends RelativeLayout implements EasierMeasureDelegate {
    /**
     * Null when the view came from the Context-only constructor.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierRelativeLayout(Context context) {
        super(context);
    }

    public EasierRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    /**
     * Marked for API level 21 and up, so lint flags direct calls from code that may run on older
     * devices. The style resource is forwarded to the delegate along with the attributes.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EasierRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The delegate is updated before its specs are read. RelativeLayout then resolves child rules
     * and its own size from those specs instead of the parent's raw ones.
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
     * The setters below store settings in the delegate and are silently skipped without one.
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
