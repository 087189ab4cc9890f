/*
 * Connects the create-profile layout to the data-binding runtime without computing any bound
 * values. The ids in sViewsWithIds give each form view a slot, mapBindings fills a 15-entry array
 * from them, and the constructor casts each slot into the base class's fields. The only state kept
 * here is the dirty-flag word: setVm sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * clears both.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.cyrozo.ixrodex.R;

/**
 * Slot 0 is the root; 1 to 14 are the form views, found by id. The layout reads nothing from vm:
 * the screen fills and reads the form itself.
 */
public class V6ActivityCreateProfileBindingImpl extends V6ActivityCreateProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids are numbered in name order, and each number must equal the index the constructor
        // casts; for example edt_pwd2 at 9 becomes the ninth view argument.
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.edt_company, 2);
        sViewsWithIds.put(R.id.edt_email, 3);
        sViewsWithIds.put(R.id.edt_firstName, 4);
        sViewsWithIds.put(R.id.edt_job, 5);
        sViewsWithIds.put(R.id.edt_lastName, 6);
        sViewsWithIds.put(R.id.edt_phone, 7);
        sViewsWithIds.put(R.id.edt_pwd1, 8);
        sViewsWithIds.put(R.id.edt_pwd2, 9);
        sViewsWithIds.put(R.id.form, 10);
        sViewsWithIds.put(R.id.image_avatar, 11);
        sViewsWithIds.put(R.id.import_from_linked_in, 12);
        sViewsWithIds.put(R.id.logo, 13);
        sViewsWithIds.put(R.id.update_my_avatar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ActivityCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the 14 ids; adding an id to the table also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V6ActivityCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: vm is never registered as an observable, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[1]
            , (pellara.widget.CEditText) bindings[2]
            , (pellara.widget.CEditText) bindings[3]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CEditText) bindings[5]
            , (pellara.widget.CEditText) bindings[6]
            , (pellara.widget.CEditText) bindings[7]
            , (pellara.widget.CEditText) bindings[8]
            , (pellara.widget.CEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (pellara.widget.CTextView) bindings[14]
            );
        // The layout's root must stay a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a separate bit from setVm's 0x1; either one keeps hasPendingBindings
                // true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cyrozo.ixrodex.BR.vm == variableId) {
            // Throws ClassCastException if the value given for BR.vm is not a RegisterVm.
            setVm((com.v6.ui.guest.RegisterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.guest.RegisterVm Vm) {
        // The model is stored without updateRegistration, so its later changes reach no callback
        // here.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that vm changed; nothing here requests a rebind, so the
        // 0x1 bit stays until the next pass.
        notifyPropertyChanged(com.cyrozo.ixrodex.BR.vm);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x2; the field initializer runs after
     * super() returns and before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
