/*
 * Declares the abstract binding for the v6_item_select_prefer layout. It holds the four bound
 * views as public final fields and stores the two bindable variables with getters, leaving their
 * setters to the generated subclass. Every static inflate and bind overload ends in
 * ViewDataBinding, with either the default binding component or one passed in.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.v6.data.response.PreferRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSelectPreferBinding extends ViewDataBinding {

    public final ImageView background;

    public final CTextView name;

    public final CTextView selLabel;

    public final CheckableImageView selLand;

    /**
     * Written only through the subclass's setContent; getContent returns it unchanged, and it is
     * null until set.
     */
    @Bindable
    protected PreferRes.Data.ContentFilters mContent;
    /**
     * Written by setIsShowLabel; in this class only the getter reads it.
     */
    @Bindable
    protected Boolean mIsShowLabel;

    /**
     * _localFieldCount tells the base how many observable slots the subclass may register. The
     * view arguments are stored as given.
     */
    protected V6ItemSelectPreferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView background, CTextView name, CTextView selLabel, CheckableImageView selLand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.name = name;
        this.selLabel = selLabel;
        this.selLand = selLand;
    }
    public abstract void setContent(@Nullable PreferRes.Data.ContentFilters content);
    @Nullable
    public PreferRes.Data.ContentFilters getContent() {
        return mContent;
    }
    public abstract void setIsShowLabel(@Nullable Boolean isShowLabel);
    @Nullable
    public Boolean getIsShowLabel() {
        return mIsShowLabel;
    }

    @NonNull
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<V6ItemSelectPreferBinding>inflateInternal(layoutInflater, R.layout.v6_item_select_prefer, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent and false, so the row is created detached and without parent layout
        // parameters.
        return ViewDataBinding.<V6ItemSelectPreferBinding>inflateInternal(layoutInflater, R.layout.v6_item_select_prefer, null, false, component);
    }
    @NonNull
    public static V6ItemSelectPreferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemSelectPreferBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the cast assumes the view was
        // inflated from v6_item_select_prefer.
        return (V6ItemSelectPreferBinding)bind(component, view, R.layout.v6_item_select_prefer);
    }
}
