/*
 * Abstract binding for the item_digital_score layout. It exposes a LoopGenerateRadio view and the
 * bindable DigitalQuestionEntity. Its inflate and bind factories target
 * R.layout.item_digital_score and use DataBindingUtil's default component when none is given. The
 * subclass implements setEntity and writes the entity's title to a private text view.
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

import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.widget.LoopGenerateRadio;
import com.cyrozo.ixrodex.R;

public abstract class ItemDigitalScoreBinding extends ViewDataBinding {
    /**
     * The only public view. The binding writes nothing to it, so callers configure the radio
     * widget directly.
     */
    @NonNull
    public final LoopGenerateRadio loopRadio;
    @Bindable
    protected DigitalQuestionEntity mEntity;

    protected ItemDigitalScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoopGenerateRadio loopRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loopRadio = loopRadio;
    }

    public abstract void setEntity(@Nullable DigitalQuestionEntity Entity);

    @Nullable
    public DigitalQuestionEntity getEntity() {
        // Returns the entity that setEntity last stored. It is null before the first call.
        return mEntity;
    }

    @NonNull
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ItemDigitalScoreBinding>inflateInternal(inflater, R.layout.item_digital_score, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller must attach the returned view.
        return ViewDataBinding.<ItemDigitalScoreBinding>inflateInternal(inflater, R.layout.item_digital_score, null, false, component);
    }

    public static ItemDigitalScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDigitalScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_digital_score.
        return (ItemDigitalScoreBinding)bind(component, view, R.layout.item_digital_score);
    }
}
