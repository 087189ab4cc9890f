/*
 * Declares the inbox search bar binding: one editable search field and an InBoxVm variable, with
 * static factories that inflate or bind v6_include_search_message. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. setVm is left
 * to a subclass, which wires the field to the view model.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;

import com.v6.ui.home.tab3.InBoxVm;
import com.cyrozo.ixrodex.R;

public abstract class V6IncludeSearchMessageBinding extends ViewDataBinding {
    /**
     * Read by getVm and assigned by the subclass's setVm, which uses it to route text changes.
     */
    @Bindable
    protected InBoxVm mVm;
    public final CEditText editSearch;

    /**
     * The subclass finds and casts the search field before passing it here; the final field never
     * changes afterwards.
     */
    protected V6IncludeSearchMessageBinding(Object bindingComponent, View root, int localFieldCount,
            CEditText editSearch) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
    }

    public InBoxVm getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root, as LayoutInflater does.
     */
    public static V6IncludeSearchMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeSearchMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (V6IncludeSearchMessageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.v6_include_search_message, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view.
     */
    public static V6IncludeSearchMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeSearchMessageBinding inflate(LayoutInflater inflater, Object component) {
        return (V6IncludeSearchMessageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.v6_include_search_message, null, false, component);
    }

    /**
     * The view must be the root of a v6_include_search_message layout.
     */
    public static V6IncludeSearchMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeSearchMessageBinding bind(View view, Object component) {
        return (V6IncludeSearchMessageBinding) bind(component, view, R.layout.v6_include_search_message);
    }

    /**
     * The subclass stores the view model and schedules a rebind that rewires the text watcher.
     */
    public abstract void setVm(InBoxVm vm);
}
