/*
 * Binds a MecVm's loading flag to a pull-to-refresh list and sends the list's refresh gesture back
 * to the view model. Setting the view model, or a change in its dataLoading field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads only
 * what they mark and pushes it to the list. The refresh listener is attached only on a full
 * invalidation, and when it fires it calls onRefreshMore(false) on whichever view model is current
 * at that moment.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ActivityMecBindingImpl extends V6ActivityMecBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the search anchor at 2 and the toolbar at 3. Slot 0 is the root and slot 1 is the list.
        sViewsWithIds.put(R.id.search_anchor, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback15;

    public V6ActivityMecBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the array mapBindings fills, one entry for each of slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ActivityMecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches, which is only dataLoading,
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.melvetix.widget.title.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate these views during mapping are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listener and applies
        // the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which has no source. Any bit in 0x7 makes executeBindings re-read
                // dataLoading, so this bit alone re-reads dataLoading and also attaches the
                // refresh listener.
                mDirtyFlags = 0x4L;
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
        // 48 is the id this class uses for the mecVm variable, the same id raised by
        // notifyPropertyChanged in setMecVm. Any other id returns false and changes nothing.
        if (48 == variableId) {
            setMecVm((com.v6.ui.mec.MecVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMecVm(@Nullable com.v6.ui.mec.MecVm MecVm) {
        this.mMecVm = MecVm;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, which makes the next pass re-read and
            // re-register its dataLoading field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the dataLoading field registered in executeBindings; changes
                // from any other id are ignored.
                return onChangeMecVmDataLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMecVmDataLoading(androidx.databinding.ObservableField<java.lang.Boolean> MecVmDataLoading, int fieldId) {
        // fieldId 0 signals a whole-value change of the ObservableField. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that lands while bindings run
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mecVmDataLoadingGet = false;
        com.v6.ui.mec.MecVm mecVm = mMecVm;
        androidx.databinding.ObservableField<java.lang.Boolean> mecVmDataLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mecVm != null) {
                    // read MecVm.dataLoading
                    mecVmDataLoading = mecVm.getDataLoading();
                }
                // Registering even a null field moves observation off any previous view model's
                // field, or drops it entirely.
                updateRegistration(0, mecVmDataLoading);


                if (mecVmDataLoading != null) {
                    // read MecVm.dataLoading.get()
                    mecVmDataLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(mecVmDataLoading.get());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation. Replacing the view model needs no new listener
            // because the callback reads mMecVm when it fires.
            this.recyclerView.setOnRefreshListener(mCallback15);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setMecVm(null), dirtyFlags is 0x2, mecVmDataLoadingGet stays false,
            // and the spinner is stopped.
            this.recyclerView.setRefreshing(mecVmDataLoadingGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // mecVm
        com.v6.ui.mec.MecVm mecVm = mMecVm;
        // mecVm != null
        boolean mecVmJavaLangObjectNull = false;



        // mMecVm is copied to a local first, so a concurrent setMecVm cannot null it between the
        // check and the call.
        mecVmJavaLangObjectNull = (mecVm) != (null);
        if (mecVmJavaLangObjectNull) {


            mecVm.onRefreshMore(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mecVm.dataLoading
        flag 1 (0x2L): mecVm
        flag 2 (0x4L): null
    flag mapping end*/
}
