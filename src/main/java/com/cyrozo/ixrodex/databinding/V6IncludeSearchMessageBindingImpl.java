/*
 * Connects the search field to an InBoxVm, forwarding each text change in the field to the view
 * model's onTextChanged. setVm stores the view model, sets bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the bits, wraps the view model in a reused
 * OnTextChangedImpl, and installs it as the field's text watcher. Data flows one way only, from
 * the view to the view model.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pellara.widget.CEditText;

import com.v6.ui.home.tab3.InBoxVm;

public class V6IncludeSearchMessageBindingImpl extends V6IncludeSearchMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    /**
     * Created on first use and kept afterwards. Rebinding with a new view model only swaps the
     * target inside this same listener object.
     */
    private OnTextChangedImpl mVmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public V6IncludeSearchMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V6IncludeSearchMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CEditText) bindings[1]
            );
        this.editSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 check, so the first pass installs the watcher.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 71 is accepted; other ids return false.
        if (71 == variableId) {
            setVm((InBoxVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(InBoxVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setVm during this pass queues another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InBoxVm vm = mVm;
        OnTextChangedImpl vmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the callback null, so the watcher is installed with no
                // text-change handler.
                if (vm != null) {
                    // read vm::onTextChanged
                    OnTextChangedImpl listener = (mVmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    // For a non-null view model, setValue returns the listener itself, so here it
                    // always yields the cached instance.
                    vmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = listener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The before-change, after-change and inverse callbacks are all null; only the
            // on-change callback is supplied.
            TextViewBindingAdapter.setTextWatcher(this.editSearch, (TextViewBindingAdapter.BeforeTextChanged)null, vmOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
    }
    // Forwards text changes to the bound InBoxVm
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private InBoxVm value;
        public OnTextChangedImpl setValue(InBoxVm value) {
            this.value = value;
            // Returning null for a null view model lets the result be passed straight to the
            // adapter as no listener.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // When this listener was installed by executeBindings, value is non-null, because it
            // is installed only after setValue returned this.
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
