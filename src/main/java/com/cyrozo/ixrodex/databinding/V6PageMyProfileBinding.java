/*
 * Declares the my-profile page binding: public references to its buttons and biography views, the
 * nested profile header binding, three optional patch bindings, and a bindable PreferVM. The
 * static inflate and bind overloads all resolve to the v6_page_my_profile layout, and the
 * component-less forms supply DataBindingUtil's default component. The concrete subclass passes
 * the views in through the protected constructor. It also implements setVm, which stores the model
 * in mVm and schedules the header to be refilled from the model's user field. getVm just reads mVm
 * back.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.databinding.UserPatchAdditionalInfoBinding;
import com.ixrodex.databinding.UserPatchInformationBinding;
import com.ixrodex.databinding.UserPatchOrganizationalStructureBinding;
import com.ixrodex.widget.CButton;
import com.v6.ui.profile.PreferVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageMyProfileBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CButton btnEditPreference;
  @NonNull
  public final CButton btnEditProfile;
  @NonNull
  public final RoundRectBtn digitalTransformation;
  @NonNull
  public final LinearLayout digitalTransformationLayout;
  /**
   * This is null when the wrapped view is absent from the inflated layout, because the
   * implementation only calls UserPatchAdditionalInfoBinding.bind when its slot holds a view.
   * userHeader2 and userPatchOrganizationalStructure follow the same rule.
   */
  @Nullable
  public final UserPatchAdditionalInfoBinding userAdditionalInfo;
  @NonNull
  public final View userAdditionalInfoLine;
  @NonNull
  public final TextView userBio;
  @NonNull
  public final View userBiographyLine;
  @Nullable
  public final UserPatchInformationBinding userHeader2;
  /**
   * Nested binding for the included profile header. Unlike the three patch bindings it is never
   * null. The implementation forwards invalidation, the lifecycle owner and the user value to it.
   */
  @NonNull
  public final V6IncludeProfileHeaderBinding profileHeader;
  @Nullable
  public final UserPatchOrganizationalStructureBinding userPatchOrganizationalStructure;
  // variables
  @Bindable
  protected PreferVM mVm;

  /**
   * The parameters are in alphabetical order of field name, not the order of the field
   * declarations, so the implementation must pass each view in the matching position.
   */
  protected V6PageMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnEditPreference, CButton btnEditProfile, RoundRectBtn digitalTransformation,
      LinearLayout digitalTransformationLayout, V6IncludeProfileHeaderBinding profileHeader,
      UserPatchAdditionalInfoBinding userAdditionalInfo, View userAdditionalInfoLine,
      TextView userBio, View userBiographyLine, UserPatchInformationBinding userHeader2,
      UserPatchOrganizationalStructureBinding userPatchOrganizationalStructure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditPreference = btnEditPreference;
    this.btnEditProfile = btnEditProfile;
    this.digitalTransformation = digitalTransformation;
    this.digitalTransformationLayout = digitalTransformationLayout;
    this.userAdditionalInfo = userAdditionalInfo;
    this.userAdditionalInfoLine = userAdditionalInfoLine;
    this.userBio = userBio;
    this.userBiographyLine = userBiographyLine;
    this.userHeader2 = userHeader2;
    this.profileHeader = profileHeader;
    this.userPatchOrganizationalStructure = userPatchOrganizationalStructure;
  }

  /**
   * Implementations also mark the model dirty and request a rebind, so assigning mVm directly
   * would not refresh the header.
   */
  public abstract void setVm(@Nullable PreferVM vm);

  @Nullable
  public PreferVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6PageMyProfileBinding>inflateInternal(inflater, R.layout.v6_page_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<V6PageMyProfileBinding>inflateInternal(inflater, R.layout.v6_page_my_profile, null, false, component);
  }

  @NonNull
  public static V6PageMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6PageMyProfileBinding)bind(component, view, R.layout.v6_page_my_profile);
  }
}
