/*
 * Declares the binding for the sponsors home page: a view model reference plus the pull-to-refresh
 * recycler, with inflate and bind entry points that all resolve to layout sponsors_home_page. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. setVm is abstract, so the implementation can mark the model dirty and schedule
 * a rebind.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM;

public abstract class SponsorsHomePageBinding extends ViewDataBinding {

    /**
     * Written through setVm in the implementation; getVm returns null until a model is set.
     */
    @Nullable
    @Bindable
    protected SponsorsHomeVM mVm;
    /**
     * Final and non-null, passed in from the root of the inflated layout.
     */
    @NonNull
    public final IRecyclerView sponsorsRecycler;


    protected SponsorsHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IRecyclerView sponsorsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sponsorsRecycler = sponsorsRecycler;
    }
    //variables
    public abstract void setVm(@Nullable SponsorsHomeVM Vm);



    @Nullable
    public SponsorsHomeVM getVm() {
        return mVm;
    }



    /**
     * With attachToRoot false, root only supplies layout parameters and the view comes back
     * unattached.
     */
    @NonNull
    public static SponsorsHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SponsorsHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SponsorsHomePageBinding>inflateInternal(inflater, R.layout.sponsors_home_page, root, attachToRoot, component);
    }
    @NonNull
    public static SponsorsHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SponsorsHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root gets no container layout parameters.
        return ViewDataBinding.<SponsorsHomePageBinding>inflateInternal(inflater, R.layout.sponsors_home_page, null, false, component);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static SponsorsHomePageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SponsorsHomePageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SponsorsHomePageBinding)bind(component, view, R.layout.sponsors_home_page);
    }
}
