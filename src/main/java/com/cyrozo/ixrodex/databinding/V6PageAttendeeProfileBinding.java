/*
 * Connects the v6_page_attendee_profile layout to typed references for its views and to three
 * bindable variables: an attendee view model and two nullable flags for the message and follow
 * controls. Callers get an instance in one of two ways: inflate builds a new view tree from the
 * layout, and bind attaches to a view tree that already exists. Both paths use the same layout id.
 * After creation, callers set the view model and flags through the abstract setters, which a
 * concrete subclass implements. The getters return whatever is held in the protected fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.v6.ui.attendee.detail.AttendeeVm;
import com.v6.widget.AutoNewLineLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.widget.CustomProfileView;

/**
 * Abstract because the setters for the bindable variables are left to a subclass, and that
 * subclass supplies the binding logic for the layout.
 */
public abstract class V6PageAttendeeProfileBinding extends ViewDataBinding {
  @NonNull
  public final AutoNewLineLayout btnBlock;

  @NonNull
  public final RoundRectBtn btnConnect;

  @NonNull
  public final RoundRectBtn btnEmail;

  @NonNull
  public final RoundRectBtn btnFollow;

  @NonNull
  public final RoundRectBtn btnLinkedin;

  @NonNull
  public final RoundRectBtn btnMessage;

  @NonNull
  public final RoundRectBtn btnShowLocation;

  @NonNull
  public final RoundRectBtn btnViewResume;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final LinearLayout customProfileBlock;

  @NonNull
  public final RoundRectBtn digitalTransformation;

  @NonNull
  public final LinearLayout digitalTransformationLayout;

  @NonNull
  public final CustomProfileView layoutCustomerDetail;

  @NonNull
  public final CTextView pNameDesc;

  @NonNull
  public final LinearLayout recruiterContainer;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final CTextView userBio;

  @NonNull
  public final CTextView userCompany;

  @NonNull
  public final CTextView userPhone;

  @NonNull
  public final CTextView userTitle;

  @NonNull
  public final CTextView username;

  @Bindable
  protected AttendeeVm mVm;

  /**
   * Boxed Boolean rather than boolean, so a null value stays distinct from an explicit false.
   */
  @Bindable
  protected Boolean mIsHideMessage;

  @Bindable
  protected Boolean mIsHideFollow;

  /**
   * Each view reference arrives as an argument and is kept in a final field, so it is fixed for
   * the life of the binding; _localFieldCount is passed unchanged to the ViewDataBinding
   * superclass.
   */
  protected V6PageAttendeeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoNewLineLayout btnBlock, RoundRectBtn btnConnect, RoundRectBtn btnEmail,
      RoundRectBtn btnFollow, RoundRectBtn btnLinkedin, RoundRectBtn btnMessage,
      RoundRectBtn btnShowLocation, RoundRectBtn btnViewResume, ScrollView container,
      LinearLayout customProfileBlock, RoundRectBtn digitalTransformation,
      LinearLayout digitalTransformationLayout, CustomProfileView layoutCustomerDetail,
      CTextView pNameDesc, LinearLayout recruiterContainer, AvatarView userAvatar,
      CTextView userBio, CTextView userCompany, CTextView userPhone, CTextView userTitle,
      CTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlock = btnBlock;
    this.btnConnect = btnConnect;
    this.btnEmail = btnEmail;
    this.btnFollow = btnFollow;
    this.btnLinkedin = btnLinkedin;
    this.btnMessage = btnMessage;
    this.btnShowLocation = btnShowLocation;
    this.btnViewResume = btnViewResume;
    this.container = container;
    this.customProfileBlock = customProfileBlock;
    this.digitalTransformation = digitalTransformation;
    this.digitalTransformationLayout = digitalTransformationLayout;
    this.layoutCustomerDetail = layoutCustomerDetail;
    this.pNameDesc = pNameDesc;
    this.recruiterContainer = recruiterContainer;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userCompany = userCompany;
    this.userPhone = userPhone;
    this.userTitle = userTitle;
    this.username = username;
  }

  public abstract void setVm(@Nullable AttendeeVm vm);

  @Nullable
  public AttendeeVm getVm() {
    return mVm;
  }

  public abstract void setIsHideMessage(@Nullable Boolean isHideMessage);

  @Nullable
  public Boolean getIsHideMessage() {
    return mIsHideMessage;
  }

  public abstract void setIsHideFollow(@Nullable Boolean isHideFollow);

  @Nullable
  public Boolean getIsHideFollow() {
    return mIsHideFollow;
  }

  @NonNull
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil and then uses the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the attendee profile layout; when attachToRoot is true the new view is added to
    // root, and when it is false root can still be passed, for example to supply layout
    // parameters.
    return ViewDataBinding.<V6PageAttendeeProfileBinding>inflateInternal(inflater, R.layout.v6_page_attendee_profile, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned root view has no parent, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<V6PageAttendeeProfileBinding>inflateInternal(inflater, R.layout.v6_page_attendee_profile, null, false, component);
  }

  @NonNull
  public static V6PageAttendeeProfileBinding bind(@NonNull View view) {
    // Use this for a view hierarchy that was already inflated from this layout, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageAttendeeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, so the cast depends on the view
    // having come from v6_page_attendee_profile, the layout id passed here.
    return (V6PageAttendeeProfileBinding)bind(component, view, R.layout.v6_page_attendee_profile);
  }
}
