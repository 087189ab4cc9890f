/*
 * Declares the abstract binding for one navigation row: four public view fields, the bindable
 * Navigation kept in mVo, and static factories for the v6_navigation_adapter layout. The inflate
 * forms without a component use DataBindingUtil's default one and forward to inflateInternal, and
 * the forms without a parent return an unattached root. bind wraps a view already inflated from
 * the layout. The subclass implements setVo and copies the row's fields into the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6NavigationAdapterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contents;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CTextView label;
    @NonNull
    public final CTextView subLabel;

    /**
     * Returned by getVo and written by the subclass's setVo, so it stays null until a row is set.
     */
    @Bindable
    protected com.ixrodex.main.source.meetings.entities.Navigation mVo;

    /**
     * Fields are assigned in parameter order; the subclass chooses which bindings slot feeds each
     * one.
     */
    protected V6NavigationAdapterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout contents, ImageView icon, CTextView label,
        CTextView subLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
        this.icon = icon;
        this.label = label;
        this.subLabel = subLabel;
    }
    public abstract void setVo(@Nullable com.ixrodex.main.source.meetings.entities.Navigation vo);

    @Nullable
    public com.ixrodex.main.source.meetings.entities.Navigation getVo() {
        return mVo;
    }

    @NonNull
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V6NavigationAdapterBinding>inflateInternal(inflater, R.layout.v6_navigation_adapter, root, attachToRoot, component);
    }
    @NonNull
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so the caller places the returned root.
        return ViewDataBinding.<V6NavigationAdapterBinding>inflateInternal(inflater, R.layout.v6_navigation_adapter, null, false, component);
    }
    @NonNull
    public static V6NavigationAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6NavigationAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (V6NavigationAdapterBinding)bind(component, view, R.layout.v6_navigation_adapter);
    }
}
