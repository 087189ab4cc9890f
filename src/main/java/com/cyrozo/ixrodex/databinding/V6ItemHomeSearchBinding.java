/*
 * Base type for the home search result layout v6_item_home_search. It holds the text, image and
 * right-hand container views plus the bindable NewsItem, and leaves setData to the subclass. Every
 * static inflate and bind overload resolves to that layout id and casts the result to this type;
 * the overloads without a component use the default binding component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemHomeSearchBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as a plain TextView despite its name; the subclass writes the published-date line into
     * it.
     */
    @NonNull
    public final android.widget.TextView CTextView;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout rightContent;
    /**
     * Stored only by the subclass setData, so getData returns null until setData is first called.
     */
    @Bindable
    protected NewsItem mData;

    protected V6ItemHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView CTextView
        , android.widget.ImageView image
        , android.widget.LinearLayout rightContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CTextView = CTextView;
        this.image = image;
        this.rightContent = rightContent;
    }
    public abstract void setData(@Nullable NewsItem Data);
    @Nullable
    public NewsItem getData() {
        return mData;
    }
    @NonNull
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component-taking overloads are deprecated; the three-argument inflate delegates here
        // with the default component.
        return (V6ItemHomeSearchBinding)androidx.databinding.ViewDataBinding.<V6ItemHomeSearchBinding>inflateInternal(inflater, R.layout.v6_item_home_search, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is detached and the caller must
        // add it to a parent.
        return (V6ItemHomeSearchBinding)androidx.databinding.ViewDataBinding.<V6ItemHomeSearchBinding>inflateInternal(inflater, R.layout.v6_item_home_search, null, false, component);
    }
    public static V6ItemHomeSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ItemHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from v6_item_home_search instead of inflating a new one.
        return (V6ItemHomeSearchBinding)bind(component, view, R.layout.v6_item_home_search);
    }
}
