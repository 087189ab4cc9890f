/*
 * Abstract binding for the mec screen's layout: a recycler list, a search anchor view and a title
 * bar, plus one bindable variable, mecVm, of type MecVm. The subclass constructor hands in the
 * views it mapped, and the subclass must implement the setter. The getter here only reads the
 * stored field. The static inflate and bind methods create or attach the concrete binding for
 * R.layout.v6_activity_mec.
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
 * Base binding of layout v6_activity_mec: its views by
 * id and its variables, with the inflate/bind entry points.
 */
public abstract class V6ActivityMecBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.v6.ui.mec.MecVm mMecVm;

    /**
     * The final view fields are set once in the constructor and are never reassigned afterwards.
     */
    @NonNull
    public final com.ixrodex.legacy.widget.recyclerView.IRecyclerView recyclerView;
    @NonNull
    public final android.view.View searchAnchor;
    @NonNull
    public final com.melvetix.widget.title.TitleBar toolbar;

    protected V6ActivityMecBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixrodex.legacy.widget.recyclerView.IRecyclerView recyclerView,
            android.view.View searchAnchor,
            com.melvetix.widget.title.TitleBar toolbar) {
        // The superclass is built first with the local field count, which sizes its table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchAnchor = searchAnchor;
        this.toolbar = toolbar;
    }

    @Nullable
    public com.v6.ui.mec.MecVm getMecVm() {
        return mMecVm;
    }

    public abstract void setMecVm(@Nullable com.v6.ui.mec.MecVm mecVm);

    @NonNull
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (V6ActivityMecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_activity_mec, root, attachToRoot, component);
    }

    @NonNull
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return (V6ActivityMecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_activity_mec, null, false, component);
    }

    @NonNull
    public static V6ActivityMecBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6ActivityMecBinding bind(@NonNull View view, @Nullable Object component) {
        return (V6ActivityMecBinding) bind(component, view, R.layout.v6_activity_mec);
    }
}
