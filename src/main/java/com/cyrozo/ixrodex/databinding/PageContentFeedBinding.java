/*
 * Holds typed references to the views of the news content page and its one variable, a NewsItem
 * kept in mData. Callers get instances only through the static inflate and bind methods. Each
 * short overload adds DataBindingUtil's default component and forwards to one that calls
 * inflateInternal or bind with page_content_feed and casts the result. A concrete subclass finds
 * the views, passes them to the constructor and implements setData.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base binding of layout page_content_feed: its views by
 * id and its variables, with the inflate/bind entry points.
 */
public abstract class PageContentFeedBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.v6.data.response.NewsItem mData;

    @NonNull
    public final android.widget.ScrollView body;
    /**
     * The comment view and the author layout are the app's own view classes, passed in already
     * inflated like the rest.
     */
    @NonNull
    public final com.cyrozo.ixrodex.ui.main.CommentView commentView;
    @NonNull
    public final android.widget.ImageView indicator;
    @NonNull
    public final com.cyrozo.ixrodex.ui.main.news.AuthorLayout layoutAuthor;
    @NonNull
    public final android.widget.ImageView middle;
    @NonNull
    public final android.widget.RelativeLayout postBlock;
    @NonNull
    public final android.widget.EditText postContent;
    @NonNull
    public final pellara.widget.CTextView readfull;
    @NonNull
    public final pellara.widget.CTextView send;
    /**
     * A Material Components TabLayout inside this page.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final pellara.widget.CTextView tvTime;
    @NonNull
    public final pellara.widget.CTextView viewpoll;
    /**
     * The WebView is exposed as is; anything loaded into it is up to the caller.
     */
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * localFieldCount is how many observables the subclass watches. The thirteen views must arrive
     * in this exact order, since each argument is stored into the field of the same name.
     */
    protected PageContentFeedBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ScrollView body,
            com.cyrozo.ixrodex.ui.main.CommentView commentView,
            android.widget.ImageView indicator,
            com.cyrozo.ixrodex.ui.main.news.AuthorLayout layoutAuthor,
            android.widget.ImageView middle,
            android.widget.RelativeLayout postBlock,
            android.widget.EditText postContent,
            pellara.widget.CTextView readfull,
            pellara.widget.CTextView send,
            com.google.android.material.tabs.TabLayout tabLayout,
            pellara.widget.CTextView tvTime,
            pellara.widget.CTextView viewpoll,
            android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.body = body;
        this.commentView = commentView;
        this.indicator = indicator;
        this.layoutAuthor = layoutAuthor;
        this.middle = middle;
        this.postBlock = postBlock;
        this.postContent = postContent;
        this.readfull = readfull;
        this.send = send;
        this.tabLayout = tabLayout;
        this.tvTime = tvTime;
        this.viewpoll = viewpoll;
        this.webView = webView;
    }

    @Nullable
    public com.v6.data.response.NewsItem getData() {
        // Returns mData as it stands, which is null until the subclass stores an item.
        return mData;
    }

    /**
     * The base has no body here; what a new item does to the views depends on the concrete class.
     */
    public abstract void setData(@Nullable com.v6.data.response.NewsItem data);

    @NonNull
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated page to root; false uses root only for layout
        // params.
        return (PageContentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_content_feed, root, attachToRoot, component);
    }

    @NonNull
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the page is inflated detached and no parent
        // layout params are applied.
        return (PageContentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_content_feed, null, false, component);
    }

    @NonNull
    public static PageContentFeedBinding bind(@NonNull View view) {
        // Wraps a view already inflated from page_content_feed instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageContentFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that view to be the root of a page_content_feed layout.
        return (PageContentFeedBinding) bind(component, view, R.layout.page_content_feed);
    }
}
