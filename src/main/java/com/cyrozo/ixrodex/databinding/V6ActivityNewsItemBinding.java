/*
 * Declares the view handles and the view-model slot for the v6_activity_news_item layout, along
 * with static ways to obtain a binding for it. Every inflate or bind overload ends in the
 * library's inflateInternal or bind with R.layout.v6_activity_news_item. When no component is
 * given, DataBindingUtil's default component is used. The concrete subclass does the actual value
 * pushing through setVm.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.ui.notification.admin.newsItem.NewsItemVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityNewsItemBinding extends ViewDataBinding {

    /**
     * These final view references are assigned once in the constructor from the mapped layout
     * views and stay fixed for the binding's lifetime.
     */
    @NonNull
    public final RoundRectBtn btnGo;
    @NonNull
    public final IRecyclerView iRecyclerView;
    @NonNull
    public final CEditText input;



    @Bindable
    protected NewsItemVM mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected V6ActivityNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectBtn btnGo
        , IRecyclerView iRecyclerView
        , CEditText input
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.iRecyclerView = iRecyclerView;
        this.input = input;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating
     * the views at once.
     */
    public abstract void setVm(@Nullable NewsItemVM Vm);
    @Nullable
    public NewsItemVM getVm() {
        return mVm;
    }
    @NonNull
    public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<V6ActivityNewsItemBinding>inflateInternal(inflater, R.layout.v6_activity_news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the new root view gets no layout
        // params from a parent.
        return androidx.databinding.ViewDataBinding.<V6ActivityNewsItemBinding>inflateInternal(inflater, R.layout.v6_activity_news_item, null, false, bindingComponent);
    }
    @NonNull
    public static V6ActivityNewsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ActivityNewsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a v6_activity_news_item layout.
        return (V6ActivityNewsItemBinding)bind(bindingComponent, view, R.layout.v6_activity_news_item);
    }
}
