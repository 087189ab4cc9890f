/*
 * Shows one news item in a fragment. onNewArgument supplies the item and flags, onViewCreated
 * binds the layout and renders the item through showInfo, and setUpTabBar adds Like, Comment and
 * Share tabs below it. The article body goes into a WebView, either as a remote page or as inline
 * HTML prefixed with a shared style header. Like and comment requests go through NewsApi; on
 * success they change the shared NewsItem in place and refresh the main page's news adapter so the
 * list matches. The comment box and the tab bar take turns being visible.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.CAppTime;
import pellara.widget.utils.KeyboardUtil;

import com.google.android.material.tabs.TabLayout;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.response.NewsItem;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.PageContentFeedBinding;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.NewsApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PageContentDetail extends CBaseFragment {

    private static final String POSITION = "tab_position";
    /**
     * Prepended to inline HTML bodies so that text wraps, the body uses the bundled font, and
     * images and iframes fit the WebView width.
     */
    private static final String webHeader = "<header>\n" +
            "<style type=\"text/css\">\n" +
            "\tbody {\n" +
            "\t\tword-wrap:break-word;\n" +
            "\t\tfont-family:\"cx_regular\";\n" +
            "\t\tsrc: url('file:///android_assets/fonts/cx_regular.otf');\t}\n" +
            "\timg {\n" +
            "\t\twidth:100%;\n" +
            "\t}\n" +
            "\tiframe {\n" +
            "\t\twidth:100%\n" +
            "\t}\n" +
            "</style>\n" +
            "</header>";

    PageContentFeedBinding binding;
    private TabLayout mTabLayout;
    private View mPostBlock;
    private boolean isPostBlockShowing = false;
    private String contentId;

    @Override
    public void onShow(Activity activity) {
        MainActivity.getmActivityRef().setPageTitle("News");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The item being shown, taken from the "data" argument. While it is null, showInfo is skipped
     * and the tabs get no click handlers. The like and comment handlers change its fields
     * directly.
     */
    NewsItem content;
    NewsApi newsApi = new NewsApi();
    /**
     * When true, the view opens with the comment box shown and the tab bar hidden, as if the
     * Comment tab had been tapped.
     */
    private boolean isComment = false;

    @Override
    public void onNewArgument(Map arguments) {
        super.onNewArgument(arguments);

        content = (NewsItem) arguments.get("data");
        // A missing "id" becomes the empty string rather than null.
        contentId = arguments.get("id") == null  ? "" : arguments.get("id").toString();
        isComment = (boolean) arguments.get("isComment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int sdkInt = Build.VERSION.SDK_INT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_content_feed, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = PageContentFeedBinding.bind(view);
        mTabLayout = view.findViewById(R.id.tabLayout);
        // Both buttons start hidden. showInfo can turn readfull on, but it only ever hides
        // viewpoll.
        binding.viewpoll.setVisibility(View.GONE);
        binding.readfull.setVisibility(View.GONE);

        // By default the tab bar shows and the comment box is hidden. isComment swaps the two and
        // raises the keyboard on the input.
        binding.postBlock.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        if (isComment) {
            binding.postBlock.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(binding.postContent);
        }

        // The tab bar comes back and the box closes before the text is checked, so an empty
        // message only dismisses the box and sends no request.
        binding.send.setOnClickListener((e) -> {
            mTabLayout.setVisibility(View.VISIBLE);
            binding.postBlock.setVisibility(View.GONE);
            String msg = binding.postContent.getText().toString();

            if (TextUtils.isEmpty(msg)) {
                return;
            }

            showLoading(true);
            newsApi.addComment(msg, content.id).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // On success the comment is built locally from the current user's name and
                    // image instead of reloading the item. The list adapter is then notified, the
                    // detail is rendered again and the body scrolls to the bottom to show the new
                    // comment.
                    binding.postContent.setText("");
                    closeLoading();
                    NewsItem.Comments comment = new NewsItem.Comments();
                    final User user = MainActivity.getCurrentUser();
                    comment.firstName = user.getFirstName();
                    comment.lastName = user.getLastName();
                    comment.comment = msg;
                    comment.image = user.getImage();
                    content.comments.add(comment);
                    MainPage.getInstance().getNewsAdapter().notifyDataSetChanged();
                    showInfo(content);
                    binding.body.fullScroll(View.FOCUS_DOWN);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the loading state is cleared, and the typed text stays in
                    // the box.
                    closeLoading();
                }

                @Override
                public void onComplete() {

                }
            });
        });

        WebSettings ws = binding.webView.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setJavaScriptEnabled(true);

        // Without an item only the tab bar is set up, and the body, author card and comments stay
        // unfilled.
        if (content != null) {
            showInfo(content);
        }
        setUpTabBar();
    }

    /**
     * Runs once when the view is created and again after each posted comment. Each call sets every
     * listener again and reloads the WebView.
     */
    final void showInfo(NewsItem item) {
        if (item == null) {
            return;
        }
        // articleDate is expected as year-month-day digits and is shown in the MMM d, yyyy
        // pattern.
        binding.tvTime.setText(CAppTime.covertCustom(item.articleDate, "yyyy-MM-dd", "MMM d, yyyy", false));
        binding.setData(item);

        binding.viewpoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        if (TextUtils.isEmpty(item.pollId)) {
            binding.viewpoll.setVisibility(View.GONE);
        }

        // Read full appears only for entryType "2" with a non-empty body. It opens item.url in the
        // app browser rather than showing the body.
        if (item.entryType.equals("2") && !TextUtils.isEmpty(item.fullContent)) {
            binding.readfull.setVisibility(View.VISIBLE);
        }

        binding.readfull.setOnClickListener((e) -> {
            IxroDex.openBrower(getActivity(), "News", item.url, null);
        });

        /* Set the author card */
        ContentAuthor author = new ContentAuthor();
        author.setName(item.authorName);
        author.setCompany(item.authorCompany);
        author.setTitle(item.authorTitle);
        author.setProfileImage(item.authorProfile);
        binding.layoutAuthor.setAuthor(author);

        boolean isUrl;
        String content;
        String demo = item.fullContent == null ? "" : item.fullContent;
        if (demo.startsWith("http://") || demo.startsWith("https://")) {
            isUrl = true;
            content = demo;
        } else {
            isUrl = false;
            content = webHeader + demo;
        }

        L.showLog("content:" + content);
        if (isUrl) {
            binding.webView.loadUrl(content);
        } else {
            L.showLog("data:" + content);
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        // Hands the item's comment list to the comment view after the body is loaded.
        binding.commentView.addCommemts(item.comments);
    }

    /**
     * The order of the tab names, the icons and the wrapper indices used below must match: 0 is
     * Like, 1 is Comment, 2 is Share.
     */
    private void setUpTabBar() {
        String[] tabs = {"Like", "Comment", "Share"};
        int[] ccts = {R.drawable.ctab_like, R.mipmap.icon_comment, R.drawable.ctab_share};

        DetailTabWrapper[] wrappers = new DetailTabWrapper[tabs.length];

        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();

            DetailTabWrapper wrapper = new DetailTabWrapper(tabs[i], ccts[i]);

            tab.setCustomView(wrapper.view);
            mTabLayout.addTab(tab);

            wrappers[i] = wrapper;
        }

        // The three tabs are still added when there is no item, but none of them gets a click
        // handler.
        if (content == null) {
            return;
        } else {
            initTabItem_Like(wrappers[0]);
            initTabItem_Post(wrappers[1]);
            initTabItem_Share(wrappers[2]);
        }
    }

    /**
     * The tab starts from the item's current like state. Each click requests the opposite state.
     * Example: isLike false with likes 5 sends like(true, id), and on success the tab shows likes
     * 6 with isLike true.
     */
    private void initTabItem_Like(DetailTabWrapper tabWrapper) {
        tabWrapper.likeState(content.isLike, content.likes);

        tabWrapper.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(true);
                newsApi.like(!content.isLike, content.id).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        closeLoading();
                        // content.isLike and content.likes are toggled here, then the tab view
                        // is updated from them.
                        if (content.isLike) {
                            content.likes -= 1;
                        } else {
                            content.likes += 1;
                        }
                        content.isLike = !content.isLike;
                        tabWrapper.likeState(content.isLike, content.likes);
                        MainPage.getInstance().getNewsAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        closeLoading();
                    }
                });
            }
        });
    }

    private void initTabItem_Share(DetailTabWrapper wrapper) {
        wrapper.view.setOnClickListener((v) -> {
            // The root view's context is cast to BaseActivity, and the share window gets the item
            // that showInfo last bound.
            ShareWindow window = new ShareWindow(((BaseActivity) binding.getRoot().getContext()));
            window.setData(binding.getData());
            window.show();
        });
    }

    private void initTabItem_Post(DetailTabWrapper wrapper) {
        wrapper.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same swap as the isComment start state: the tab bar hides while the comment box
                // and keyboard show.
                binding.postBlock.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(View.GONE);
                KeyboardUtil.showKeyboard(binding.postContent);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected tab index under tab_position.
        outState.putInt(POSITION, mTabLayout.getSelectedTabPosition());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            // Pauses the WebView together with the fragment.
            binding.webView.onPause();
        }
    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
        if (binding.webView != null) {
            // Reloads whatever the WebView currently holds each time the page is hidden.
            binding.webView.reload();
        }
    }
}
