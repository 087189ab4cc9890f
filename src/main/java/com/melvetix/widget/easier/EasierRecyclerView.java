/*
 * Applies a layout delegate to a RecyclerView's measuring. The constructors receiving an
 * AttributeSet create it from those attributes and the default style. onMeasure passes the
 * parent's specs through the delegate before RecyclerView, and in turn its layout manager,
 * measures. The ratio setters forward to the same delegate. A RecyclerView built with only a
 * Context has no delegate, measures normally and ignores the setters.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierRecyclerView extends RecyclerView implements EasierMeasureDelegate {
    /**
     * Null for the Context-only constructor; all uses are null-checked.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EasierRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    /**
     * RecyclerView's third constructor parameter is the default style attribute, passed on
     * unchanged to the delegate.
     */
    public EasierRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyle);
    }

    /**
     * update takes the incoming specs first, then the adjusted specs are read back and given to
     * RecyclerView, so its layout manager measures against the delegate's bounds.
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
     * Stores ratio settings in the delegate for coming measure passes; dropped when there is no
     * delegate.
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
