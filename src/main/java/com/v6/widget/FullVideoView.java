/*
 * Video view whose measured size is the screen size, which it reads from App once at construction,
 * ignoring the parent's measure specs.
 */
package com.v6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import pellara.widget.app.App;

/**
 * 用于大屏显示的视频播放控件
 *
 */
public class FullVideoView extends VideoView {

	private int mWidth = 0;
	private int mHeight = 0;
	public FullVideoView(Context context) {
		this(context, null);
	}
	

	public FullVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	
	public FullVideoView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	
	public FullVideoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		
		mWidth = App.getScreenWidth();
		mHeight = App.getScreenHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// If either screen size is not positive, the normal VideoView measuring is used.
		if(mWidth > 0 && mHeight > 0){
			setMeasuredDimension(mWidth, mHeight);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	
}
