/*
 * Names the dimension a ratio is measured from, each with an int code.
 */
package com.melvetix.widget.easier.basic;

public enum EasierDatumMode {
	
	/**
	 * 若指定2个维值大于0，则将宽值用于测量；若其中一个指定值大于0，则将非0值作为基准值用于测量；
	 */
	DATUM_AUTO(0),
	/**
	 * 将宽值作为基准值用于测量
	 */
	DATUM_WIDTH(1),
	/**
	 * 将高值作为基准值用于测量
	 */
	DATUM_HEIGHT(2);
	
	
	final int mode;
	
	EasierDatumMode(int mode) { this.mode = mode; }
	
	/**
	 * Codes 1 and 2 give width and height; any other int, 0 or 7 alike, gives DATUM_AUTO.
	 */
	public static EasierDatumMode valueOf(int datumMode) {
		if (datumMode == DATUM_WIDTH.mode) return DATUM_WIDTH;
		if (datumMode == DATUM_HEIGHT.mode) return DATUM_HEIGHT;
		return DATUM_AUTO;
	}
}
