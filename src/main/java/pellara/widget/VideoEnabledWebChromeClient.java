/*
 * Moves a page's full-screen video view into a host container and back. The WebView calls
 * onShowCustomView and onHideCustomView, and the client adds or removes the video view, shows or
 * hides the VideoEnabledWebView, and reports each change to the optional
 * ToggledFullscreenCallback. isVideoFullscreen, customView and customViewCallback are set together
 * on show and cleared together on hide. onBackPressed reuses the hide path.
 */
package pellara.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.webkit.WebChromeClient;

/**
 * Shows the full-screen view of a VideoEnabledWebView's video in videoContainer (or, when that is
 * null, over the whole activity), hides the web view meanwhile, and tells the callback whenever
 * full screen starts or ends.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final Context context;
    private final ViewGroup videoContainer;
    private final VideoEnabledWebView webView;

    private boolean isVideoFullscreen = false;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(Context context, ViewGroup videoContainer, VideoEnabledWebView webView) {
        this.context = context;
        this.videoContainer = videoContainer;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    /**
     * Picks where the video goes: videoContainer first, else the activity's content view when the
     * context is an activity, else null, which makes onShowCustomView refuse the video.
     */
    private ViewGroup container() {
        if (videoContainer != null) return videoContainer;
        if (context instanceof Activity) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        ViewGroup container = container();
        // With nowhere to put the video, the WebView is told at once that the custom view is gone
        // and no state changes, so a later hide does nothing.
        if (container == null) {
            callback.onCustomViewHidden();
            return;
        }
        // Kept so onHideCustomView removes this same view and answers this same callback.
        isVideoFullscreen = true;
        customView = view;
        customViewCallback = callback;
        // INVISIBLE rather than GONE keeps the web view's layout space while the video covers it.
        if (webView != null) webView.setVisibility(View.INVISIBLE);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        // Runs last, so isVideoFullscreen() already returns true inside the listener.
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // Makes repeated hides, and a hide after a refused show, do nothing.
        if (!isVideoFullscreen) return;
        ViewGroup container = container();
        if (container != null && customView != null) {
            container.removeView(customView);
            // Only a caller-supplied container is hidden; the activity's content view stays
            // visible.
            if (videoContainer != null) videoContainer.setVisibility(View.INVISIBLE);
        }
        if (webView != null) webView.setVisibility(View.VISIBLE);
        // Tells the WebView its full-screen view is gone, so the page leaves full screen too.
        if (customViewCallback != null) customViewCallback.onCustomViewHidden();
        isVideoFullscreen = false;
        customView = null;
        customViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    /**
     * Leaves full screen if a video is shown so; true when it was (the back press is used up).
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
