/*
 * Binds a layout with a LinearLayoutCompat root and three TextViews looked up by id. The
 * qnHeadLayout field is not found by id: bind takes it as the root itself, so it is the same
 * object getRoot returns. Inflation goes through bind, which throws a NullPointerException naming
 * the first missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class HealformQnHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat qnHeadLayout;

  @NonNull
  public final TextView tvIntroDetails;

  @NonNull
  public final TextView tvSelfDeclaration;

  @NonNull
  public final TextView tvTestDescription;

  private HealformQnHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat qnHeadLayout, @NonNull TextView tvIntroDetails,
      @NonNull TextView tvSelfDeclaration, @NonNull TextView tvTestDescription) {
    this.rootView = rootView;
    this.qnHeadLayout = qnHeadLayout;
    this.tvIntroDetails = tvIntroDetails;
    this.tvSelfDeclaration = tvSelfDeclaration;
    this.tvTestDescription = tvTestDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformQnHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformQnHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams only. Because attachToRoot is false, the inflater hands
    // back the layout root, and bind's cast to LinearLayoutCompat applies to that root rather than
    // to the parent.
    View root = inflater.inflate(R.layout.healform_qn_header_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformQnHeaderLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type throws ClassCastException before any id
    // is searched. The same root is passed again as rootView at the end, so qnHeadLayout and the
    // root are one object.
    LinearLayoutCompat qnHeadLayout = (LinearLayoutCompat) rootView;

    int id;
    // Lookups run in the order tv_introDetails, tv_selfDeclaration, tv_testDescription. If the
    // last two are both absent, the message names only tv_selfDeclaration.
    missingId: {
      id = R.id.tv_introDetails;
      TextView tvIntroDetails = (TextView) rootView.findViewById(id);
      if (tvIntroDetails == null) {
        break missingId;
      }

      id = R.id.tv_selfDeclaration;
      TextView tvSelfDeclaration = (TextView) rootView.findViewById(id);
      if (tvSelfDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_testDescription;
      TextView tvTestDescription = (TextView) rootView.findViewById(id);
      if (tvTestDescription == null) {
        break missingId;
      }

      // Reached only after all three TextViews are found.
      return new HealformQnHeaderLayoutBinding((LinearLayoutCompat) rootView, qnHeadLayout,
          tvIntroDetails, tvSelfDeclaration, tvTestDescription);
    }
    // Converts the failed id into a resource name of the form package:id/entry, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
