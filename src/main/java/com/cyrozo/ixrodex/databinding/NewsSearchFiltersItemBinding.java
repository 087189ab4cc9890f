/*
 * Holds the filter row's public view handles and its one variable, vo, plus the static entry
 * points that inflate or wrap news_search_filters_item. The subclass supplies setVo, and getVo
 * only reads mVo, so it returns whatever the subclass last stored there, or null before that. The
 * short inflate and bind overloads forward with DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsFiltersVo;
import com.cyrozo.ixrodex.R;

/**
 * Base binding for one row of a news filter group: a check box that follows the filter's
 * selection and the filter's name.
 */
public abstract class NewsSearchFiltersItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox tvCheckbox;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected NewsFiltersVo.FiltersVo mVo;

    /**
     * The subclass finds the views and passes them in this order, check box then name; its casts
     * must keep that order.
     */
    protected NewsSearchFiltersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox tvCheckbox, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCheckbox = tvCheckbox;
        this.tvName = tvName;
    }

    /**
     * Implemented by NewsSearchFiltersItemBindingImpl, which stores the filter, observes it and
     * requests a rebind.
     */
    public abstract void setVo(@Nullable NewsFiltersVo.FiltersVo Vo);

    @Nullable
    public NewsFiltersVo.FiltersVo getVo() {
        return mVo;
    }

    @NonNull
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only for layout params.
        return ViewDataBinding.<NewsSearchFiltersItemBinding>inflateInternal(inflater, R.layout.news_search_filters_item, root, attachToRoot, component);
    }

    @NonNull
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent, attachToRoot false.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NewsSearchFiltersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsSearchFiltersItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from news_search_filters_item.
        return (NewsSearchFiltersItemBinding)bind(component, view, R.layout.news_search_filters_item);
    }
}
