/*
 * Gives a plain View a measured size that an EasierLayoutDelegate can reshape, the delegate being
 * built from the XML attributes and whichever style arguments the constructor received. Each
 * measure pass feeds the parent's specs to the delegate, then measures with the specs it returns,
 * and the square and ratio setters forward to the delegate.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierView extends View implements EasierMeasureDelegate {
	
	private EasierLayoutDelegate mEasierLayoutDelegate;
	
	/**
	 * No delegate is made here, so a view built this way measures with the parent's specs and the
	 * setters are no-ops.
	 */
	public EasierView(Context context) {
		super(context);
	}
	
	public EasierView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
	}
	
	public EasierView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
	}
	
	public EasierView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * View's default measuring turns the resulting specs into the size: an EXACTLY or AT_MOST spec
	 * gives its size, UNSPECIFIED gives the suggested minimum.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mEasierLayoutDelegate != null) {
			mEasierLayoutDelegate.update(widthMeasureSpec, heightMeasureSpec);
			widthMeasureSpec = mEasierLayoutDelegate.getWidthMeasureSpec();
			heightMeasureSpec = mEasierLayoutDelegate.getHeightMeasureSpec();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public void setSquare(boolean square) {
		if (mEasierLayoutDelegate != null) mEasierLayoutDelegate.setSquare(square);
	}
	
	@Override
	public void setAspectRatio(float aspectRatio) {
		if (mEasierLayoutDelegate != null) mEasierLayoutDelegate.setAspectRatio(aspectRatio);
	}
	
	@Override
	public void setRatio(EasierDatumMode datumMode, float ratioW, float ratioH) {
		if (mEasierLayoutDelegate != null) mEasierLayoutDelegate.setRatio(datumMode, ratioW, ratioH);
	}
}
