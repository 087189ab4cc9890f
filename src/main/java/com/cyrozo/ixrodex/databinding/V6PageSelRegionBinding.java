/*
 * Declares the views and the vm variable of the region step for the binding built for
 * v6_page_sel_region. The inflate and bind helpers return that binding cast to this type, using
 * the default binding component.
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
 * The news regions step of the preferences (v6_page_sel_region): a pager of regions to pick and
 * the Next button, over a PreferVM.
 */
public abstract class V6PageSelRegionBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setVm; getVm returns it as it is, which is null before any set.
     */
    @Bindable
    @Nullable
    protected com.v6.ui.profile.PreferVM mVm;

    @NonNull
    public final com.ixrodex.widget.CButton btnNext;
    @NonNull
    public final com.v6.ui.profile.widget.IndicatorViewPager indicatorPage;

    /**
     * localFieldCount is the number of observable fields the subclass watches. The two views come
     * from the subclass's lookup by id.
     */
    protected V6PageSelRegionBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixrodex.widget.CButton btnNext, com.v6.ui.profile.widget.IndicatorViewPager indicatorPage) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.indicatorPage = indicatorPage;
    }

    @Nullable
    public com.v6.ui.profile.PreferVM getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable com.v6.ui.profile.PreferVM vm);

    @NonNull
    public static V6PageSelRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params apply to the root, and the view is returned
        // unattached.
        return (V6PageSelRegionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_page_sel_region, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6PageSelRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (V6PageSelRegionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_page_sel_region, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6PageSelRegionBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (V6PageSelRegionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_page_sel_region);
    }
}
