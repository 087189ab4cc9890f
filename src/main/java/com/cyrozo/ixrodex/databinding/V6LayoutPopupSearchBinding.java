/*
 * Declares the abstract binding for the search popup: six view fields filled once by the
 * constructor, a bindable NewListVM kept in mVm, and static factories. The inflate forms without a
 * component fetch DataBindingUtil's default one and forward to inflateInternal with the
 * v6_layout_popup_search layout. bind wraps a view already inflated from that layout. The
 * implementing subclass supplies setVm and the work of pushing model data into the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.multiList.MultiRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6LayoutPopupSearchBinding extends ViewDataBinding {

    @NonNull
    public final RoundRectBtn btnSearch;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final RecyclerView filter;
    @NonNull
    public final MultiRecyclerView filterN;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Read through getVm and written only by the subclass's setVm, so getVm returns null until a
     * model is set.
     */
    @Bindable
    protected com.v6.ui.home.tab0.NewListVM mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected V6LayoutPopupSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundRectBtn btnSearch, EditText editSearch, RecyclerView filter,
        MultiRecyclerView filterN, LinearLayout layout, LinearLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.editSearch = editSearch;
        this.filter = filter;
        this.filterN = filterN;
        this.layout = layout;
        this.searchLayout = searchLayout;
    }
    public abstract void setVm(@Nullable com.v6.ui.home.tab0.NewListVM vm);

    @Nullable
    public com.v6.ui.home.tab0.NewListVM getVm() {
        return mVm;
    }

    @NonNull
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V6LayoutPopupSearchBinding>inflateInternal(inflater, R.layout.v6_layout_popup_search, root, attachToRoot, component);
    }
    @NonNull
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back unattached.
        return ViewDataBinding.<V6LayoutPopupSearchBinding>inflateInternal(inflater, R.layout.v6_layout_popup_search, null, false, component);
    }
    @NonNull
    public static V6LayoutPopupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6LayoutPopupSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built; the cast expects a view inflated
        // from v6_layout_popup_search.
        return (V6LayoutPopupSearchBinding)bind(component, view, R.layout.v6_layout_popup_search);
    }
}
