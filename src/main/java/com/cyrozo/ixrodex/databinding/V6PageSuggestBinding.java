/*
 * Declares the suggestion page's search input, its result list and the SuggestVM variable for the
 * binding built for v6_page_suggest. Each plain inflate and bind overload forwards to its
 * deprecated twin, passing the default binding component. That twin calls the data binding
 * framework and casts the result to this type.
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

import com.cyrozo.ixrodex.R;

/**
 * Base binding of layout v6_page_suggest: its views by
 * id and its variables, with the inflate/bind entry points.
 */
public abstract class V6PageSuggestBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setVm; getVm returns null before then.
     */
    @Bindable
    @Nullable
    protected com.v6.ui.suggest.SuggestVM mVm;

    @NonNull
    public final com.ixrodex.legacy.widget.recyclerView.IRecyclerView iRecyclerView;
    @NonNull
    public final android.widget.EditText searchInput;

    /**
     * localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected V6PageSuggestBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixrodex.legacy.widget.recyclerView.IRecyclerView iRecyclerView,
            android.widget.EditText searchInput) {
        super(bindingComponent, root, localFieldCount);
        this.iRecyclerView = iRecyclerView;
        this.searchInput = searchInput;
    }

    @Nullable
    public com.v6.ui.suggest.SuggestVM getVm() {
        return mVm;
    }

    /**
     * Left to the subclass, which decides how the new model gets bound.
     */
    public abstract void setVm(@Nullable com.v6.ui.suggest.SuggestVM vm);

    @NonNull
    public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the framework builds. The cast throws
        // ClassCastException if that binding is not a V6PageSuggestBinding.
        return (V6PageSuggestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_page_suggest, root, attachToRoot, component);
    }

    @NonNull
    public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the root gets no parent layout params and is
        // returned unattached.
        return (V6PageSuggestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_page_suggest, null, false, component);
    }

    @NonNull
    public static V6PageSuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6PageSuggestBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout rather than inflating one; the component may be
        // null.
        return (V6PageSuggestBinding) bind(component, view, R.layout.v6_page_suggest);
    }
}
