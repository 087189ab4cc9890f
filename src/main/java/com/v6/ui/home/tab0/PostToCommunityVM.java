/*
 * Backs the post form: post trims and checks the two-way bound text, then sends it through
 * NewsApi.postToCommunity while a loading dialog shows. A true reply sets RESULT_OK and finishes
 * the activity. A false reply or an error only shows a failure toast, so the text stays in the
 * form for another try.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.NewsApi;
import com.cyrozo.ixrodex.R;

/**
 * View model of the older post-to-community form (v6_activity_post_to_community): the text the
 * member writes (two-way bound) and the send button. A sent post closes the screen with RESULT_OK.
 */
public class PostToCommunityVM extends BaseViewModel {

    public final ObservableField<String> mContent = new ObservableField<>("");

    private final BaseActivity mActivity;
    private final NewsApi newsApi = MeetingInjection.Companion.get().getNewsApi();

    public PostToCommunityVM(BaseActivity activity) {
        mActivity = activity;
    }

    /** Sends the written text as a text post; an empty text is not sent. */
    public void post(View view) {
        // A null field counts as empty, and trimming means a text of only spaces is refused as
        // well.
        String message = mContent.get() == null ? "" : mContent.get().trim();
        if (message.isEmpty()) {
            mActivity.toast(mActivity.getString(R.string.news_post_empty));
            return;
        }
        // The loading dialog opens on subscribe and closes on terminate, which runs after both
        // success and error.
        addDisposable(newsApi.postToCommunity(message, "")
                .doOnSubscribe(d -> mActivity.showLoading(false))
                .doOnTerminate(mActivity::closeLoading)
                .subscribe(ok -> {
                    if (ok) {
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    } else {
                        mActivity.toast(mActivity.getString(R.string.news_post_failed));
                    }
                }, e -> mActivity.toast(mActivity.getString(R.string.news_post_failed))));
    }
}
