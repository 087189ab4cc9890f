/*
 * Exposes the icon and label views of the v6_view_btn_round_rect layout as fixed fields, and
 * supplies static ways to inflate that layout or bind to an existing tree. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ViewBtnRoundRectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CTextView label;
    /**
     * Only stores the two views; subclasses find them and supply the local field count.
     */
    protected V6ViewBtnRoundRectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , CTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    @NonNull
    public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.v6_view_btn_round_rect mapping to this binding type.
        return ((V6ViewBtnRoundRectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v6_view_btn_round_rect, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the new tree is returned unattached and without container layout
        // params.
        return ((V6ViewBtnRoundRectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v6_view_btn_round_rect, null, false, bindingComponent));
    }
    public static V6ViewBtnRoundRectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewBtnRoundRectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must come from a tree inflated from v6_view_btn_round_rect, because the base bind
        // call resolves the binding by that layout id.
        return (V6ViewBtnRoundRectBinding)bind(bindingComponent, view, R.layout.v6_view_btn_round_rect);
    }
}
