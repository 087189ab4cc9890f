/*
 * Sizes a GridView through a shared layout delegate. Each constructor that receives XML attributes
 * obtains the delegate from them. onMeasure passes the parent's measure specs to the delegate and
 * gives the specs it returns to GridView's own measuring. The three ratio setters forward their
 * arguments to the same delegate. When the view is built from a Context alone no delegate is
 * created, so it measures as a plain GridView and the setters have no effect.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierGridView extends GridView implements EasierMeasureDelegate {
    /**
     * Stays null after the Context-only constructor; every method below checks for null before
     * using it.
     */
    private EasierLayoutDelegate mEasierLayoutDelegate;

    public EasierGridView(Context context) {
        super(context);
    }

    public EasierGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The delegate is obtained after super returns, so GridView has already applied its own
        // attributes when the delegate reads the same set.
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
    }

    public EasierGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    public EasierGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The delegate must see this pass's specs through update before its width and height specs are
     * read. GridView then lays out its columns against those possibly replaced specs rather than
     * the parent's originals.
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
     * Ratio settings are stored in the delegate and act on later measure passes; with no delegate
     * the call is silently dropped.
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
