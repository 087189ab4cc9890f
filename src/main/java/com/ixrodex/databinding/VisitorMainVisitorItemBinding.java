/*
 * Binds one visitor row: the ConstraintLayout root plus arrow, divider, avatar, name, time and
 * type views, found once by id in bind and kept in final fields. Both inflate overloads end in
 * bind, which stops at the first missing id in declaration order and throws a NullPointerException
 * carrying that id's resource name. The private constructor is called only when all six views are
 * found. A row can be inflated against a parent without being attached, so the root still gets
 * layout params from that parent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;

public final class VisitorMainVisitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Bound as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AvatarView visitorAvatar;

  @NonNull
  public final TextView visitorName;

  @NonNull
  public final AppCompatTextView visitorTime;

  @NonNull
  public final TextView visitorType;

  private VisitorMainVisitorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View divider, @NonNull AvatarView visitorAvatar, @NonNull TextView visitorName,
      @NonNull AppCompatTextView visitorTime, @NonNull TextView visitorType) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.visitorAvatar = visitorAvatar;
    this.visitorName = visitorName;
    this.visitorTime = visitorTime;
    this.visitorType = visitorType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorMainVisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorMainVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_main_visitor_item, parent, false);
    // Reached only when attachToParent is true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorMainVisitorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, once arrow and divider are found it holds
    // R.id.visitor_avatar, and that is the id the failure path names if that lookup returns null.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.visitor_avatar;
      AvatarView visitorAvatar = rootView.findViewById(id);
      if (visitorAvatar == null) {
        break missingId;
      }

      id = R.id.visitor_name;
      TextView visitorName = rootView.findViewById(id);
      if (visitorName == null) {
        break missingId;
      }

      id = R.id.visitor_time;
      AppCompatTextView visitorTime = rootView.findViewById(id);
      if (visitorTime == null) {
        break missingId;
      }

      id = R.id.visitor_type;
      TextView visitorType = rootView.findViewById(id);
      if (visitorType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new VisitorMainVisitorItemBinding((ConstraintLayout) rootView, arrow, divider,
          visitorAvatar, visitorName, visitorTime, visitorType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
