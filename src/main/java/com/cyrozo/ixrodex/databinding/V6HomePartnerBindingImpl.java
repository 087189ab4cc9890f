/*
 * Binds the attendee list screen to an AttendeeListVm: a LinearLayout root holding a refreshable,
 * load-more IRecyclerView and an included attendees header. Each vm field it reads
 * (loadMoreStatus, attendeesItem, dataLoading) is observed in its own slot, and a change sets a
 * dirty bit. executeBindings copies and clears the bits, re-reads only the dirty fields and pushes
 * them to the recycler view. It also hands the vm itself to the header through include.setVm.
 * Refresh and load-more gestures come back through two listener objects made in the constructor
 * and reach the vm when one is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.ui.DataBinder;
import com.v6.ui.home.tab2.AttendeeListVm;
import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

import java.util.List;

public class V6HomePartnerBindingImpl extends V6HomePartnerBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three binding slots; the header is included under the root (slot 0) and its binding lands at
    // index 2. No view is id-only, so sViewsWithIds is null.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"v6_include_attendees_header"}, new int[] {2}, new int[] {R.layout.v6_include_attendees_header});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback28;

  @Nullable
  private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback29;

  private long mDirtyFlags = -1L;

  public V6HomePartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array holds the root at 0, the recycler view at 1 and the header binding at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private V6HomePartnerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observer slots: 0 is the header, and 1 to 3 are loadMoreStatus, attendeesItem and
    // dataLoading, as registered in executeBindings.
    super(bindingComponent, root, 4, (IRecyclerView) bindings[1], (V6IncludeAttendeesHeaderBinding) bindings[2]
        );
    this.iRecyclerView.setTag(null);
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback28 = new OnLoadMoreListener(this, 1);
    // Ids 1 and 2 come back as sourceId, and neither callback reads them.
    this.mCallback29 = new OnRefreshListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x20, and every mask below contains 0x20, so the next pass re-reads all fields,
      // re-attaches the listeners and re-sends the vm to the header.
      mDirtyFlags = 0x20L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (71 == variableId) {
      setVm((AttendeeListVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable AttendeeListVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x10 is in masks 0x32, 0x34, 0x38 and 0x30, so a new vm refreshes every field and is
      // passed to the header; the listeners are left as attached.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeInclude((V6IncludeAttendeesHeaderBinding) object, fieldId);
      }
      case 1: {
        return onChangeVmLoadMoreStatus((ObservableField<LoadMoreFooterView.Status>) object, fieldId);
      }
      case 2: {
        return onChangeVmAttendeesItem((ObservableField<List<AttendeeItemVo>>) object, fieldId);
      }
      case 3: {
        return onChangeVmDataLoading((ObservableBoolean) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeInclude(V6IncludeAttendeesHeaderBinding Include, int fieldId) {
    // Only a whole-object change (BR._all) sets a bit; a single-property notification returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmLoadMoreStatus(ObservableField<LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmAttendeesItem(
      ObservableField<List<AttendeeItemVo>> VmAttendeesItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmDataLoading(ObservableBoolean VmDataLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive during the pass for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AttendeeListVm vm = mVm;
    ObservableField<LoadMoreFooterView.Status> vmLoadMoreStatus = null;
    LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
    ObservableField<List<AttendeeItemVo>> vmAttendeesItem = null;
    List<AttendeeItemVo> vmAttendeesItemGet = null;
    ObservableBoolean vmDataLoading = null;
    boolean vmDataLoadingGet = false;
    // 0x3e is every bit except the header's 0x1, so a header-only change skips all reads and
    // setters and only runs executeBindingsOn.
    if ((dirtyFlags & 0x3eL) != 0) {



      // 0x32 = loadMoreStatus 0x2 + vm 0x10 + full rebind 0x20. For example, flags of 0x8 from a
      // dataLoading change skip this branch, and only the 0x38 branch runs.
      if ((dirtyFlags & 0x32L) != 0) {
        if (vm != null) {
          vmLoadMoreStatus = vm.loadMoreStatus;
        }
        // Moves slot 1 onto the current field, or clears it when the vm or field is null.
        updateRegistration(1, vmLoadMoreStatus);
        if (vmLoadMoreStatus != null) {
          vmLoadMoreStatusGet = vmLoadMoreStatus.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (vm != null) {
          vmAttendeesItem = vm.attendeesItem;
        }
        updateRegistration(2, vmAttendeesItem);
        if (vmAttendeesItem != null) {
          vmAttendeesItemGet = vmAttendeesItem.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (vm != null) {
          vmDataLoading = vm.dataLoading;
        }
        updateRegistration(3, vmDataLoading);
        if (vmDataLoading != null) {
          vmDataLoadingGet = vmDataLoading.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {
      // binAttendee receives null when the vm or attendeesItem is null.
      DataBinder.binAttendee(this.iRecyclerView, vmAttendeesItemGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
    }
    // Listeners are attached only on passes carrying the full-rebind bit 0x20.
    if ((dirtyFlags & 0x20L) != 0) {
      this.iRecyclerView.setOnLoadMoreListener(mCallback28);
      this.iRecyclerView.setOnRefreshListener(mCallback29);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.iRecyclerView.setRefreshing(vmDataLoadingGet);
    }
    // 0x30 means a new vm or a full rebind. The header gets the vm itself, so field changes alone
    // do not call setVm again.
    if ((dirtyFlags & 0x30L) != 0) {
      this.include.setVm(vm);
    }
    // Header bindings run last, on every pass.
    executeBindingsOn(include);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnLoadMore(int sourceId) {
    // localize variables for thread safety
    // vm
    AttendeeListVm vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // Load-more does nothing while no vm is set.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.OnLoadMoreAttendeeList();
    }
  }
  @Override
  public final void _internalCallbackOnRefresh(int sourceId) {
    // localize variables for thread safety
    // vm
    AttendeeListVm vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // Same null guard for refresh, using the vm present when the gesture arrives.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.onRefreshAttendeeList();
    }
  }
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): vm.loadMoreStatus
      flag 2 (0x4L): vm.attendeesItem
      flag 3 (0x8L): vm.dataLoading
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
