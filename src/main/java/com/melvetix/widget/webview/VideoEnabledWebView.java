/*
 * Every constructor calls setUp after the WebView is built, so the same settings hold however the
 * view is created, from code or from XML.
 */
package com.melvetix.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A WebView set up to play HTML5 video: JavaScript, DOM storage and playback without a user gesture. Full-screen
 * video goes through the chrome client (see pellara.widget.VideoEnabledWebChromeClient).
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
        setUp();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        // Skipped in the layout editor preview, so the view can render there without touching
        // WebView settings.
        if (isInEditMode()) return;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets a page start audio or video from script without the user tapping first.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
