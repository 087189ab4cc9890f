package pellara.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * A chrome client that shows a page's full-screen video: the video view goes into the given container, or over the
 * whole activity when there is none, and {@link ToggledFullscreenCallback} hears each change.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /** Told when a video enters or leaves full screen. */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final Context context;
    private final ViewGroup videoLayout;
    private final VideoEnabledWebView webView;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private boolean isVideoFullscreen;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * @param videoLayout where the full-screen video goes; null puts it over the activity's content
     */
    public VideoEnabledWebChromeClient(Context context, ViewGroup videoLayout, VideoEnabledWebView webView) {
        this.context = context;
        this.videoLayout = videoLayout;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (isVideoFullscreen) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup container = container();
        if (container == null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        isVideoFullscreen = true;
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) return;
        ViewGroup container = container();
        if (container != null && videoView != null) container.removeView(videoView);
        if (videoLayout != null) videoLayout.setVisibility(View.GONE);
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        isVideoFullscreen = false;
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    private ViewGroup container() {
        if (videoLayout != null) return videoLayout;
        if (context instanceof Activity) return ((Activity) context).findViewById(android.R.id.content);
        if (webView != null && webView.getRootView() instanceof ViewGroup) return (ViewGroup) webView.getRootView();
        return null;
    }
}
