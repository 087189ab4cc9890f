/*
 * Connects the preferences-step layout to a PreferVM and to the fragment that shows it. Setting vm
 * or fragment, or a change in the watched vm.preferRes, sets the single dirty bit and asks for a
 * rebind. executeBindings then clears the bit, moves the observer onto the current preferRes and
 * rebuilds the pagers in container. The rebuild is skipped while vm or fragment is null or the
 * fragment is not added, because it needs the fragment's child fragment manager.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.v6.ui.profile.PreferBindings;
import com.v6.ui.profile.PreferVM;
import com.v6.ui.profile.SelPreferFragment;

/**
 * Builds the topic pagers of the preferences step from vm.preferRes, in the fragment's child
 * fragment manager, each time the preferences arrive.
 */
public class V6PageSelPreferBindingImpl extends V6PageSelPreferBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 4
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.sb_notification, 3);
        sViewsWithIds.put(com.melvetix.R.id.title_bar, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x1, the one bit that all changes use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6PageSelPreferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private V6PageSelPreferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: preferRes, watched at index 0 through updateRegistration.
        super(bindingComponent, root, 1
                , (com.ixrodex.widget.CButton) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
                , (com.melvetix.widget.title.TitleBar) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((PreferVM) variable);
        } else if (BR.fragment == variableId) {
            setFragment((SelPreferFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable PreferVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable SelPreferFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before vm and fragment are read, so a change made during this pass sets the
            // bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        PreferVM vm = mVm;
        SelPreferFragment fragment = mFragment;
        // With a null vm this drops the observer of the previous preferRes, so an old model no
        // longer triggers rebinds.
        updateRegistration(0, vm == null ? null : vm.preferRes);
        if (vm != null && fragment != null && fragment.isAdded()) {
            PreferBindings.profilePreferViewPager(container, vm.preferRes.get(), fragment.getChildFragmentManager());
        }
    }
}
