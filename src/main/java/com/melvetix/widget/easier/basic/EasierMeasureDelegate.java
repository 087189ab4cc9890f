package com.melvetix.widget.easier.basic;

/**
 * Sizing rules of the Easier views: square, width/height aspect ratio, or a ratio measured from a datum side.
 */
public interface EasierMeasureDelegate {
	/** Height equal to width (or to the datum side). */
	void setSquare(boolean square);

	/** Width divided by height; 0 turns it off. */
	void setAspectRatio(float aspectRatio);

	/** Width : height = ratioW : ratioH, measured from the side [datumMode] picks. */
	void setRatio(EasierDatumMode datumMode, float ratioW, float ratioH);
}
