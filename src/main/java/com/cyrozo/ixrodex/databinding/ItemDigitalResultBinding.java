/*
 * Abstract binding for the item_digital_result layout. It exposes no views, only the bindable
 * DigitalResultVo. Its inflate and bind factories target R.layout.item_digital_result and fall
 * back to DataBindingUtil's default component when none is given. setVo is left to the subclass,
 * which holds its own private view references.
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

import com.v6.data.entity.DigitalResultVo;
import com.cyrozo.ixrodex.R;

public abstract class ItemDigitalResultBinding extends ViewDataBinding {
    @Bindable
    protected DigitalResultVo mVo;

    /**
     * No view arguments are passed, because this layout has no views with ids that need public
     * fields.
     */
    protected ItemDigitalResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVo(@Nullable DigitalResultVo Vo);

    @Nullable
    public DigitalResultVo getVo() {
        // Returns whatever setVo last stored. It is null before the first call.
        return mVo;
    }

    @NonNull
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ItemDigitalResultBinding>inflateInternal(inflater, R.layout.item_digital_result, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the returned view is detached.
        return ViewDataBinding.<ItemDigitalResultBinding>inflateInternal(inflater, R.layout.item_digital_result, null, false, component);
    }

    public static ItemDigitalResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDigitalResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_digital_result.
        return (ItemDigitalResultBinding)bind(component, view, R.layout.item_digital_result);
    }
}
