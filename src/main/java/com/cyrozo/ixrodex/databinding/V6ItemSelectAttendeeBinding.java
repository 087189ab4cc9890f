/*
 * Declares the view holder for the attendee-selection row layout v6_item_select_attendee. It holds
 * an AvatarView in a FrameLayout, a CheckBox and three CTextViews. Two bindable variables, an
 * AttendeeItemVo and a Boolean selection state, have abstract setters for the subclass to fill.
 * Their getters return whatever was last stored. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public abstract class V6ItemSelectAttendeeBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final CTextView tvLeaderCompany;

  @NonNull
  public final CTextView tvLeaderDescription;

  @NonNull
  public final CTextView tvLeaderName;

  /**
   * Holds the attendee record. It is written only through the subclass's setData and is null until
   * then.
   */
  @Bindable
  protected AttendeeItemVo mData;

  /**
   * A boxed Boolean, so it can also be null before setIsSelected is called, not just true or
   * false.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * The subclass supplies the six views already cast, in this order. The local field count goes to
   * ViewDataBinding unchanged.
   */
  protected V6ItemSelectAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, FrameLayout avatarLayout, CheckBox selectBox, CTextView tvLeaderCompany,
      CTextView tvLeaderDescription, CTextView tvLeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.selectBox = selectBox;
    this.tvLeaderCompany = tvLeaderCompany;
    this.tvLeaderDescription = tvLeaderDescription;
    this.tvLeaderName = tvLeaderName;
  }

  public abstract void setData(@Nullable AttendeeItemVo data);

  @Nullable
  public AttendeeItemVo getData() {
    return mData;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static V6ItemSelectAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. root gives layout parameters,
    // and attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSelectAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ItemSelectAttendeeBinding>inflateInternal(inflater, R.layout.v6_item_select_attendee, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemSelectAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by going through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSelectAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached with no parent layout
    // parameters.
    return ViewDataBinding.<V6ItemSelectAttendeeBinding>inflateInternal(inflater, R.layout.v6_item_select_attendee, null, false, component);
  }

  public static V6ItemSelectAttendeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemSelectAttendeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding tied to this view and the v6_item_select_attendee
    // layout id, then casts it to this type.
    return (V6ItemSelectAttendeeBinding)bind(component, view, R.layout.v6_item_select_attendee);
  }
}
