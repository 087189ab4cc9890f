/*
 * Binds the attendee list page's tab radio buttons to one nullable Boolean loading flag.
 * setIsLoading stores the flag, sets dirty bit 0x1 and asks for a rebind; executeBindings then
 * makes five tab buttons unclickable while loading is true. A second bit, 0x2, is set only by
 * invalidateAll, and it also sets the text of three tabs. The dirty-flag word is shared by the
 * setter, hasPendingBindings and executeBindings, and it is read and written only inside
 * synchronized(this).
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.hpecampus.R;

public class ConnectionAttendeeListPageBindingImpl extends ConnectionAttendeeListPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 6 to 8 of the bindings array; the root takes slot 0 and the
     * views whose tags are cleared below take slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_share_tab, 6);
        sViewsWithIds.put(R.id.header_switch, 7);
        sViewsWithIds.put(qiu.niorgai.R.id.container, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ConnectionAttendeeListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, 1 to 5 are the buttons whose tags are cleared below,
        // and 6 to 8 are the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConnectionAttendeeListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings entries go in the parent constructor's parameter order, not index order,
        // and zero observable fields are tracked.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[1]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[4]
            , (FrameLayout) bindings[8]
            , (RadioGroup) bindings[7]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[2]
            );
        // Tags on the bound views are cleared once the views are located; setRootTag then tags the
        // root with this binding so the binding can be found from the view.
        this.all.setTag(null);
        this.all0.setTag(null);
        this.connections.setTag(null);
        this.invitations.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharing.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the tab texts and a clickable state even if
        // setIsLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones initial value; 0x2
                // falls inside the 0x3 mask, so the next pass runs both blocks of executeBindings.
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
        // Id 38 is the id that setIsLoading reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (38 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so one pass uses a single value even if the field changes
        // meanwhile.
        java.lang.Boolean isLoading = mIsLoading;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsLoading = false;

        // safeUnbox turns a null Boolean into false, and the result is then negated: true gives
        // clickable false, while false or null both give clickable true.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidXDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidXDatabindingViewDataBindingSafeUnboxIsLoading = !androidXDatabindingViewDataBindingSafeUnboxIsLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setIsLoading(true) sets 0x1, the pass sees 0x1 & 0x3 as nonzero, and all
            // five buttons get setClickable(false).
            this.all.setClickable(androidXDatabindingViewDataBindingSafeUnboxIsLoading);
            this.all0.setClickable(androidXDatabindingViewDataBindingSafeUnboxIsLoading);
            this.connections.setClickable(androidXDatabindingViewDataBindingSafeUnboxIsLoading);
            this.invitations.setClickable(androidXDatabindingViewDataBindingSafeUnboxIsLoading);
            this.sharing.setClickable(androidXDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        // Text is set only on the 0x2 pass from invalidateAll, not on each loading change; each
        // literal goes through UiUtils.shouldCapitalTitle before it is set.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.all, com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle("All"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connections, com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle("Connections"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invitations, com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle("Invitations"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
