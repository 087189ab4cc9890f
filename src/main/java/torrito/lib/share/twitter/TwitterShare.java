/*
 * Shares text by opening Twitter's web post page with ACTION_VIEW, so any browser or app that
 * handles the link can take it. setContent and setListener are read only when share() runs. The
 * listener is called synchronously after the activity starts, so a 0 means the page was launched,
 * not that anything was posted.
 */
package torrito.lib.share.twitter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import torrito.lib.share.IShare;
import torrito.lib.share.OnShareListener;

/** Posts a text to Twitter through Twitter's web post page; the listener hears "Twitter" with 0 or 1 (error). */
public class TwitterShare implements IShare {
    private final Activity mActivity;
    private String mContent = "";
    private OnShareListener mListener;

    public TwitterShare(Activity activity) {
        this.mActivity = activity;
    }

    public TwitterShare setContent(String content) {
        this.mContent = content;
        return this;
    }

    public TwitterShare setListener(OnShareListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void share() {
        // appendQueryParameter encodes the text, so spaces or "&" in the content do not break the
        // query.
        Uri uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("text", mContent).build();
        int result = 0;
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            result = 1;
        }
        if (mListener != null) mListener.onShareListener("Twitter", result);
    }
}
