/*
 * Lets a TableLayout's measuring be steered by an EasierLayoutDelegate built from its XML
 * attributes. Before each measure pass the delegate gets the parent's specs and hands back the
 * specs the table actually measures with, and the square and ratio setters only forward to it.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierTableLayout extends TableLayout implements EasierMeasureDelegate {
	
	private EasierLayoutDelegate mEasierLayoutDelegate;
	
	public EasierTableLayout(Context context) {
		super(context);
	}
	
	/**
	 * Only this constructor builds a delegate, so a table made in code keeps it null, measures
	 * with the parent's specs, and ignores the three setters.
	 */
	public EasierTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
	}
	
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
