/*
 * Keeps the attendee list page in step with an AttendeesVm by observing eight of its LiveData
 * fields. Their values go into the search box, the company and tag selectors, and the
 * pull-to-refresh list. A change only sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock, recomputes only the
 * values whose masks match, and applies them. Typed search text flows back into vm.keyword, and
 * the list's load-more and refresh events call the view model. The constructor's invalidateAll
 * makes the first pass bind everything.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.ixrodex.databinding.IncludePullRefreshTipsBinding;
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.kyleduo.switchbutton.SwitchButton;
import com.v6.ui.DataBinder;
import com.v6.ui.attendee.list.AttendeesVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

import java.util.ArrayList;

public class AttendeeListPageBindingImpl extends AttendeeListPageBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with an id but no binding expression. mapBindings puts each one in the
        // slot number given here, which is why the constructor reads bindings[9] to bindings[15]
        // for mainView, btnGo, listFooter and the rest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view, 9);
        sViewsWithIds.put(R.id.btn_go, 10);
        sViewsWithIds.put(R.id.list_footer, 11);
        sViewsWithIds.put(R.id.recruiter_div, 12);
        sViewsWithIds.put(R.id.btn_export, 13);
        sViewsWithIds.put(R.id.visible_div, 14);
        sViewsWithIds.put(R.id.sb_visible, 15);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Null when slot 8 of the bindings array is empty, so any use must check it first.
     */
    @Nullable
    private final IncludePullRefreshTipsBinding mboundView11;
    // listeners
    private InverseBindingListener editSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the search box text changes. The text is written into vm.keyword only when
        // both vm and its keyword LiveData exist; otherwise the edit is dropped. The write sets
        // flag 0x2, and the next pass calls TextViewBindingAdapter.setText with the same text,
        // which that adapter skips when the contents are unchanged, so no loop arises.
        @Override
        public void onChange() {
            // Inverse of vm.keyword.value
            //         is vm.keyword.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;
            // vm.keyword
            MutableLiveData<String> vmKeyword = null;
            // vm
            AttendeesVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmKeyword = vm.getKeyword();

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {

                    vmKeyword.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Scans the inflated tree into a 16-slot array with one slot per numbered view. The private
     * constructor then casts each slot to its field.
     */
    public AttendeeListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AttendeeListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots, matching the localFieldId cases 0 to 7 in
        // onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (RoundRectBtn) bindings[13]
            , (RoundRectBtn) bindings[10]
            , (LinearLayout) bindings[3]
            , (CEditText) bindings[2]
            , (IRecyclerView) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (SwitchButton) bindings[15]
            , (CTextView) bindings[4]
            , (CTextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            );
        // The tags on the bound views held the markers mapBindings used to find them, and they are
        // cleared once each view is captured.
        this.companyDiv.setTag(null);
        this.editSearch.setTag(null);
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[8] != null ? IncludePullRefreshTipsBinding.bind((View) bindings[8]) : null;
        this.selCompany.setTag(null);
        this.selTag.setTag(null);
        this.tagsDiv.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // listeners
        mCallback16 = new OnLoadMoreListener(this, 1);
        mCallback17 = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x200 alone already matches every mask
                // tested in executeBindings and so forces every value to be recomputed and
                // applied.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id this binding uses for vm, the same id setVm passes to
        // notifyPropertyChanged. For any other id nothing is stored, and false tells the caller
        // this layout has no such variable.
        if (71 == variableId) {
            setVm((AttendeesVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AttendeesVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x100 is in every view-model mask, so the next pass re-reads and re-registers
            // all eight LiveData fields. With a null vm each registration is cleared, and the
            // values fall back to null, 0 or false.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case casts to the
        // LiveData type registered in that slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelCompaniesIndex((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmKeyword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmCompanies((MutableLiveData<String[]>) object, fieldId);
            case 3 :
                return onChangeVmSelTagIndex((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmDataLoading((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmLoadMoreStatus((MutableLiveData<LoadMoreFooterView.Status>) object, fieldId);
            case 6 :
                return onChangeVmMAttendees((MutableLiveData<ArrayList<AttendeeItemVo>>) object, fieldId);
            case 7 :
                return onChangeVmTags((MutableLiveData<String[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelCompaniesIndex(MutableLiveData<Integer> VmSelCompaniesIndex, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true marks the binding dirty so a
        // rebind is scheduled. Each handler below follows this pattern with its own flag bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeyword(MutableLiveData<String> VmKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanies(MutableLiveData<String[]> VmCompanies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelTagIndex(MutableLiveData<Integer> VmSelTagIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(MutableLiveData<Boolean> VmDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(MutableLiveData<LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAttendees(MutableLiveData<ArrayList<AttendeeItemVo>> VmMAttendees, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTags(MutableLiveData<String[]> VmTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the bits are read and zeroed under the lock, a change that lands during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        AttendeesVm vm = mVm;
        // vm.keyword.value
        String vmKeywordValue = null;
        // vm.loadMoreStatus.getValue()
        LoadMoreFooterView.Status vmLoadMoreStatusGetValue = null;
        // vm.mAttendees.getValue()
        ArrayList<AttendeeItemVo> vmMAttendeesGetValue = null;
        // safeUnbox(vm.dataLoading.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxVmDataLoadingGetValue = false;
        // vm.companies.getValue()[vm.selCompaniesIndex.getValue()]
        String vmSelCompanyValue = null;
        // vm.selCompaniesIndex.getValue() == 0 ? md_grey_500 : v6_text_1st
        int vmSelCompanyColor = 0;
        // vm.companies.getValue().length <= 1 ? View.GONE : View.VISIBLE
        int companyDivVisibility = 0;
        // vm.tags.getValue()[vm.selTagIndex.getValue()]
        String vmSelTagValue = null;
        // vm.selTagIndex.getValue() == 0 ? md_grey_500 : v6_text_1st
        int vmSelTagColor = 0;
        // vm.tags.getValue().length <= 1 ? View.GONE : View.VISIBLE
        int tagsDivVisibility = 0;

        // 0x3ff covers flags 0 to 9. When none of them is set, nothing is recomputed, and each
        // apply step below also finds its mask unmatched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x305 covers full invalidate, vm, companies and selCompaniesIndex, the inputs of the
            // company text. For example, a new companies array sets only 0x4: this block and the
            // 0x304 visibility step run, but the 0x301 colour step does not, because 0x4 & 0x301
            // is 0.
            if ((dirtyFlags & 0x305L) != 0) {
                // vm.selCompaniesIndex
                MutableLiveData<Integer> vmSelCompaniesIndex = null;
                // vm.companies
                MutableLiveData<String[]> vmCompanies = null;
                if (vm != null) {
                    vmSelCompaniesIndex = vm.getSelCompaniesIndex();
                    vmCompanies = vm.getCompanies();
                }
                // Registering replaces any earlier observer in the same slot, so after a
                // view-model swap the old LiveData no longer dirties this binding. A null argument
                // just removes the observer.
                updateLiveDataRegistration(0, vmSelCompaniesIndex);
                updateLiveDataRegistration(2, vmCompanies);

                Integer vmSelCompaniesIndexGetValue = vmSelCompaniesIndex != null ? vmSelCompaniesIndex.getValue() : null;
                String[] vmCompaniesGetValue = vmCompanies != null ? vmCompanies.getValue() : null;
                // A missing index unboxes to 0, which the colour step treats as no company
                // selected.
                int selCompaniesIndex = ViewDataBinding.safeUnbox(vmSelCompaniesIndexGetValue);
                // getFromArray returns null instead of throwing for an index outside the array.
                // For example, index 3 on a two-entry array gives null text.
                vmSelCompanyValue = vmCompaniesGetValue != null ? getFromArray(vmCompaniesGetValue, selCompaniesIndex) : null;

                if ((dirtyFlags & 0x301L) != 0) {
                    // Index 0 is shown in grey and any other index in the primary text colour.
                    // Both colours are looked up from resources on each pass.
                    boolean noCompanySelected = selCompaniesIndex == 0;
                    dirtyFlags |= noCompanySelected ? 0x20000L : 0x10000L;
                    vmSelCompanyColor = noCompanySelected
                            ? getColorFromResource(this.selCompany, R.color.md_grey_500)
                            : getColorFromResource(this.selCompany, R.color.v6_text_1st);
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // A null array counts as length 0, so the company row is hidden when there are
                    // zero or one companies. A three-entry array gives VISIBLE.
                    boolean singleCompany = (vmCompaniesGetValue != null ? vmCompaniesGetValue.length : 0) <= 1;
                    dirtyFlags |= singleCompany ? 0x800L : 0x400L;
                    companyDivVisibility = singleCompany ? View.GONE : View.VISIBLE;
                }
            }
            // 0x302 covers full invalidate, vm and keyword.
            if ((dirtyFlags & 0x302L) != 0) {
                // vm.keyword
                MutableLiveData<String> vmKeyword = null;
                if (vm != null) {
                    vmKeyword = vm.getKeyword();
                }
                updateLiveDataRegistration(1, vmKeyword);

                vmKeywordValue = (vmKeyword) != null ? vmKeyword.getValue() : null;
            }
            // Tags follow the same scheme as companies. 0x388 covers full invalidate, vm,
            // selTagIndex and tags, and the colour and visibility steps narrow it to 0x308 and
            // 0x380.
            if ((dirtyFlags & 0x388L) != 0) {
                // vm.selTagIndex
                MutableLiveData<Integer> vmSelTagIndex = null;
                // vm.tags
                MutableLiveData<String[]> vmTags = null;
                if (vm != null) {
                    vmSelTagIndex = vm.getSelTagIndex();
                    vmTags = vm.getTags();
                }
                updateLiveDataRegistration(3, vmSelTagIndex);
                updateLiveDataRegistration(7, vmTags);

                Integer vmSelTagIndexGetValue = vmSelTagIndex != null ? vmSelTagIndex.getValue() : null;
                String[] vmTagsGetValue = vmTags != null ? vmTags.getValue() : null;
                int selTagIndex = ViewDataBinding.safeUnbox(vmSelTagIndexGetValue);

                if ((dirtyFlags & 0x308L) != 0) {
                    boolean noTagSelected = selTagIndex == 0;
                    dirtyFlags |= noTagSelected ? 0x2000L : 0x1000L;
                    vmSelTagColor = noTagSelected
                            ? getColorFromResource(this.selTag, R.color.md_grey_500)
                            : getColorFromResource(this.selTag, R.color.v6_text_1st);
                }
                vmSelTagValue = vmTagsGetValue != null ? getFromArray(vmTagsGetValue, selTagIndex) : null;
                if ((dirtyFlags & 0x380L) != 0) {
                    boolean singleTag = (vmTagsGetValue != null ? vmTagsGetValue.length : 0) <= 1;
                    dirtyFlags |= singleTag ? 0x8000L : 0x4000L;
                    tagsDivVisibility = singleTag ? View.GONE : View.VISIBLE;
                }
            }
            // A missing LiveData or a null value unboxes to false, so setRefreshing then receives
            // false.
            if ((dirtyFlags & 0x310L) != 0) {
                // vm.dataLoading
                MutableLiveData<Boolean> vmDataLoading = null;
                if (vm != null) {
                    vmDataLoading = vm.getDataLoading();
                }
                updateLiveDataRegistration(4, vmDataLoading);

                androidxDatabindingViewDataBindingSafeUnboxVmDataLoadingGetValue = ViewDataBinding.safeUnbox(vmDataLoading != null ? vmDataLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // vm.loadMoreStatus
                MutableLiveData<LoadMoreFooterView.Status> vmLoadMoreStatus = null;
                if (vm != null) {
                    vmLoadMoreStatus = vm.getLoadMoreStatus();
                }
                updateLiveDataRegistration(5, vmLoadMoreStatus);

                vmLoadMoreStatusGetValue = (vmLoadMoreStatus) != null ? vmLoadMoreStatus.getValue() : null;
            }
            // The list value is passed on to DataBinder.bindAttendees even when it is null because
            // vm or mAttendees is missing.
            if ((dirtyFlags & 0x340L) != 0) {
                // vm.mAttendees
                MutableLiveData<ArrayList<AttendeeItemVo>> vmMAttendees = null;
                if (vm != null) {
                    vmMAttendees = vm.getMAttendees();
                }
                updateLiveDataRegistration(6, vmMAttendees);

                vmMAttendeesGetValue = (vmMAttendees) != null ? vmMAttendees.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {
            this.companyDiv.setVisibility(companyDivVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.editSearch, vmKeywordValue);
        }
        // Runs only on a full invalidation, so the text watcher and both list listeners are
        // attached once. They stay in place across view-model changes because they look up mVm
        // when they fire.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
            this.iRecyclerView.setOnLoadMoreListener(mCallback16);
            this.iRecyclerView.setOnRefreshListener(mCallback17);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            DataBinder.bindAttendees(this.iRecyclerView, vmMAttendeesGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.iRecyclerView.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxVmDataLoadingGetValue);
        }
        // Each apply step reuses the mask of its compute step, so a view is touched only when one
        // of its inputs changed.
        if ((dirtyFlags & 0x305L) != 0) {
            TextViewBindingAdapter.setText(this.selCompany, vmSelCompanyValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.selCompany.setTextColor(vmSelCompanyColor);
        }
        if ((dirtyFlags & 0x388L) != 0) {
            TextViewBindingAdapter.setText(this.selTag, vmSelTagValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.selTag.setTextColor(vmSelTagColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.tagsDiv.setVisibility(tagsDivVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // vm
        AttendeesVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // sourceId is not consulted. Any load-more event calls onLoadMoreAttendeeList when a view
        // model is set; without one the event is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onLoadMoreAttendeeList();
        }
    }
    /**
     * Refresh events are handled the same way, with a refresh and no view model doing nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm
        AttendeesVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onRefreshAttendeeList();
        }
    }
    // callbacks
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback16;
    /**
     * Both callback fields are assigned in the constructor before invalidateAll, so they exist by
     * the time the first full pass attaches them.
     */
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback17;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selCompaniesIndex
        flag 1 (0x2L): vm.keyword
        flag 2 (0x4L): vm.companies
        flag 3 (0x8L): vm.selTagIndex
        flag 4 (0x10L): vm.dataLoading
        flag 5 (0x20L): vm.loadMoreStatus
        flag 6 (0x40L): vm.mAttendees
        flag 7 (0x80L): vm.tags
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
        flag 10, 11 (0x400L, 0x800L): companies length <= 1
        flag 12, 13 (0x1000L, 0x2000L): selTagIndex == 0
        flag 14, 15 (0x4000L, 0x8000L): tags length <= 1
        flag 16, 17 (0x10000L, 0x20000L): selCompaniesIndex == 0
    flag mapping end*/
}
