/*
 * Runs an AppCompatTextView's measuring through an EasierLayoutDelegate built from its XML
 * attributes and, where given, its default style attribute. On each measure pass the delegate is
 * updated with the parent's specs first, and the specs it then returns replace them for the text
 * view's own measuring. The square and ratio setters forward to that same delegate.
 */
package com.melvetix.widget.easier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvetix.widget.easier.basic.EasierDatumMode;
import com.melvetix.widget.easier.basic.EasierLayoutDelegate;
import com.melvetix.widget.easier.basic.EasierMeasureDelegate;

public class EasierTextView extends androidx.appcompat.widget.AppCompatTextView implements EasierMeasureDelegate {
	
	private EasierLayoutDelegate mEasierLayoutDelegate;
	
	/**
	 * Made from code with only a Context, the view gets no delegate, so it measures normally and
	 * the three setters do nothing.
	 */
	public EasierTextView(Context context) {
		super(context);
	}
	
	public EasierTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs);
	}
	
	public EasierTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mEasierLayoutDelegate = EasierLayoutDelegate.obtain(this, attrs, defStyleAttr);
	}
	
	/**
	 * The parent's specs are given to the delegate before its specs are read back, and only the
	 * read-back values reach the text view.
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
