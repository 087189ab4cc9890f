/*
 * Binds the visitor detail layout by inflating it and looking up each required child view once,
 * keeping them in final fields so callers need no further lookups. Both inflate overloads lead
 * into bind, which is the one place views are found and checked, so a binding object exists only
 * after every lookup has succeeded. The root view also serves as refreshLayout, so getRoot() and
 * refreshLayout return the same SmartRefreshLayout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VisitorDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView bigName;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView purposeOfVisit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView visitorEmail;

  @NonNull
  public final TextView visitorFullName;

  @NonNull
  public final TextView visitorLegal;

  @NonNull
  public final TextView visitorSignInDate;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private VisitorDetailFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AvatarView avatar, @NonNull TextView bigName, @NonNull TextView hostName,
      @NonNull TextView locationAddress, @NonNull TextView locationName,
      @NonNull TextView purposeOfVisit, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView visitorEmail, @NonNull TextView visitorFullName,
      @NonNull TextView visitorLegal, @NonNull TextView visitorSignInDate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bigName = bigName;
    this.hostName = hostName;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
    this.purposeOfVisit = purposeOfVisit;
    this.refreshLayout = refreshLayout;
    this.visitorEmail = visitorEmail;
    this.visitorFullName = visitorFullName;
    this.visitorLegal = visitorLegal;
    this.visitorSignInDate = visitorSignInDate;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view, while a non-null parent still
    // supplies layout params. With true, inflate would return the parent instead of the layout
    // root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.visitor_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorDetailFragmentBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so after a break out of the block the
    // exception below names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants, and the assignment casts the result. A
      // view with this id but of another class throws ClassCastException rather than taking the
      // missing-id path.
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.big_name;
      TextView bigName = rootView.findViewById(id);
      if (bigName == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.purpose_of_visit;
      TextView purposeOfVisit = rootView.findViewById(id);
      if (purposeOfVisit == null) {
        break missingId;
      }

      // No lookup is done because the root is itself the refresh layout. A root of any other class
      // fails this cast, but only after avatar through purposeOfVisit have all been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.visitor_email;
      TextView visitorEmail = rootView.findViewById(id);
      if (visitorEmail == null) {
        break missingId;
      }

      id = R.id.visitor_full_name;
      TextView visitorFullName = rootView.findViewById(id);
      if (visitorFullName == null) {
        break missingId;
      }

      id = R.id.visitor_legal;
      TextView visitorLegal = rootView.findViewById(id);
      if (visitorLegal == null) {
        break missingId;
      }

      id = R.id.visitor_sign_in_date;
      TextView visitorSignInDate = rootView.findViewById(id);
      if (visitorSignInDate == null) {
        break missingId;
      }

      return new VisitorDetailFragmentBinding((SmartRefreshLayout) rootView, avatar, bigName,
          hostName, locationAddress, locationName, purposeOfVisit, refreshLayout, visitorEmail,
          visitorFullName, visitorLegal, visitorSignInDate);
    }
    // getResourceName turns the int id into its package-qualified resource name. For example, a
    // missing big_name is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
