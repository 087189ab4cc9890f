package com.melvetix.widget.easier;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Invisible placeholder view that takes up measured space but never draws anything.
 */
class EasierSpaceWrapper extends View {
	
	public EasierSpaceWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initialize();
	}
	
	public EasierSpaceWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}
	
	public EasierSpaceWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	public EasierSpaceWrapper(Context context) {
		super(context);
		initialize();
	}
	
	private void initialize() {
		// Only a view that would be VISIBLE is switched to INVISIBLE, so GONE set from XML keeps
		// collapsing the space.
		if (getVisibility() == View.VISIBLE) {
			setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Unlike View.getDefaultSize, AT_MOST here gives min(size, specSize) rather than specSize, so
	 * the view does not stretch to fill a wrap_content parent. Example: size 0 and AT_MOST 300
	 * gives 0.
	 */
	private static int getDefaultSize2(int size, int measureSpec) {
		int result = size;
		int specMode = View.MeasureSpec.getMode(measureSpec);
		int specSize = View.MeasureSpec.getSize(measureSpec);
		
		switch (specMode) {
			case MeasureSpec.UNSPECIFIED:
				/* Parent says we can be as big as we want. Just don't be larger
				 * than max size imposed on ourselves.
				 */
				result = size;
				break;

			case MeasureSpec.AT_MOST:
				// Parent says we can be as big as we want, up to specSize.
				// Don't be larger than specSize, and don't be larger than
				// the max size imposed on ourselves.
				result = Math.min(size, specSize);
				break;
				
			case MeasureSpec.EXACTLY:
				// No choice. Do what we are told.
				result = specSize;
				break;
		}
		return result;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize2(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize2(getSuggestedMinimumHeight(), heightMeasureSpec));
	}
	
	/**
	 * Left empty on purpose so the background and foreground are never drawn.
	 */
	@Override
	public void draw(Canvas canvas) {
	
	}
}
