/*
 * Holds typed references to the children of the self-guided detail layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads funnel into bind, which looks up five children in
 * declaration order. It returns a binding holding all of them, or throws a NullPointerException
 * naming the first ID it could not find. The views found under the button and image IDs must be
 * assignable to CButton and ImageLoader from com.ixrodex.widget; otherwise the assignment in bind
 * fails with a ClassCastException.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SelfGuidedDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CButton guidedDetailActionBtn;

  @NonNull
  public final TextView guidedDetailDesc;

  @NonNull
  public final ImageLoader guidedDetailImage;

  @NonNull
  public final TextView guidedDetailSlogan;

  @NonNull
  public final RecyclerView guidedDetailSteps;

  private SelfGuidedDetailFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CButton guidedDetailActionBtn, @NonNull TextView guidedDetailDesc,
      @NonNull ImageLoader guidedDetailImage, @NonNull TextView guidedDetailSlogan,
      @NonNull RecyclerView guidedDetailSteps) {
    this.rootView = rootView;
    this.guidedDetailActionBtn = guidedDetailActionBtn;
    this.guidedDetailDesc = guidedDetailDesc;
    this.guidedDetailImage = guidedDetailImage;
    this.guidedDetailSlogan = guidedDetailSlogan;
    this.guidedDetailSteps = guidedDetailSteps;
  }

  /**
   * Returns the SmartRefreshLayout type rather than View, so callers can use its own methods
   * without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; attachToParent true with a null parent
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.self_guided_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuidedDetailFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched for, which skips
    // the constructor call.
    missingId: {
      id = R.id.guided_detail_action_btn;
      CButton guidedDetailActionBtn = rootView.findViewById(id);
      if (guidedDetailActionBtn == null) {
        break missingId;
      }

      id = R.id.guided_detail_desc;
      TextView guidedDetailDesc = rootView.findViewById(id);
      if (guidedDetailDesc == null) {
        break missingId;
      }

      id = R.id.guided_detail_image;
      ImageLoader guidedDetailImage = rootView.findViewById(id);
      if (guidedDetailImage == null) {
        break missingId;
      }

      id = R.id.guided_detail_slogan;
      TextView guidedDetailSlogan = rootView.findViewById(id);
      if (guidedDetailSlogan == null) {
        break missingId;
      }

      id = R.id.guided_detail_steps;
      RecyclerView guidedDetailSteps = rootView.findViewById(id);
      if (guidedDetailSteps == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast succeeds only if the
      // layout's root is a SmartRefreshLayout.
      return new SelfGuidedDetailFragmentBinding((SmartRefreshLayout) rootView, guidedDetailActionBtn, guidedDetailDesc, guidedDetailImage, guidedDetailSlogan, guidedDetailSteps);
    }
    // Turns the failing int ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
