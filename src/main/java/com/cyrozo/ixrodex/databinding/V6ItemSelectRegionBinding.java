/*
 * Declares the abstract binding for the v6_item_select_region layout. It holds five bound views as
 * public final fields and one bindable Regions variable with a getter, and leaves the setter to
 * the generated subclass. The static inflate and bind overloads all end in ViewDataBinding, using
 * the default component unless one is given.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.v6.data.response.PreferRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSelectRegionBinding extends ViewDataBinding {

    public final ImageView background;

    public final CTextView name;

    public final CTextView nameDes;

    public final CTextView selLabel;

    public final CheckableImageView selLand;

    /**
     * Written only through the subclass's setRegions; getRegions returns it unchanged, and it is
     * null until set.
     */
    @Bindable
    protected PreferRes.Data.Regions mRegions;

    /**
     * _localFieldCount is passed to the base to size its observer slots. The five views are stored
     * as given.
     */
    protected V6ItemSelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView background, CTextView name, CTextView nameDes, CTextView selLabel,
        CheckableImageView selLand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.name = name;
        this.nameDes = nameDes;
        this.selLabel = selLabel;
        this.selLand = selLand;
    }
    public abstract void setRegions(@Nullable PreferRes.Data.Regions regions);
    @Nullable
    public PreferRes.Data.Regions getRegions() {
        return mRegions;
    }

    @NonNull
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<V6ItemSelectRegionBinding>inflateInternal(layoutInflater, R.layout.v6_item_select_region, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent means the row is created detached and gets no parent layout parameters.
        return ViewDataBinding.<V6ItemSelectRegionBinding>inflateInternal(layoutInflater, R.layout.v6_item_select_region, null, false, component);
    }
    @NonNull
    public static V6ItemSelectRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ItemSelectRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from v6_item_select_region.
        return (V6ItemSelectRegionBinding)bind(component, view, R.layout.v6_item_select_region);
    }
}
