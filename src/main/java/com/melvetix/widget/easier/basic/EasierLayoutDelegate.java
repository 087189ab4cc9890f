/*
 * A view creates one delegate in its constructor through obtain. In each measure pass it calls
 * update with the offered specs, then measures with the two getters' results. The getters are only
 * meaningful after update has run; before that they return 0. Each setter stores the new rule and
 * asks the view for a new layout, so the next update applies it.
 */
package com.melvetix.widget.easier.basic;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.melvetix.R;

/**
 * Reshapes a view's measure specs to a ratio: from {@link #update(int, int)} it works out exact specs where one side
 * (the datum) keeps its offered size and the other follows the ratio; with no ratio set the specs pass unchanged.
 * The ratio comes from the attributes (easier_square, easier_aspectRatio, easier_datumMode, easier_ratioWidth,
 * easier_ratioHeight) or the setters.
 */
public class EasierLayoutDelegate implements EasierMeasureDelegate {

	/**
	 * Held only so the setters can ask this view for a new layout.
	 */
	private final View mView;
	private EasierDatumMode mDatumMode = EasierDatumMode.DATUM_AUTO;
	/**
	 * A ratio is in force only while both mRatioW and mRatioH are above 0; any other pair means
	 * specs pass through untouched.
	 */
	private float mRatioW;
	private float mRatioH;
	/**
	 * Results of the last update, read back through the getters.
	 */
	private int mWidthMeasureSpec;
	private int mHeightMeasureSpec;

	private EasierLayoutDelegate(View view) {
		mView = view;
	}

	public static EasierLayoutDelegate obtain(View view, AttributeSet attrs) {
		return obtain(view, attrs, 0, 0);
	}

	public static EasierLayoutDelegate obtain(View view, AttributeSet attrs, int defStyleAttr) {
		return obtain(view, attrs, defStyleAttr, 0);
	}

	public static EasierLayoutDelegate obtain(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		EasierLayoutDelegate delegate = new EasierLayoutDelegate(view);
		if (attrs != null) {
			TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.EasierLayout, defStyleAttr, defStyleRes);
			EasierDatumMode mode = EasierDatumMode.valueOf(array.getInt(R.styleable.EasierLayout_easier_datumMode, 0));
			float ratioW = array.getFloat(R.styleable.EasierLayout_easier_ratioWidth, 0f);
			float ratioH = array.getFloat(R.styleable.EasierLayout_easier_ratioHeight, 0f);
			float aspectRatio = array.getFloat(R.styleable.EasierLayout_easier_aspectRatio, 0f);
			boolean square = array.getBoolean(R.styleable.EasierLayout_easier_square, false);
			// The values are copied to locals first, so the array can be recycled before the
			// setters run.
			array.recycle();
			// The width/height pair wins over aspectRatio, which wins over square. For example,
			// ratioWidth 4, ratioHeight 3 and aspectRatio 2 give 4:3. The datum mode attribute is
			// used only with the pair; the other two always use the automatic datum.
			if (ratioW > 0 && ratioH > 0) delegate.setRatio(mode, ratioW, ratioH);
			else if (aspectRatio > 0) delegate.setAspectRatio(aspectRatio);
			else if (square) delegate.setSquare(true);
		}
		return delegate;
	}

	/** Works out the specs for the offered ones; read them with the getters. */
	public void update(int widthMeasureSpec, int heightMeasureSpec) {
		mWidthMeasureSpec = widthMeasureSpec;
		mHeightMeasureSpec = heightMeasureSpec;
		// With no ratio, the getters return exactly the specs offered.
		if (mRatioW <= 0 || mRatioH <= 0) return;
		// getSize ignores the spec's mode, so an UNSPECIFIED side usually reads as 0 here.
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		boolean widthDatum;
		switch (mDatumMode) {
			case DATUM_WIDTH:
				widthDatum = true;
				break;
			case DATUM_HEIGHT:
				widthDatum = false;
				break;
			default:
				// both sides offered: the width; one side offered: that one
				widthDatum = width > 0 || height <= 0;
				break;
		}
		// Width datum, width 300, ratio 4:3: the height becomes round(300 × 3 / 4) = 225.
		if (widthDatum) {
			height = Math.round(width * mRatioH / mRatioW);
		} else {
			// Height datum, height 200, ratio 16:9: the width becomes round(200 × 16 / 9) =
			// round(355.6) = 356.
			width = Math.round(height * mRatioW / mRatioH);
		}
		// Both sides become EXACTLY, so the view cannot choose another size. If both offered sizes
		// are 0, the result is 0 × 0.
		mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
		mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
	}

	public int getWidthMeasureSpec() {
		return mWidthMeasureSpec;
	}

	public int getHeightMeasureSpec() {
		return mHeightMeasureSpec;
	}

	@Override
	public void setSquare(boolean square) {
		// False stores 0:0, which turns every ratio off, not just the square one, and resets the
		// datum to automatic.
		if (square) setRatio(EasierDatumMode.DATUM_AUTO, 1f, 1f);
		else setRatio(EasierDatumMode.DATUM_AUTO, 0f, 0f);
	}

	@Override
	public void setAspectRatio(float aspectRatio) {
		// Stored as aspectRatio:1, so 1.5 becomes 1.5:1. A value of 0 or below stores 0 as the
		// height part, which turns the ratio off.
		setRatio(EasierDatumMode.DATUM_AUTO, aspectRatio, aspectRatio > 0 ? 1f : 0f);
	}

	@Override
	public void setRatio(EasierDatumMode datumMode, float ratioW, float ratioH) {
		// A null mode falls back to the automatic datum rather than being stored.
		mDatumMode = datumMode == null ? EasierDatumMode.DATUM_AUTO : datumMode;
		mRatioW = ratioW;
		mRatioH = ratioH;
		// Without this, the new ratio would wait for some unrelated layout pass.
		mView.requestLayout();
	}
}
