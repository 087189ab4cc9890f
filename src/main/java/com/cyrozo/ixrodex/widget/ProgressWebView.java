/*
 * A vertical container holding a thin progress bar above a WebView, with the bar driven by the
 * page's load progress.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyrozo.ixrodex.R;

public class ProgressWebView extends LinearLayout {
    private ProgressBar mProgressBar;
    private WebView mWebView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        // init ProgressBar
        mProgressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // Full width and 8 pixels high, since LayoutParams sizes are in pixels.
        android.widget.LinearLayout.LayoutParams pbcParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 8);
        mProgressBar.setLayoutParams(pbcParams);
        Drawable drawable = context.getResources().getDrawable(R.drawable.web_progress_bar_states);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar);

        // init WebView
        mWebView = new WebView(context);
        // Placed after the bar, the WebView fills the space below it.
        android.widget.LinearLayout.LayoutParams wvcParams = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(wvcParams);
        addView(mWebView);

        // Hooks page progress into the bar through the inner client.
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Callers configure and load pages through this instance.
     */
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Non-static, so it can reach the enclosing view's progress bar.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView paramWebView, int newProgress) {
            // Shows the bar again if it was set to GONE; nothing in this class sets it to GONE.
            if (mProgressBar.getVisibility() == GONE)
                mProgressBar.setVisibility(VISIBLE);
            mProgressBar.setProgress(newProgress);
            super.onProgressChanged(paramWebView, newProgress);
        }

    }
}
