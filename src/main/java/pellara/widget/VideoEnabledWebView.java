package pellara.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

/**
 * The old screens' video web view: the infrastructure's {@link com.melvetix.widget.webview.VideoEnabledWebView}
 * that knows its {@link VideoEnabledWebChromeClient}, so it can tell whether a video is full screen.
 */
public class VideoEnabledWebView extends com.melvetix.widget.webview.VideoEnabledWebView {
    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a video of this page is shown full screen. */
    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }
}
