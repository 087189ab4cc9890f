/*
 * Declares the binding for the followers_page layout. It exposes the refreshable recycler view and
 * the nested header binding as final fields, and it keeps a FollowersListVm as the bindable
 * variable. setVm is left to the concrete subclass, which stores the model in mVm and schedules a
 * rebind; getVm returns what was stored. The static inflate and bind overloads all resolve to the
 * followers_page layout id and fall back to DataBindingUtil's default component.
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

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.followers.FollowersListVm;

public abstract class FollowersPageBinding extends ViewDataBinding {
    @NonNull
    public final IRecyclerView iRecyclerView;
    /**
     * Binding of the included header layout, not a plain view; the header's own variables are set
     * through it.
     */
    @NonNull
    public final V6IncludeAttendeesHeaderBinding include;

    /**
     * Written by the subclass's setVm and read by its binding pass and event callbacks; it is null
     * until a model is set.
     */
    @Bindable
    protected FollowersListVm mVm;

    protected FollowersPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IRecyclerView iRecyclerView, V6IncludeAttendeesHeaderBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iRecyclerView = iRecyclerView;
        this.include = include;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind so the list, footer and
     * header follow it.
     */
    public abstract void setVm(@Nullable FollowersListVm vm);

    @Nullable
    public FollowersListVm getVm() {
        return mVm;
    }

    @NonNull
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates followers_page and returns the binding for its root.
        return ViewDataBinding.<FollowersPageBinding>inflateInternal(inflater, R.layout.followers_page, root, attachToRoot, component);
    }

    @NonNull
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Detached inflate: a null parent and attachToRoot false.
        return ViewDataBinding.<FollowersPageBinding>inflateInternal(inflater, R.layout.followers_page, null, false, component);
    }

    public static FollowersPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowersPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is followers_page.
        return (FollowersPageBinding)bind(component, view, R.layout.followers_page);
    }
}
