// Stands in for the PhotoView that XPopup bundles (com.lxj.xpopup.photoview, not served): the served PhotoView
// (uk.co.senab.photoview 1.2.4, pinch-zoom, double-tap, pan) under XPopup's package name.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
