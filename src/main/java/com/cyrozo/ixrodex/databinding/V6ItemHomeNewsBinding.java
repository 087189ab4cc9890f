/*
 * Declares the view references for the home news item layout and two bindable values, a NewsVm and
 * a NewsItem, leaving setVm and setData to the implementing subclass. Every static inflate and
 * bind method resolves to layout v6_item_home_news and casts the built binding to this type. The
 * overloads without a component use the default binding component. Callers hold this type and
 * reach the views through its public final fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemHomeNewsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout body;
    @NonNull
    public final android.widget.LinearLayout content;
    /**
     * The footer is a nested binding for an included layout rather than a plain view, so it
     * carries its own variables and state.
     */
    @NonNull
    public final V6NewsFooterBinding footer;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.ImageView indicator;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ImageView middle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.widget.TextView ttitle;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Written only by the subclass setters, so getVm returns whatever the last setVm call stored,
     * or null before any call.
     */
    @Bindable
    protected NewsVm mVm;
    /**
     * Holds the item last passed to setData; getData returns it unchanged, or null before any
     * call.
     */
    @Bindable
    protected NewsItem mData;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers. The
     * view arguments arrive already cast from the subclass's slot array, in this fixed order.
     */
    protected V6ItemHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout body
        , android.widget.LinearLayout content
        , V6NewsFooterBinding footer
        , android.widget.RelativeLayout header
        , android.widget.ImageView indicator
        , android.view.View line
        , android.widget.ImageView middle
        , androidx.constraintlayout.widget.ConstraintLayout middleLayout
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout root
        , android.widget.TextView ttitle
        , android.widget.TextView tvTime
        , android.widget.TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.indicator = indicator;
        this.line = line;
        this.middle = middle;
        this.middleLayout = middleLayout;
        this.progressBar = progressBar;
        this.root = root;
        this.ttitle = ttitle;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }
    public abstract void setVm(@Nullable NewsVm Vm);
    @Nullable
    public NewsVm getVm() {
        return mVm;
    }
    public abstract void setData(@Nullable NewsItem Data);
    @Nullable
    public NewsItem getData() {
        return mData;
    }
    @NonNull
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload that takes an explicit
        // component is deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (V6ItemHomeNewsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v6_item_home_news, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so layout parameters on the layout's
        // root element are not applied until the view is added to a parent.
        return (V6ItemHomeNewsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v6_item_home_news, null, false, component);
    }
    public static V6ItemHomeNewsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ItemHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that is already inflated from v6_item_home_news; no
        // inflation happens here.
        return (V6ItemHomeNewsBinding)bind(component, view, R.layout.v6_item_home_news);
    }
}
