/*
 * Declares the abstract binding for the v6_mec_popup_search layout: three public view fields set
 * once by the constructor, plus static factories. The inflate forms without a component use
 * DataBindingUtil's default one and forward to inflateInternal; the forms without a parent inflate
 * with a null root and leave the view unattached. bind wraps a view already inflated from that
 * layout. No bindable variable is declared, so the binding only gives typed access to the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.melvetix.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6MecPopupSearchBinding extends ViewDataBinding {

    @NonNull
    public final CEditText editSearch;
    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    public final TitleBar searchTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected V6MecPopupSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CEditText editSearch, IRecyclerView recyclerView, TitleBar searchTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.recyclerView = recyclerView;
        this.searchTitle = searchTitle;
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V6MecPopupSearchBinding>inflateInternal(inflater, R.layout.v6_mec_popup_search, root, attachToRoot, component);
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<V6MecPopupSearchBinding>inflateInternal(inflater, R.layout.v6_mec_popup_search, null, false, component);
    }
    @NonNull
    public static V6MecPopupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6MecPopupSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class; the cast expects a view inflated from
        // v6_mec_popup_search.
        return (V6MecPopupSearchBinding)bind(component, view, R.layout.v6_mec_popup_search);
    }
}
