/*
 * Abstract binding for the pop_share layout, exposing a cancel text button and five checkable
 * image buttons as public final fields, plus a bindable NewsItem named feed. The concrete subclass
 * implements setFeed. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.pop_share, and those without a component
 * pass DataBindingUtil's default one.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public abstract class PopShareBinding extends ViewDataBinding {
    @NonNull
    public final pellara.widget.CTextView btnCancel;
    @NonNull
    public final pellara.widget.CheckableImageView btnFacebook;
    @NonNull
    public final pellara.widget.CheckableImageView btnLinkin;
    @NonNull
    public final pellara.widget.CheckableImageView btnMail;
    @NonNull
    public final pellara.widget.CheckableImageView btnMessage;
    @NonNull
    public final pellara.widget.CheckableImageView btnTwitter;
    /**
     * Written by the subclass's setFeed and read back by getFeed.
     */
    @Bindable
    protected NewsItem mFeed;

    /**
     * Each button parameter is stored unchanged in its matching field; _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected PopShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pellara.widget.CTextView btnCancel
        , pellara.widget.CheckableImageView btnFacebook
        , pellara.widget.CheckableImageView btnLinkin
        , pellara.widget.CheckableImageView btnMail
        , pellara.widget.CheckableImageView btnMessage
        , pellara.widget.CheckableImageView btnTwitter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnFacebook = btnFacebook;
        this.btnLinkin = btnLinkin;
        this.btnMail = btnMail;
        this.btnMessage = btnMessage;
        this.btnTwitter = btnTwitter;
    }
    /**
     * Implementations store the item and schedule a rebind of the views that depend on it.
     */
    public abstract void setFeed(@Nullable NewsItem Feed);
    @Nullable
    public NewsItem getFeed() {
        return mFeed;
    }
    @NonNull
    public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.pop_share and creates the binding for its root through the given
        // component.
        return androidx.databinding.ViewDataBinding.<PopShareBinding>inflateInternal(inflater, R.layout.pop_share, root, attachToRoot, component);
    }
    @NonNull
    public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must place the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<PopShareBinding>inflateInternal(inflater, R.layout.pop_share, null, false, component);
    }
    @NonNull
    public static PopShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopShareBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding type.
        return (PopShareBinding)bind(component, view, R.layout.pop_share);
    }
}
