/*
 * Declares the abstract data-binding class for the overview_navigation layout, exposing three
 * LinearLayouts and included OverviewNavigationItemBinding children, plus a bindable list of
 * HomeIcons. Creation goes through ViewDataBinding: the inflate and bind overloads pass the layout
 * id and a binding component, which defaults to DataBindingUtil.getDefaultComponent(). setEntities
 * is abstract here, and getEntities only reads the protected mEntities field, which this class
 * never assigns itself.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.main.source.meetings.entities.HomeIcons;

import java.util.List;

@SuppressWarnings("unused")
public abstract class OverviewNavigationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final OverviewNavigationItemBinding naviItem1;

    @NonNull
    public final OverviewNavigationItemBinding naviItem2;

    @NonNull
    public final OverviewNavigationItemBinding naviItem3;

    @NonNull
    public final OverviewNavigationItemBinding naviItem4;

    @NonNull
    public final OverviewNavigationItemBinding naviItem5;

    @NonNull
    public final OverviewNavigationItemBinding naviItem6;

    @NonNull
    public final OverviewNavigationItemBinding naviItem7;

    @NonNull
    public final OverviewNavigationItemBinding naviItem8;

    @NonNull
    public final OverviewNavigationItemBinding naviItem9;

    @Bindable
    protected List<HomeIcons> mEntities;

    /**
     * The binding component, root view and local field count are passed straight to
     * ViewDataBinding; the remaining arguments only fill the final view and included-binding
     * fields.
     */
    protected OverviewNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
            OverviewNavigationItemBinding naviItem1, OverviewNavigationItemBinding naviItem2,
            OverviewNavigationItemBinding naviItem3, OverviewNavigationItemBinding naviItem4,
            OverviewNavigationItemBinding naviItem5, OverviewNavigationItemBinding naviItem6,
            OverviewNavigationItemBinding naviItem7, OverviewNavigationItemBinding naviItem8,
            OverviewNavigationItemBinding naviItem9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.naviItem1 = naviItem1;
        this.naviItem2 = naviItem2;
        this.naviItem3 = naviItem3;
        this.naviItem4 = naviItem4;
        this.naviItem5 = naviItem5;
        this.naviItem6 = naviItem6;
        this.naviItem7 = naviItem7;
        this.naviItem8 = naviItem8;
        this.naviItem9 = naviItem9;
    }

    public abstract void setEntities(@Nullable List<HomeIcons> entities);

    @Nullable
    public List<HomeIcons> getEntities() {
        return mEntities;
    }

    @NonNull
    public static OverviewNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so that callers do not have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OverviewNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, attaching
        // the result to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.overview_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static OverviewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the component overload below, which passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OverviewNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.overview_navigation, null, false, component);
    }

    /**
     * Unlike the view-binding classes above, this returns a nullable result instead of throwing,
     * so callers must check for null.
     */
    @Nullable
    public static OverviewNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static OverviewNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the result of ViewDataBinding.bind for this layout id to this class.
        return (OverviewNavigationBinding)bind(component, view, R.layout.overview_navigation);
    }
}
