/*
 * Keeps an attendees header layout in step with an IncludeAttendeesHeaderVM and an isHideToggle
 * flag. Setters and observable callbacks OR bits into mDirtyFlags under the object lock and ask
 * for a rebind. executeBindings then takes and clears those bits, reads only the view-model fields
 * whose bits are set, re-registers observers on them, and pushes text, checked state and
 * visibility to the views. Two inverse listeners carry edits the other way: typed search text goes
 * into vm.keyword, and the Following tab's checked state goes into vm.isSelectFollowing. Bit 0x100
 * stands for a full rebind and is part of every update mask, so it refreshes every view.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

/**
 * Concrete binding whose view fields are filled by the superclass constructor; only the root
 * LinearLayout is held here.
 */
public class V6IncludeAttendeesHeaderBindingImpl extends V6IncludeAttendeesHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The go button has an id rather than a binding tag, so this entry tells mapBindings to
        // put it at index 9 of the bindings array.
        sViewsWithIds.put(R.id.btn_go, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the search box text changes and copies the current text into vm.keyword; when
        // no view-model is set, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.keyword
            String vmKeywordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // vm
            com.v6.widget.IncludeAttendeesHeaderVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // keyword is a plain field, so this write notifies nobody and causes no rebind;
                // the next rebind with bit 0x40 or 0x100 reads it back, and the text adapter skips
                // setting text that is already equal.
                vm.keyword = vmKeywordGetValue;
            }
        }
    };
    /**
     * Inverse listener for the Following tab; executeBindings attaches it on a full rebind.
     */
    private androidx.databinding.InverseBindingListener tabFollowingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.isSelectFollowing.getValue()
            boolean vmIsSelectFollowingGetValue = tabFollowing.isChecked();
            // vm
            com.v6.widget.IncludeAttendeesHeaderVM vm = mVm;
            // vm.isSelectFollowing
            androidx.databinding.ObservableBoolean vmIsSelectFollowing = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The view-model and its isSelectFollowing field may each be null, and the checked
                // state is written back only when both exist.
                vmIsSelectFollowing = vm.isSelectFollowing;

                boolean vmIsSelectFollowingJavaLangObjectNull = false;
                vmIsSelectFollowingJavaLangObjectNull = (vmIsSelectFollowing) != (null);
                if (vmIsSelectFollowingJavaLangObjectNull) {



                    // ObservableBoolean.set notifies only when the value differs; when it does,
                    // onChangeVmIsSelectFollowing raises bit 0x8, and the rebind's setChecked
                    // leaves the button alone because its state already matches.
                    vmIsSelectFollowing.set(((boolean) vmIsSelectFollowingGetValue));
                }
            }
        }
    };

    public V6IncludeAttendeesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has ten bound views, indices 0 to 9, which mapBindings collects into the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private V6IncludeAttendeesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots that executeBindings registers (0 to 5); the casts
        // fix which array index feeds each superclass view field, so they must agree with the
        // layout's tags and the id entry above.
        super(bindingComponent, root, 6
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding.
        this.companyDiv.setTag(null);
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selCompany.setTag(null);
        this.selTag.setTag(null);
        this.tabAll.setTag(null);
        this.tabFollowing.setTag(null);
        this.tagsDiv.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // Marks everything stale so that the first executeBindings fills every view and attaches
        // both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and field callbacks use to write the flags.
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
        // 71 and 37 are the variable ids that setVm and setIsHideToggle also pass to
        // notifyPropertyChanged; any other id returns false to tell the caller the variable does
        // not belong to this layout.
        if (71 == variableId) {
            setVm((com.v6.widget.IncludeAttendeesHeaderVM) variable);
        }
        else if (37 == variableId) {
            setIsHideToggle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.widget.IncludeAttendeesHeaderVM Vm) {
        // The reference is stored before the bit is raised, so the scheduled rebind sees the new
        // view-model; bit 0x40 is in every view-model mask, so all its fields are re-read and the
        // observer registrations move to the new observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIsHideToggle(@Nullable java.lang.Boolean IsHideToggle) {
        this.mIsHideToggle = IsHideToggle;
        synchronized(this) {
            // Bit 0x80 feeds only the toggle's visibility, through mask 0x180.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // selCompaniesIndex, 1 companies, 2 selTagIndex, 3 isSelectFollowing, 4 tags, 5
        // buttonLeftLabel. Returning true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelCompaniesIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCompanies((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 2 :
                return onChangeVmSelTagIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmIsSelectFollowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmTags((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 5 :
                return onChangeVmButtonLeftLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelCompaniesIndex(androidx.databinding.ObservableField<java.lang.Integer> VmSelCompaniesIndex, int fieldId) {
        // fieldId 0 is the whole-object change that an observable's set sends; this and the
        // callbacks below ignore other property ids and return false for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanies(androidx.databinding.ObservableField<java.lang.String[]> VmCompanies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelTagIndex(androidx.databinding.ObservableField<java.lang.Integer> VmSelTagIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectFollowing(androidx.databinding.ObservableBoolean VmIsSelectFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTags(androidx.databinding.ObservableField<java.lang.String[]> VmTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmButtonLeftLabel(androidx.databinding.ObservableField<java.lang.String> VmButtonLeftLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives while the
        // views are being updated raises fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmSelCompaniesIndexGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSelCompaniesIndex = null;
        java.lang.String vmButtonLeftLabelGetValue = null;
        java.lang.Integer vmSelTagIndexGetValue = null;
        com.v6.widget.IncludeAttendeesHeaderVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String[]> vmCompanies = null;
        java.lang.String[] vmCompaniesGetValue = null;
        int vmCompaniesGetLength = 0;
        boolean vmCompaniesLengthLessThanEqualOne = false;
        java.lang.String selCompanyAndroidStringCompaniesVmSelC = null;
        java.lang.String keyword = null;
        androidx.databinding.ObservableBoolean vmIsSelectFollowing = null;
        int isHideToggleViewGONE = 0;
        int companyDivAndroidVisibilityCompaniesLength = 0;
        java.lang.Boolean isHideToggle = mIsHideToggle;
        int tagsDivAndroidVisibilityTagsLength = 0;
        int vmSelTagIndexUnboxed = 0;
        androidx.databinding.ObservableField<java.lang.String[]> vmTags = null;
        java.lang.String[] vmTagsGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSelTagIndex = null;
        boolean vmIsSelectFollowingGetValue = false;
        boolean isHideToggleJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> vmButtonLeftLabel = null;
        java.lang.String vmTagsGetValueIndexVmSelTagIndexUnboxed = null;
        int vmTagsGetLength = 0;
        boolean vmTagsLengthLessThanEqualOne = false;
        java.lang.String selCompanyAndroidStringTagsVmSelT = null;
        int vmSelCompaniesIndexUnboxed = 0;
        java.lang.String tabAllAndroidStringButtonLeftLabelVmButtonL = null;
        java.lang.String vmCompaniesGetValueIndexVmSelCompaniesIndexUnboxed = null;

        // 0x1ff covers bits 0 to 8, every input bit; the higher bits are only added to the local
        // copy further down.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x143 is full rebind, vm, companies and selCompaniesIndex, because the selected
            // company text depends on both the array and the index.
            if ((dirtyFlags & 0x143L) != 0) {
                    if (vm != null) {
                        // read vm.selCompaniesIndex
                        vmSelCompaniesIndex = vm.selCompaniesIndex;
                        // read vm.companies
                        vmCompanies = vm.companies;
                    }
                // Registration runs even when vm is null, so observers on a previous view-model's
                // fields are dropped.
                updateRegistration(0, vmSelCompaniesIndex);
                updateRegistration(1, vmCompanies);


                if (vmSelCompaniesIndex != null) {
                    // read vm.selCompaniesIndex.getValue()
                    vmSelCompaniesIndexGetValue = vmSelCompaniesIndex.get();
                }

                if (vmCompanies != null) {
                    // read vm.companies.getValue()
                    vmCompaniesGetValue = vmCompanies.get();
                }

                boolean vmSelCompaniesIndexJavaLangObjectNull = false;
                vmSelCompaniesIndexJavaLangObjectNull = (vmSelCompaniesIndexGetValue) != (null);
                // A null index leaves the value at 0, so the first company is chosen.
                if (vmSelCompaniesIndexJavaLangObjectNull) {

                        // read p2i(vm.selCompaniesIndex.getValue())
                        vmSelCompaniesIndexUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmSelCompaniesIndexGetValue);
                }

                boolean vmCompaniesJavaLangObjectNull = false;
                vmCompaniesJavaLangObjectNull = (vmCompaniesGetValue) != (null);
                if (vmCompaniesJavaLangObjectNull) {


                    // read vm.companies.getValue().length
                    vmCompaniesGetLength = vmCompaniesGetValue.length;

                    // read vm.companies.getValue()[p2i(vm.selCompaniesIndex.getValue())]
                    vmCompaniesGetValueIndexVmSelCompaniesIndexUnboxed = getFromArray(vmCompaniesGetValue, vmSelCompaniesIndexUnboxed);

                    // getFromArray returns null for an index below 0 or past the end, so the text
                    // is cleared instead of throwing; for example, companies {"A","B"} with index
                    // 1 shows "B", and with index 2 shows nothing. A null array skips this branch
                    // and also leaves the text null.
                    selCompanyAndroidStringCompaniesVmSelC = vmCompaniesGetValueIndexVmSelCompaniesIndexUnboxed;
                }

                // 0x142 leaves out the index bit because visibility depends only on the array
                // length; a null array keeps the length at 0 and hides companyDiv, while {"A","B"}
                // gives length 2 and shows it.
                if ((dirtyFlags & 0x142L) != 0) {

                    // read vm.companies.getValue().length <= 1 (a missing array counts as empty)
                    vmCompaniesLengthLessThanEqualOne = ((vmCompaniesGetLength) <= (1));

                        // Records in the local flags which side of the visibility choice applies,
                        // using the bits named in the flag mapping; mDirtyFlags is not touched.
                        if((dirtyFlags & 0x142L) != 0) {
                            if(vmCompaniesLengthLessThanEqualOne) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // read vm.companies.getValue().length <= 1 ? View.GONE : View.VISIBLE
                        companyDivAndroidVisibilityCompaniesLength = ((vmCompaniesLengthLessThanEqualOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }

            // keyword is not observable, so it is read only on a full rebind or a new view-model,
            // never on a single field change.
            if ((dirtyFlags & 0x140L) != 0) {
                if (vm != null) {
                    // read vm.keyword
                    keyword = vm.keyword;
                }
            }

            if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.isSelectFollowing
                        vmIsSelectFollowing = vm.isSelectFollowing;
                    }
                // Slot 3 ties the tab to isSelectFollowing, so a set on it from elsewhere updates
                // the checked state.
                updateRegistration(3, vmIsSelectFollowing);


                // A missing view-model or field leaves the value false, which unchecks the tab.
                if (vmIsSelectFollowing != null) {
                    // read vm.isSelectFollowing.getValue()
                    vmIsSelectFollowingGetValue = vmIsSelectFollowing.get();
                }
            }

            // safeUnbox turns a null isHideToggle into false, so the toggle stays visible unless
            // the flag is true.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read safeUnbox(isHideToggle)
                    isHideToggleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isHideToggle);
                if((dirtyFlags & 0x180L) != 0) {
                    if(isHideToggleJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read safeUnbox(isHideToggle) ? View.GONE : View.VISIBLE
                isHideToggleViewGONE = ((isHideToggleJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Mirrors the company block for tags: 0x154 covers selTagIndex, tags, vm and full
            // rebind, and the chosen entry becomes selTag's text, with the same null result for a
            // missing array or an index out of range.
            if ((dirtyFlags & 0x154L) != 0) {
                    if (vm != null) {
                        // read vm.selTagIndex
                        vmSelTagIndex = vm.selTagIndex;
                        // read vm.tags
                        vmTags = vm.tags;
                    }
                updateRegistration(2, vmSelTagIndex);
                updateRegistration(4, vmTags);


                if (vmSelTagIndex != null) {
                    // read vm.selTagIndex.getValue()
                    vmSelTagIndexGetValue = vmSelTagIndex.get();
                }

                if (vmTags != null) {
                    // read vm.tags.getValue()
                    vmTagsGetValue = vmTags.get();
                }

                boolean vmSelTagIndexJavaLangObjectNull = false;
                vmSelTagIndexJavaLangObjectNull = (vmSelTagIndexGetValue) != (null);
                if (vmSelTagIndexJavaLangObjectNull) {

                        // read p2i(vm.selTagIndex.getValue())
                        vmSelTagIndexUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmSelTagIndexGetValue);
                }

                boolean vmTagsJavaLangObjectNull = false;
                vmTagsJavaLangObjectNull = (vmTagsGetValue) != (null);
                if (vmTagsJavaLangObjectNull) {


                    // read vm.tags.getValue().length
                    vmTagsGetLength = vmTagsGetValue.length;

                    // read vm.tags.getValue()[p2i(vm.selTagIndex.getValue())]
                    vmTagsGetValueIndexVmSelTagIndexUnboxed = getFromArray(vmTagsGetValue, vmSelTagIndexUnboxed);

                    selCompanyAndroidStringTagsVmSelT = vmTagsGetValueIndexVmSelTagIndexUnboxed;
                }

                // As with companies, a null array or a one-entry array such as {"x"} hides
                // tagsDiv, and two or more entries show it.
                if ((dirtyFlags & 0x150L) != 0) {

                    // read vm.tags.getValue().length <= 1 (a missing array counts as empty)
                    vmTagsLengthLessThanEqualOne = ((vmTagsGetLength) <= (1));
                    if((dirtyFlags & 0x150L) != 0) {
                        if(vmTagsLengthLessThanEqualOne) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read vm.tags.getValue().length <= 1 ? View.GONE : View.VISIBLE
                    tagsDivAndroidVisibilityTagsLength = ((vmTagsLengthLessThanEqualOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }

            if ((dirtyFlags & 0x160L) != 0) {
                    if (vm != null) {
                        // read vm.buttonLeftLabel
                        vmButtonLeftLabel = vm.buttonLeftLabel;
                    }
                // The label value, null included, goes through UiUtils.INSTANCE.shouldCapitalTitle
                // before it becomes the All tab's text.
                updateRegistration(5, vmButtonLeftLabel);


                if (vmButtonLeftLabel != null) {
                    // read vm.buttonLeftLabel.getValue()
                    vmButtonLeftLabelGetValue = vmButtonLeftLabel.get();
                }
                // read UiUtils.INSTANCE.shouldCapitalTitle(vm.buttonLeftLabel.getValue())
                tabAllAndroidStringButtonLeftLabelVmButtonL = com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle(vmButtonLeftLabelGetValue);
            }
        }
        // Each view is written only when its mask matches, and the mask repeats the one used to
        // compute its value above, so a change to one observable touches only the views that
        // depend on it.
        if ((dirtyFlags & 0x142L) != 0) {

            this.companyDiv.setVisibility(companyDivAndroidVisibilityCompaniesLength);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, keyword);
        }
        // The search text watcher, the Following label and the tab's checked listener are set only
        // on a full rebind, because none of them depends on the view-model; the constant
        // "Following" goes through the same shouldCapitalTitle call as the All tab text.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabFollowing, com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle("Following"));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tabFollowing, (android.widget.CompoundButton.OnCheckedChangeListener)null, tabFollowingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selCompany, selCompanyAndroidStringCompaniesVmSelC);
        }
        if ((dirtyFlags & 0x154L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selTag, selCompanyAndroidStringTagsVmSelT);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabAll, tabAllAndroidStringButtonLeftLabelVmButtonL);
        }
        // The tab is unchecked when vm or isSelectFollowing is null, because the value then stays
        // false.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tabFollowing, vmIsSelectFollowingGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.tagsDiv.setVisibility(tagsDivAndroidVisibilityTagsLength);
        }
        // Runs on bit 0x80 or a full rebind; the toggle is GONE only when isHideToggle is true.
        if ((dirtyFlags & 0x180L) != 0) {

            this.toggle.setVisibility(isHideToggleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selCompaniesIndex
        flag 1 (0x2L): vm.companies
        flag 2 (0x4L): vm.selTagIndex
        flag 3 (0x8L): vm.isSelectFollowing
        flag 4 (0x10L): vm.tags
        flag 5 (0x20L): vm.buttonLeftLabel
        flag 6 (0x40L): vm
        flag 7 (0x80L): isHideToggle
        flag 8 (0x100L): null
        flag 9 (0x200L): safeUnbox(isHideToggle) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): safeUnbox(isHideToggle) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): vm.companies.getValue().length <= 1 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): vm.companies.getValue().length <= 1 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): vm.tags.getValue().length <= 1 ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): vm.tags.getValue().length <= 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
