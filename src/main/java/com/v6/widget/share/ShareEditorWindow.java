package com.v6.widget.share;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.Toast;

import torrito.lib.share.OnShareListener;
import torrito.lib.share.linkedin.LinkedinShare;
import torrito.lib.share.twitter.TwitterLogin;
import torrito.lib.share.twitter.TwitterShare;

import com.melvetix.common.base.BasicActivity;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.Share2SocialEditorBinding;

public class ShareEditorWindow extends BasicShareWindow {

    private Share2SocialEditorBinding binding;
    public static final int SHARE_TO_LINKEDIN = 0;
    public static final int SHARE_TO_TWITTER = 1;

    private NewsItem mData;//要分享的内容
    private final int SHARE_SELECTED;
    private TwitterLogin twitterLogin;

    /**
     * Success closes the editor, while failure keeps it open so the text can be posted again;
     * loading is closed either way.
     */
    private OnShareListener onShareListener = (sharedTo, resultCode) -> {
        if (resultCode == 0) {
            Toast.makeText(getActivity(), "Successfully Shared!", Toast.LENGTH_LONG).show();
            dismiss();
        } else {
            StringBuilder string = new StringBuilder();
            string.append("Oops! Something went wrong with sharing on ");
            string.append(sharedTo).append(". Please try again");
            Toast.makeText(getActivity(), string.toString(), Toast.LENGTH_LONG).show();
        }
        getActivity().closeLoading();
    };

    public ShareEditorWindow(BasicActivity activity, NewsItem item, int selted) {
        super(activity);
        this.mData = item;
        this.SHARE_SELECTED = selted;

        binding = Share2SocialEditorBinding.inflate(activity.getLayoutInflater());
        this.setContentView(binding.getRoot());

        binding.shareContent.requestFocus();
        binding.shareContent.setSelection(0);
        binding.setShareUrl(mData.canonicalUrl);

        // An empty name leaves the bold span zero length for unknown share types.
        String social = "";
        switch (selted) {
            case SHARE_TO_LINKEDIN:
                binding.shareContent.setText("\n" + item.title);
                social = "LinkedIn";
                lkinLogin();
                break;
            case SHARE_TO_TWITTER:
                // Twitter prefers the meta text over the title when it is present.
                binding.shareContent.setText("\n" + (TextUtils.isEmpty(mData.twitterMetaText) ? item.title : mData.twitterMetaText));
                social = "Twitter";
                twLogin();
                break;
            default:
                break;
        }
        //设置字体加粗
        SpannableString spannable = new SpannableString(getActivity().getResources().getString(R.string.share_2_social_editor_header, social));
        // Bolds the last social.length() characters, which assumes the platform name ends the
        // formatted header string.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), spannable.length() - social.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.header.setText(spannable);
        onClick();
    }

    public void onClick() {
        binding.shareClose.setOnClickListener((v) -> {
            dismiss();
        });
        binding.sharePost.setOnClickListener((v) -> {
            startShare(binding.shareContent.getText().toString());
        });
    }

    private void startShare(String text) {
        // Shown before the share starts and closed only from onShareListener, so a share that
        // never calls back leaves loading visible.
        getActivity().showLoading(false);
        // Only LinkedIn and Twitter are handled; any other type shows loading and never closes it.
        switch (SHARE_SELECTED) {
            case SHARE_TO_LINKEDIN:
                new LinkedinShare(getActivity())
                        .setComment(text + "\n" + mData.canonicalUrl)
                        .setSubmitted_url("http://www.sharehub.example").setListener(onShareListener)
                        .share();
                break;
            case SHARE_TO_TWITTER:
                new TwitterShare(getActivity())
                        .setContent(text + "\n" + mData.canonicalUrl)
                        .setListener(onShareListener)
                        .share();
                break;
        }
    }

    private void twLogin() {
        if (twitterLogin == null) {
            twitterLogin = new TwitterLogin(this.getActivity()).setListener(new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                }

                @Override
                public void failure(TwitterException exception) {
                    // A failed login closes the editor and shows the error text from the Twitter
                    // SDK.
                    dismiss();
                    exception.printStackTrace();
                    Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        }
        twitterLogin.login();
    }

    private void lkinLogin() {
    }

    /**
     * The hosting activity must forward results here for the Twitter login to finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (twitterLogin != null) {
            twitterLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

}
