/*
 * Holds the bound PreferVM and SelPreferFragment together with four views from the
 * v6_page_sel_prefer layout: btnNext, container, sbNotification and titleBar. Its static methods
 * inflate that layout, or attach to a view already inflated from it, and return a binding whose
 * concrete subclass applies the variables. Both setters are abstract, so that subclass decides how
 * a new vm or fragment reaches the views.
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

public abstract class V6PageSelPreferBinding extends ViewDataBinding {
    /**
     * Caches
     */

    @Bindable
    @Nullable
    protected com.v6.ui.profile.PreferVM mVm;

    /**
     * A second bindable variable alongside vm; getFragment returns the value last stored, which
     * may be null.
     */
    @Bindable
    @Nullable
    protected com.v6.ui.profile.SelPreferFragment mFragment;

    /**
     * Incoming Views
     */
    @NonNull
    public final com.ixrodex.widget.CButton btnNext;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton sbNotification;
    @NonNull
    public final com.melvetix.widget.title.TitleBar titleBar;
    /**
     * BindImpl
     */
    protected V6PageSelPreferBinding(Object bindingComponent,
            View root, int localFieldCount,
        com.ixrodex.widget.CButton btnNext,
        android.widget.LinearLayout container,
        com.kyleduo.switchbutton.SwitchButton sbNotification,
        com.melvetix.widget.title.TitleBar titleBar) {
        // The four views are handed in by the subclass from its mapped views and kept as final
        // public fields for callers to use directly.
        super(bindingComponent,root, localFieldCount);
this.btnNext = btnNext;
this.container = container;
this.sbNotification = sbNotification;
this.titleBar = titleBar;
    }
    /**
     * Getters
     */
    @Nullable
    public com.v6.ui.profile.PreferVM getVm() {
        // Returns the vm last stored, or null if none has been set.
        return mVm;
    }
    @Nullable
    public com.v6.ui.profile.SelPreferFragment getFragment() {
        return mFragment;
    }
    /**
     * Setters
     */
    public abstract void setFragment(@Nullable com.v6.ui.profile.SelPreferFragment Fragment);
    public abstract void setVm(@Nullable com.v6.ui.profile.PreferVM Vm);

    /**
     * Binding Inflators
     */
    @NonNull
    public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater Inflator,@Nullable ViewGroup vg,boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(Inflator, vg , attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater Inflator,@Nullable ViewGroup vg,boolean attachToRoot, @Nullable Object component){
        // Inflates the layout into vg, attaching only when attachToRoot is true, and returns the
        // binding for the new views.
        return ((V6PageSelPreferBinding) ViewDataBinding.inflateInternal(Inflator, R.layout.v6_page_sel_prefer,vg,attachToRoot,component));

    }
    @NonNull
    public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater Inflator){
        // Uses the default DataBindingComponent and no parent.
        return inflate(Inflator, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater Inflator,@Nullable Object component){
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return ((V6PageSelPreferBinding) ViewDataBinding.inflateInternal(Inflator, R.layout.v6_page_sel_prefer,null,false,component));
    }
    @NonNull
    public static V6PageSelPreferBinding bind(@NonNull View view){
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6PageSelPreferBinding bind(@NonNull View view,@Nullable Object component){
        // Attaches a binding to a view already inflated from this layout rather than creating new
        // views.
        return ((V6PageSelPreferBinding)bind(component, view, R.layout.v6_page_sel_prefer));
    }
}
