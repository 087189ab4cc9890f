/*
 * Concrete my-profile binding that pushes the view model's observable user into the included
 * profile header. mapBindings fills a thirteen-slot array, using sIncludes to bind the header
 * layout into slot 5 and sViewsWithIds for the other views. The private constructor wraps the
 * optional patch views and links the header to this binding. Four dirty bits, shared under the
 * object's lock, record what changed: 0x1 the user field, 0x2 the header, 0x4 the vm and 0x8 a
 * full invalidation. executeBindings refreshes the user whenever any bit in 0xd is set, and it
 * always runs the header's bindings.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.ixrodex.databinding.UserPatchAdditionalInfoBinding;
import com.ixrodex.databinding.UserPatchInformationBinding;
import com.ixrodex.databinding.UserPatchOrganizationalStructureBinding;
import com.ixrodex.widget.CButton;
import com.v6.ui.profile.PreferVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

public class V6PageMyProfileBindingImpl extends V6PageMyProfileBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the LinearLayout mboundView1, holds one include of v6_include_profile_header. Its
    // binding lands in slot 5, which the constructor casts to V6IncludeProfileHeaderBinding.
    sIncludes = new IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] {"v6_include_profile_header"}, new int[] {5}, new int[] {R.layout.v6_include_profile_header});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 take their ids from the com.ixrodex.hpecampus R class, and the remaining ids
    // come from this package's R.
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.user_header_2, 2);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.user_additional_info, 3);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.user_patch_organizational_structure, 4);
    sViewsWithIds.put(R.id.btn_edit_profile, 6);
    sViewsWithIds.put(R.id.btn_edit_preference, 7);
    sViewsWithIds.put(R.id.digital_transformation_layout, 8);
    sViewsWithIds.put(R.id.digital_transformation, 9);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.user_additional_info_line, 10);
    sViewsWithIds.put(R.id.user_biography_line, 11);
    sViewsWithIds.put(R.id.user_bio, 12);
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  public V6PageMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private V6PageMyProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed: field 0 is vm.user and field 1 is profileHeader, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (CButton) bindings[7]
        , (CButton) bindings[6]
        , (RoundRectBtn) bindings[9]
        , (LinearLayout) bindings[8]
        , (V6IncludeProfileHeaderBinding) bindings[5]
        , (bindings[3] != null) ? UserPatchAdditionalInfoBinding.bind((View) bindings[3]) : null
        , (View) bindings[10]
        , (TextView) bindings[12]
        , (View) bindings[11]
        , (bindings[2] != null) ? UserPatchInformationBinding.bind((View) bindings[2]) : null
        , (bindings[4] != null) ? UserPatchOrganizationalStructureBinding.bind((View) bindings[4]) : null
    );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links the header to this binding. executeBindings then drives the header's bindings through
    // executeBindingsOn.
    setContainedBinding(this.profileHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is inside the 0xd mask, so the first executeBindings always reads vm.user and sets the
      // header's user. While mVm is null, the header gets null.
      mDirtyFlags = 0x8L;
    }
    // Invalidating the header as well makes its own bindings rerun when executeBindingsOn is
    // reached.
    profileHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the header alone also counts, because the header is executed from this
    // binding's executeBindings.
    if (profileHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // binding variable id of vm
      case 71 :
        setVm((com.v6.ui.profile.PreferVM) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PreferVM Vm) {
    this.mVm = Vm;
    synchronized (this) {
      // Bit 0x4 falls in the 0xd mask, so the next executeBindings re-registers on the new vm's
      // user field and passes its value, or null, to the header.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included header uses the same lifecycle owner as this binding.
    profileHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked cast relies on field 0 only ever being registered with vm.user, as
        // executeBindings does.
        return onChangeVmUser((ObservableField<com.cyrozo.ixrodex.greendao.User>) object, fieldId);
      case 1 :
        return onChangeProfileHeader((com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmUser(ObservableField<com.cyrozo.ixrodex.greendao.User> VmUser,
      int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the user dirty. Any other id returns false and requests no rebind.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProfileHeader(
      V6IncludeProfileHeaderBinding ProfileHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Bit 0x2 lies outside the 0xd mask, so a header change does not call setUser
                // again. Only executeBindingsOn handles it.
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives while bindings
      // run sets fresh bits and gets its own rebind.
      mDirtyFlags = 0;
    }
    PreferVM vm = mVm;
    User vmUser = null;
    // For example, a user change sets 0x1, and 0x1 & 0xd = 0x1, so the block runs. A header-only
    // change gives 0x2 & 0xd = 0, so it is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
        ObservableField<User> vmUser1 = vm != null ? vm.user : null;
        // Registers field 0 on the current user field, or drops the old registration when vm or
        // its user is null. Later user changes then reach onChangeVmUser.
        updateRegistration(0, vmUser1);
        if (vmUser1 != null) {
          vmUser = vmUser1.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.profileHeader.setUser(vmUser);
    }
    // Runs unconditionally, so the header applies the user just set along with any changes of its
    // own.
    executeBindingsOn(profileHeader);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
