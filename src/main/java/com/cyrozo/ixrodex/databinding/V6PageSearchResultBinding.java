/*
 * Forms the view-facing base of the search result page binding: it holds the bound SearchVM and
 * the list view found in the v6_page_search_result layout. Its static methods inflate that layout,
 * or attach to a view already inflated from it, and return a binding whose concrete subclass does
 * the binding work. setVm is abstract so that subclass can record its dirty state and schedule a
 * rebind.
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

public abstract class V6PageSearchResultBinding extends ViewDataBinding {
    /**
     * Caches
     */
    @Bindable
    @Nullable
    protected com.v6.ui.news.search.SearchVM mVm;

    /**
     * Incoming Views
     */
    @NonNull
    public final com.ixrodex.legacy.widget.recyclerView.IRecyclerView recylerView;
    /**
     * BindImpl
     */
    protected V6PageSearchResultBinding(Object bindingComponent,
            View root, int localFieldCount,
        com.ixrodex.legacy.widget.recyclerView.IRecyclerView recylerView) {
        // localFieldCount sizes the observer slots, and the list view is handed in by the subclass
        // from its mapped views.
        super(bindingComponent,root, localFieldCount);
this.recylerView = recylerView;
    }
    /**
     * Getters
     */
    @Nullable
    public com.v6.ui.news.search.SearchVM getVm() {
        return mVm;
    }
    /**
     * Setters
     */
    public abstract void setVm(@Nullable com.v6.ui.news.search.SearchVM Vm);

    /**
     * Binding Inflators
     */
    @NonNull
    public static V6PageSearchResultBinding inflate(@NonNull LayoutInflater Inflator,@Nullable ViewGroup vg,boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default DataBindingComponent.
        return inflate(Inflator, vg , attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6PageSearchResultBinding inflate(@NonNull LayoutInflater Inflator,@Nullable ViewGroup vg,boolean attachToRoot, @Nullable Object component){
        // Inflates the layout into vg, attaching it only when attachToRoot is true, and returns
        // the binding built for the inflated views.
        return ((V6PageSearchResultBinding) ViewDataBinding.inflateInternal(Inflator, R.layout.v6_page_search_result,vg,attachToRoot,component));

    }
    @NonNull
    public static V6PageSearchResultBinding inflate(@NonNull LayoutInflater Inflator){
        return inflate(Inflator, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6PageSearchResultBinding inflate(@NonNull LayoutInflater Inflator,@Nullable Object component){
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ((V6PageSearchResultBinding) ViewDataBinding.inflateInternal(Inflator, R.layout.v6_page_search_result,null,false,component));
    }
    @NonNull
    public static V6PageSearchResultBinding bind(@NonNull View view){
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6PageSearchResultBinding bind(@NonNull View view,@Nullable Object component){
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return ((V6PageSearchResultBinding)bind(component, view, R.layout.v6_page_search_result));
    }
}
