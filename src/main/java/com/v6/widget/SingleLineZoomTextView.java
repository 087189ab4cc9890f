/*
 * Text view that, on each draw, shrinks its text size one pixel at a time until one line of text
 * fits the view's width. That width excludes padding and compound drawables. The search starts
 * from the current text size, so the size only shrinks and never grows back when more room
 * appears.
 */
package com.v6.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import pellara.widget.CTextView;

public class SingleLineZoomTextView extends CTextView {
	
	private Paint mPaint;
	private float mTextSize;

	public SingleLineZoomTextView(Context context) {
		super(context);
	}

	public SingleLineZoomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleLineZoomTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shrink the text size until the text fits the specified width
	 * 
	 * @param text
	 * @param textWidth
	 */
	private void refitText(String text, int textWidth) {
		if (textWidth > 0) {
			mTextSize = getTextSize();
			mPaint = new Paint();
			mPaint.set(this.getPaint());
			// 减去复合图片占用的宽度
			Drawable drawables[] = getCompoundDrawables();
			int padding = 0;
			for(int i = 0;i<drawables.length;i++){
				Drawable d = drawables[i];
				if(d!=null){
					padding+=d.getBounds().width();
				}
			}
			// Example: width 200, paddings 10 and 10, one drawable 24 wide and a drawable padding
			// of 6 leave 150 for the text.
			textWidth = textWidth - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - padding;

			float textLength = getTextLength(mTextSize, text);
			// The loop also stops at size zero, so an available width of zero or less drives the
			// size down to zero.
			while (textLength > textWidth && mTextSize > 0) {
				mTextSize--;
				mPaint.setTextSize(mTextSize);
				textLength = getTextLength(mTextSize, text);
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
		}
	}

	/**
	 * get the text width with specified text size and text
	 * 
	 * @return the width of text
	 */
	private float getTextLength(float textSize, String text) {
		// Uses the copied paint, so trial sizes do not touch the view's own paint until
		// setTextSize runs.
		mPaint.setTextSize(textSize);
		return mPaint.measureText(text);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		refitText(getText().toString(), getWidth());
	}
	
}
