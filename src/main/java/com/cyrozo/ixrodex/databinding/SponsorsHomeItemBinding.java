/*
 * Declares the binding for one home-page sponsor item, holding a description string and a click
 * listener for the implementation to apply. Both setters are abstract, and the getters return the
 * stored fields, which are null until set. The static inflate and bind overloads all resolve to
 * layout sponsors_home_item, and the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public abstract class SponsorsHomeItemBinding extends ViewDataBinding {

    /**
     * Text for the item, written through setDescription in the implementation.
     */
    @Nullable
    @Bindable
    protected String mDescription;
    /**
     * Listener that the implementation attaches to the item's text view.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnItemClickListener;


    /**
     * No views are passed up, because the item's only bound view is kept by the implementation.
     */
    protected SponsorsHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //variables
    public abstract void setDescription(@Nullable String Description);


    @Nullable
    public String getDescription() {
        return mDescription;
    }
    public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);


    @Nullable
    public View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }



    /**
     * With attachToRoot false, root only supplies layout parameters and the view comes back
     * unattached.
     */
    @NonNull
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SponsorsHomeItemBinding>inflateInternal(inflater, R.layout.sponsors_home_item, root, attachToRoot, component);
    }
    @NonNull
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no layout parameters from a container are applied to the
        // root.
        return ViewDataBinding.<SponsorsHomeItemBinding>inflateInternal(inflater, R.layout.sponsors_home_item, null, false, component);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static SponsorsHomeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SponsorsHomeItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SponsorsHomeItemBinding)bind(component, view, R.layout.sponsors_home_item);
    }
}
