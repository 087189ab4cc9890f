package com.v6.widget.share;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.util.Pair;

import torrito.lib.share.OnShareListener;
import torrito.lib.share.facebook.FacebookLogin;
import torrito.lib.share.facebook.FacebookShareUtils;
import torrito.lib.share.linkedin.LinkedinShare;
import torrito.lib.share.twitter.TwitterLogin;
import torrito.lib.share.twitter.TwitterShare;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.databinding.V6ShareEditorBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class OldShareEditorWindow extends BasicShareWindow {
    /**
     * These values are also what ViewModel compares against to preselect a platform.
     */
    public static final int SHARE_TO_LINKEDIN = 0, SHARE_TO_TWITTER = 1, SHARE_TO_FACEBOOK = 2;

    private V6ShareEditorBinding binding;
    private ViewModel vm;
    private NewsItem mData;//要分享的内容
    private Disposable disposable;
    private TwitterLogin twitterLogin;
    private FacebookLogin facebookLogin;

    public OldShareEditorWindow(BaseActivity activity, NewsItem item, int SHARE_SELECTED) {
        super(activity);
        this.mData = item;
        binding = V6ShareEditorBinding.inflate(activity.getLayoutInflater());
        this.setContentView(binding.getRoot());

        // The leading newline leaves an empty first line above the title, and selection 0 puts the
        // cursor there for the user's own text.
        binding.shareContent.setText("\n" + item.title);
        binding.shareContent.requestFocus();
        binding.shareContent.setSelection(0);

        //选中跳转过来的平台
        binding.setSelected(SHARE_SELECTED);
        vm = new ViewModel(SHARE_SELECTED);
        binding.setVm(vm);
        binding.setShareUrl(item.canonicalUrl);
        // Dismissing cancels any share still in flight, so its callbacks no longer reach the
        // closed window.
        this.addOnDismissListener(() -> {
            if (disposable != null) disposable.dispose();
        });

        //登录相应的账号
        switch (SHARE_SELECTED) {
            case SHARE_TO_FACEBOOK:
                fbLogin();
                break;
            case SHARE_TO_TWITTER:
                twLogin();
                break;
            case SHARE_TO_LINKEDIN:
                lkinLogin();
                break;
        }

        this.onClick();
    }

    public void onClick() {
        //关闭分享
        binding.shareClose.setOnClickListener(v -> {
            this.dismiss();
        });

        //点击LinkedIn，即调用是否登录
        binding.shareLinkedIn.setOnClickListener(v -> {
            // Toggling a platform on triggers its login; toggling off only clears the flag.
            vm.selLinkedIn.set(!vm.selLinkedIn.get());
            if (vm.selLinkedIn.get()) this.lkinLogin();
        });

        //是否登录
        binding.shareTwitter.setOnClickListener(v -> {
            vm.selTwitter.set(!vm.selTwitter.get());
            if (vm.selTwitter.get()) this.twLogin();
        });

        //是否登录
        binding.shareFacebook.setOnClickListener(v -> {
            vm.selFacebook.set(!vm.selFacebook.get());
            if (vm.selFacebook.get()) fbLogin();
        });

        //开始分享
        binding.sharePost.setOnClickListener(v -> {
            String text = binding.shareContent.getText().toString();
            ArrayList<String> fails = new ArrayList<>();
            // fails is created per tap, so results from an earlier post never leak into this one.
            disposable = startShare(text, mData.canonicalUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> getActivity().showLoading(true))
                    .doOnComplete(() -> {
                        //关闭分享UI
                        this.dismiss();
                        //关闭Loading
                        getActivity().closeLoading();
                        // A result code other than zero counts as a failure, and the platform name
                        // from that pair is listed here.
                        if (fails.size() == 0) {
                            Toast.makeText(getActivity(), "Item Successfully Shared!", Toast.LENGTH_LONG).show();
                        } else {
                            StringBuilder string = new StringBuilder("Oops! Something went wrong with sharing this item on ");
                            for (String platform : fails) {
                                string.append(platform).append(", ");
                            }
                            // Removes the trailing ", " after the last platform name, e.g.
                            // "Twitter, Facebook, " becomes "Twitter, Facebook".
                            string.delete(string.length() - 2, string.length());
                            string.append(". Please try again");
                            Toast.makeText(getActivity(), string.toString(), Toast.LENGTH_LONG).show();
                        }
                    }).doOnNext(v2 -> {
                        if (v2.second != 0) fails.add(v2.first);
                    }).doOnError(v1 -> {
                        getActivity().closeLoading();
                        try {
                            // Error messages are expected to be JSON with a "message" field, as
                            // built in startShare; anything else falls back to the generic text.
                            JSONObject json = new JSONObject(v1.getMessage());
                            if (!TextUtils.isEmpty(json.optString("message"))) {
                                Toast.makeText(getActivity(), json.optString("message"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), "Share Failed.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "Share Failed.", Toast.LENGTH_LONG).show();
                            v1.printStackTrace();
                            e.printStackTrace();
                        }
                    }).subscribe(new Consumer<Pair<String, Integer>>() {
                        @Override
                        public void accept(Pair<String, Integer> stringIntegerPair) throws Exception {
                        }
                    }, v2 -> {
                        v2.printStackTrace();
                    });
        });
    }

    /**
     * Emits one pair of platform name and result code per selected platform, and completes once
     * every started share has reported back.
     */
    private Observable<Pair<String, Integer>> startShare(String text, String url) {
        return Observable.create(new ObservableOnSubscribe<Pair<String, Integer>>() {
            private int task = 0;
            private int allTask = 0;

            @Override
            public void subscribe(ObservableEmitter<Pair<String, Integer>> e) throws Exception {
                //当前发送信息长度
                if (vm.selTwitter.get()) {
                    // The limit counts the meta text plus the edited text; the newlines and URL
                    // added later are not counted.
                    long messageLength = (mData.twitterMetaText == null ? 0 : mData.twitterMetaText.length()) + text.length();
                    if (messageLength > 280) {
                        // Fails before any platform is contacted, so nothing is shared when the
                        // Twitter text is too long.
                        e.onError(new Exception("{\"message\":\"Twitter Share error. Are the characters exceeds the upper limit?\"}"));
                        return;
                    }
                }
                if (!vm.selLinkedIn.get() && !vm.selTwitter.get() && !vm.selFacebook.get()) {
                    e.onError(new Exception("{\"message\":\"Please select at least one platform to share to.\"}"));
                    return;
                }
                //分享成功监听
                OnShareListener l = (to, result) -> {
                    task++;
                    e.onNext(new Pair<>(to, result));
                    // allTask is raised after each share() call, so a listener called
                    // synchronously inside share() could see task equal allTask too early and
                    // complete before later platforms are started.
                    if (task == allTask) e.onComplete();
                };
                if (vm.selLinkedIn.get()) {
                    new LinkedinShare(getActivity()).setComment(text + "\n" + mData.canonicalUrl).setListener(l).share();
                    allTask++;
                }
                if (vm.selTwitter.get()) {
                    new TwitterShare(getActivity()).setContent(text + "\n" + (mData.twitterMetaText == null ? "" : mData.twitterMetaText + "\n") + mData.canonicalUrl).setListener(l).share();
                    allTask++;
                }
                if (vm.selFacebook.get()) {
                    FacebookShareUtils.INSTANCE.shareContent(getActivity(), l, text + "\n" + mData.canonicalUrl);
                    allTask++;
                }
            }
        });
    }

    private void fbLogin() {
        if (facebookLogin == null) {
            // The login object is created once and reused, so onActivityResult always reaches the
            // instance that started the login.
            facebookLogin = new FacebookLogin(this.getActivity()).setCallback(vm.facebookCallback);
        }
        facebookLogin.login();
    }

    private void twLogin() {
        if (twitterLogin == null) {
            twitterLogin = new TwitterLogin(this.getActivity()).setListener(vm.twitterCallback);
        }
        twitterLogin.login();
    }

    private void lkinLogin() {
    }

    /**
     * The hosting activity must forward its results here, or the Facebook and Twitter logins never
     * finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookLogin != null) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
        if (twitterLogin != null) {
            twitterLogin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
