/*
 * Declares the binding for the sponsors detail page: it holds the view model reference and the
 * recycler view, and offers inflate and bind entry points that all resolve to layout
 * sponsors_detail_page. The non-deprecated overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which do the work. setVm is abstract, so storing the model
 * and scheduling the rebind are left to the implementation.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM;

public abstract class SponsorsDetailPageBinding extends ViewDataBinding {

    /**
     * Written only through setVm in the implementation; getVm returns it as is, and it is null
     * until a model is set.
     */
    @Nullable
    @Bindable
    protected SponsorsDetailVM mVm;
    /**
     * Final and non-null, handed in by the implementation's constructor from the inflated root.
     */
    @NonNull
    public final IRecyclerView sponsorsRecycler;


    protected SponsorsDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IRecyclerView sponsorsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sponsorsRecycler = sponsorsRecycler;
    }
    //variables
    public abstract void setVm(@Nullable SponsorsDetailVM Vm);



    @Nullable
    public SponsorsDetailVM getVm() {
        return mVm;
    }



    /**
     * With attachToRoot false the parent only supplies layout parameters, and the view is returned
     * unattached.
     */
    @NonNull
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SponsorsDetailPageBinding>inflateInternal(inflater, R.layout.sponsors_detail_page, root, attachToRoot, component);
    }
    @NonNull
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no container layout parameters are
        // applied.
        return ViewDataBinding.<SponsorsDetailPageBinding>inflateInternal(inflater, R.layout.sponsors_detail_page, null, false, component);
    }
    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static SponsorsDetailPageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SponsorsDetailPageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SponsorsDetailPageBinding)bind(component, view, R.layout.sponsors_detail_page);
    }
}
