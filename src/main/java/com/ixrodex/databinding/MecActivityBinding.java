/*
 * Binds the mec_activity layout, whose root FrameLayout is the only view exposed, both through
 * getRoot and through mecActivityContainer. bind does no ID lookups and fails only on a null view
 * or a root that is not a FrameLayout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

/**
 * Gebundene Klasse für /Layout/mec_activity.xml
 */
public final class MecActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mecActivityContainer;

    /**
     * Both arguments are the same view, as passed in by bind.
     */
    private MecActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mecActivityContainer) {
        this.rootView = rootView;
        this.mecActivityContainer = mecActivityContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MecActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false the layout root is returned; attaching via addView requires a
     * non-null parent.
     */
    @NonNull
    public static MecActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mec_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MecActivityBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check makes a null argument fail with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup: the container is the root itself, so the cast throws ClassCastException if
        // the root is not a FrameLayout.
        FrameLayout mecActivityContainer = (FrameLayout) rootView;

        return new MecActivityBinding((FrameLayout) rootView, mecActivityContainer);
    }
}
