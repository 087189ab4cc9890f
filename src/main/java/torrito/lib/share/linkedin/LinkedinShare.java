/*
 * Builds a plain-text ACTION_SEND intent from a comment and an optional link, and offers it
 * through the system chooser. The setters form a fluent builder whose values are read only when
 * share() runs, so they must be called before it. The result is decided synchronously: the
 * listener hears it as soon as the chooser is launched, not after the user picks a target.
 */
package torrito.lib.share.linkedin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import torrito.lib.share.IShare;
import torrito.lib.share.OnShareListener;

/**
 * Shares a comment (and link) to LinkedIn through the system share sheet; the listener hears "LinkedIn" with 0, or 1
 * when nothing can take the share.
 */
public class LinkedinShare implements IShare {
    private final Activity mActivity;
    private String mComment = "";
    private String mSubmittedUrl = "";
    private OnShareListener mListener;

    public LinkedinShare(Activity activity) {
        this.mActivity = activity;
    }

    public LinkedinShare setComment(String comment) {
        this.mComment = comment;
        return this;
    }

    public LinkedinShare setSubmitted_url(String submittedUrl) {
        this.mSubmittedUrl = submittedUrl;
        return this;
    }

    public LinkedinShare setListener(OnShareListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void share() {
        // An empty link leaves only the comment. Comment "Hi" with link "u" gives "Hi\nu".
        String text = mSubmittedUrl.isEmpty() ? mComment : mComment + "\n" + mSubmittedUrl;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        int result = 0;
        try {
            mActivity.startActivity(Intent.createChooser(intent, "LinkedIn"));
        } catch (ActivityNotFoundException e) {
            result = 1;
        }
        if (mListener != null) mListener.onShareListener("LinkedIn", result);
    }
}
