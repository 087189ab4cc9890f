/*
 * Holds typed references to the views of the perks detail item layout: a title, a WebView
 * description, a register button and two guidelines under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the holder
 * only when every lookup succeeds. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class InfoPerksDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView infoPerksDetailItemDesc;

  @NonNull
  public final CButton infoPerksDetailItemRegister;

  @NonNull
  public final TextView infoPerksDetailItemTitle;

  @NonNull
  public final Guideline infoPerksDetailItemWidthEnd;

  @NonNull
  public final Guideline infoPerksDetailItemWidthStart;

  private InfoPerksDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView infoPerksDetailItemDesc, @NonNull CButton infoPerksDetailItemRegister,
      @NonNull TextView infoPerksDetailItemTitle, @NonNull Guideline infoPerksDetailItemWidthEnd,
      @NonNull Guideline infoPerksDetailItemWidthStart) {
    this.rootView = rootView;
    this.infoPerksDetailItemDesc = infoPerksDetailItemDesc;
    this.infoPerksDetailItemRegister = infoPerksDetailItemRegister;
    this.infoPerksDetailItemTitle = infoPerksDetailItemTitle;
    this.infoPerksDetailItemWidthEnd = infoPerksDetailItemWidthEnd;
    this.infoPerksDetailItemWidthStart = infoPerksDetailItemWidthStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPerksDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPerksDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root rather than the
    // parent; the parent still lets it build layout params, and when attachToParent is true the
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.info_perks_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPerksDetailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the code after the block reports the first missing view in lookup order; if both the title
    // and a guideline are absent, the title's id is the one reported.
    missingId: {
      id = R.id.info_perks_detail_item_desc;
      WebView infoPerksDetailItemDesc = rootView.findViewById(id);
      if (infoPerksDetailItemDesc == null) {
        break missingId;
      }

      id = R.id.info_perks_detail_item_register;
      CButton infoPerksDetailItemRegister = rootView.findViewById(id);
      if (infoPerksDetailItemRegister == null) {
        break missingId;
      }

      id = R.id.info_perks_detail_item_title;
      TextView infoPerksDetailItemTitle = rootView.findViewById(id);
      if (infoPerksDetailItemTitle == null) {
        break missingId;
      }

      id = R.id.info_perks_detail_item_width_end;
      Guideline infoPerksDetailItemWidthEnd = rootView.findViewById(id);
      if (infoPerksDetailItemWidthEnd == null) {
        break missingId;
      }

      id = R.id.info_perks_detail_item_width_start;
      Guideline infoPerksDetailItemWidthStart = rootView.findViewById(id);
      if (infoPerksDetailItemWidthStart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new InfoPerksDetailItemBinding((ConstraintLayout) rootView, infoPerksDetailItemDesc,
          infoPerksDetailItemRegister, infoPerksDetailItemTitle, infoPerksDetailItemWidthEnd,
          infoPerksDetailItemWidthStart);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
