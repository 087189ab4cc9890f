/*
 * Declares the abstract binding for the item_content layout. It holds final references to 18 views
 * and the bindable NewsItem, and offers static factories for it. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and bind attaches to a view that already exists.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Only the
 * subclass implements setData and decides when the data reaches the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public abstract class ItemContentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout body;
    @NonNull
    public final ImageView chkLike;
    @NonNull
    public final ImageView chkSave;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final LinearLayout layoutLike;
    @NonNull
    public final LinearLayout layoutSave;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final ImageView middle;
    /**
     * This FrameLayout field is a view inside the layout. It is separate from the ViewGroup
     * parameter named root in the inflate methods.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final CTextView ttitle;
    @NonNull
    public final CTextView tvLike;
    @NonNull
    public final CTextView tvLikeCount;
    @NonNull
    public final CTextView tvSave;
    @NonNull
    public final CTextView tvTime;
    @NonNull
    public final CTextView tvType;
    /**
     * Written only by the subclass's setData. It stays null until a NewsItem is set, so getData
     * may return null.
     */
    @Bindable
    protected NewsItem mData;

    /**
     * _root is the layout's top view and goes to the superclass, while root is the FrameLayout
     * stored in the field. _localFieldCount is the number of observable slots the subclass tracks,
     * and the Impl passes 1.
     */
    protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout body, ImageView chkLike, ImageView chkSave, LinearLayout content,
        RelativeLayout footer, RelativeLayout header, ImageView indicator, LinearLayout layoutLike,
        LinearLayout layoutSave, LinearLayout layoutShare, ImageView middle, FrameLayout root,
        CTextView ttitle, CTextView tvLike, CTextView tvLikeCount, CTextView tvSave,
        CTextView tvTime, CTextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.chkLike = chkLike;
        this.chkSave = chkSave;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.indicator = indicator;
        this.layoutLike = layoutLike;
        this.layoutSave = layoutSave;
        this.layoutShare = layoutShare;
        this.middle = middle;
        this.root = root;
        this.ttitle = ttitle;
        this.tvLike = tvLike;
        this.tvLikeCount = tvLikeCount;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    public abstract void setData(@Nullable NewsItem Data);

    @Nullable
    public NewsItem getData() {
        return mData;
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned view to
        // a hierarchy itself.
        return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
    }

    public static ItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_content.
        return (ItemContentBinding)bind(component, view, R.layout.item_content);
    }
}
