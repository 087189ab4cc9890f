/*
 * Binds a DetailVm to the agenda detail screen, filling the title, time, place and description
 * text views and the agenda menu layout. setVm and the two observables in the view model each set
 * a bit in mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads only
 * the values that the set bits need, and writes them to the views. The menu list and the date text
 * are ObservableFields, registered as local fields 0 and 1 so that their changes come back through
 * onFieldChange. The detail data is read only when the view model itself is replaced or everything
 * is invalidated.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrodex.BR;

public class AgendaDetailFragmentBindingImpl extends AgendaDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 6 to 20 hold views that are
        // only looked up by id, while slot 0 is the root and slots 1 to 5 are the views given
        // values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrodex.R.id.join_with_pass, 6);
        sViewsWithIds.put(com.ixrodex.R.id.text_join_with_pass, 7);
        sViewsWithIds.put(com.ixrodex.R.id.btn_join_with_pass, 8);
        sViewsWithIds.put(com.ixrodex.R.id.layout_join, 9);
        sViewsWithIds.put(com.ixrodex.R.id.leader_block, 10);
        sViewsWithIds.put(com.ixrodex.R.id.label_leader, 11);
        sViewsWithIds.put(com.ixrodex.R.id.leader_line, 12);
        sViewsWithIds.put(com.ixrodex.R.id.leaderLayout, 13);
        sViewsWithIds.put(com.ixrodex.R.id.attendees_block, 14);
        sViewsWithIds.put(com.ixrodex.R.id.attendeesTitle, 15);
        sViewsWithIds.put(com.ixrodex.R.id.attendeesSearch, 16);
        sViewsWithIds.put(com.ixrodex.R.id.edt_searchkey, 17);
        sViewsWithIds.put(com.ixrodex.R.id.btn_search, 18);
        sViewsWithIds.put(com.ixrodex.R.id.btn_showAttendees, 19);
        sViewsWithIds.put(com.ixrodex.R.id.btn_show_attendee_label, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public AgendaDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AgendaDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the registration ids 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.ixrodex.widget.CButton) bindings[8]
            , (com.ixrodex.widget.CButton) bindings[18]
            , (com.ixrodex.widget.CButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views, then tags the root with
        // this binding.
        this.agendaBtnLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgendaDescription.setTag(null);
        this.tvAgendaTime.setTag(null);
        this.tvAgendaTitle.setTag(null);
        this.tvAgendaWhere.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh; each mask in executeBindings includes it, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.ixrodex.agenda.detail.DetailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixrodex.agenda.detail.DetailVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks a new view model; it is in all three masks of executeBindings, so
            // replacing the view model refreshes the menu, the date and the detail texts, and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateRegistration: 0 for the menu list and 1 for
        // the date text. Returning true asks for a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAgMenuObs((androidx.databinding.ObservableField<java.util.List<com.ixrodex.agenda.detail.AgendaMenu>>) object, fieldId);
            case 1 :
                return onChangeVmDateFromTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAgMenuObs(androidx.databinding.ObservableField<java.util.List<com.ixrodex.agenda.detail.AgendaMenu>> VmAgMenuObs, int fieldId) {
        // Only a whole-value change, reported with BR._all, marks the menu bit 0x1; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateFromTo(androidx.databinding.ObservableField<java.lang.String> VmDateFromTo, int fieldId) {
        // Same rule as the menu list, but it marks bit 0x2, which only the date mask 0xe contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock, so a change that arrives
            // while binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<com.ixrodex.agenda.detail.AgendaMenu>> VmAgMenuObs = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmDataRoom = null;
        com.ixrodex.agenda.AgendaDetailVo VmData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmDescription = null;
        java.util.List<com.ixrodex.agenda.detail.AgendaMenu> androidxDatabindingViewDataBindingSafeUnboxVmAgMenuObsGet1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmDateFromToGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmDateFromTo = null;
        // Every value below stays null when the view model or one of its observables is null, and
        // the views are then given null.
        com.ixrodex.agenda.detail.DetailVm Vm = mVm;

        // 0xd is menu change 0x1, new view model 0x4 or full refresh 0x8. After setVm the flags
        // are 0x4 and 0x4 & 0xd is 0x4, so this block runs; after only a date change the flags are
        // 0x2 and 0x2 & 0xd is 0, so the menu is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Vm != null) {
                    // read Vm.agMenuObs
                    VmAgMenuObs = Vm.getAgMenuObs();
                }
                // Links local field 0 to the current menu observable so its later changes reach
                // onChangeVmAgMenuObs; this runs again whenever the view model is replaced.
                updateRegistration(0, VmAgMenuObs);


                if (VmAgMenuObs != null) {
                    // read Vm.agMenuObs.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmAgMenuObsGet1 = VmAgMenuObs.get();
                }
        }
        // 0xc is new view model or full refresh only: the detail object is not observed, so a
        // change inside it shows up only after setVm or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

                if (Vm != null) {
                    // read Vm.data
                    VmData = Vm.getData();
                }


                if (VmData != null) {
                    // read Vm.data.room
                    androidxDatabindingViewDataBindingSafeUnboxVmDataRoom = VmData.getRoom();
                    // read Vm.data.description
                    androidxDatabindingViewDataBindingSafeUnboxVmDescription = VmData.getDescription();
                    // read Vm.data.name
                    androidxDatabindingViewDataBindingSafeUnboxVmName = VmData.getName();
                }
        }
        // 0xe is date change 0x2, new view model or full refresh; a date change alone, flags 0x2,
        // runs only this block and the last write below.
        if ((dirtyFlags & 0xeL) != 0) {

                if (Vm != null) {
                    // read Vm.dateFromTo
                    VmDateFromTo = Vm.getDateFromTo();
                }
                // Links local field 1 to the current date observable, feeding
                // onChangeVmDateFromTo.
                updateRegistration(1, VmDateFromTo);


                if (VmDateFromTo != null) {
                    // read Vm.dateFromTo.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmDateFromToGet = VmDateFromTo.get();
                }
        }
        // The writes repeat the read masks, so a view is touched only when one of its sources
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixrodex.agenda.detail.AgendaDetailFragmentKt.bindAgMenu(this.agendaBtnLayout, androidxDatabindingViewDataBindingSafeUnboxVmAgMenuObsGet1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.melvetix.common.DataBinderKt.setTextOrGone(this.tvAgendaDescription, androidxDatabindingViewDataBindingSafeUnboxVmDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgendaTitle, androidxDatabindingViewDataBindingSafeUnboxVmName);
            com.melvetix.common.DataBinderKt.setTextOrGone(this.tvAgendaWhere, androidxDatabindingViewDataBindingSafeUnboxVmDataRoom);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgendaTime, androidxDatabindingViewDataBindingSafeUnboxVmDateFromToGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.agMenuObs
        flag 1 (0x2L): vm.dateFromTo
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
