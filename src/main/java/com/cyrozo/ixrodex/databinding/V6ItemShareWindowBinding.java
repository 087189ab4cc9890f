/*
 * Declares the abstract binding for the v6_item_share_window layout. It holds one
 * CheckableImageView field and bindable label and image variables with getters, and leaves the
 * setters to a generated subclass. Its static inflate and bind overloads all finish in
 * ViewDataBinding, with the default component or a given one.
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

import pellara.widget.CheckableImageView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemShareWindowBinding extends ViewDataBinding {

    public final CheckableImageView btnMail;

    @Bindable
    protected String mLabel;
    /**
     * A boxed Integer, so it is null when no image has been set.
     */
    @Bindable
    protected Integer mImage;

    /**
     * _localFieldCount sizes the base's observer slots; btnMail is stored as given.
     */
    protected V6ItemShareWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckableImageView btnMail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMail = btnMail;
    }
    public abstract void setLabel(@Nullable String label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setImage(@Nullable Integer image);
    @Nullable
    public Integer getImage() {
        return mImage;
    }

    @NonNull
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both the three-argument and the one-argument inflate go through the deprecated
        // overloads, passing the default component.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only lends layout
        // parameters.
        return ViewDataBinding.<V6ItemShareWindowBinding>inflateInternal(layoutInflater, R.layout.v6_item_share_window, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // There is no parent, so the item is built detached.
        return ViewDataBinding.<V6ItemShareWindowBinding>inflateInternal(layoutInflater, R.layout.v6_item_share_window, null, false, component);
    }
    @NonNull
    public static V6ItemShareWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemShareWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from v6_item_share_window.
        return (V6ItemShareWindowBinding)bind(component, view, R.layout.v6_item_share_window);
    }
}
