/*
 * Holds direct references to the views of the page_agendamap layout, whose root is a
 * NestedScrollView. Callers either inflate the layout or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each required child by id and builds the holder only when
 * all ten are found. An absent child makes bind throw a NullPointerException naming that resource,
 * so the layout and this class must change together.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PageAgendamapBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final TextView labelMap;

  @NonNull
  public final TextView lbPhone;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded, which is what
   * backs the NonNull markers on the fields.
   */
  private PageAgendamapBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnMap,
      @NonNull TextView company, @NonNull ImageView imgMap, @NonNull TextView labelMap,
      @NonNull TextView lbPhone, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t5,
      @NonNull TextView title, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.company = company;
    this.imgMap = imgMap;
    this.labelMap = labelMap;
    this.lbPhone = lbPhone;
    this.t1 = t1;
    this.t2 = t2;
    this.t5 = t5;
    this.title = title;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAgendamapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAgendamapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are generated for it, but attach is always false,
    // so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.page_agendamap, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAgendamapBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves the first absent view's id
    // for the error message below.
    missingId: {
      id = R.id.btn_map;
      ImageView btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.label_map;
      TextView labelMap = rootView.findViewById(id);
      if (labelMap == null) {
        break missingId;
      }

      id = R.id.lb_phone;
      TextView lbPhone = rootView.findViewById(id);
      if (lbPhone == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = rootView.findViewById(id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with ClassCastException.
      return new PageAgendamapBinding((NestedScrollView) rootView, btnMap, company, imgMap,
          labelMap, lbPhone, t1, t2, t5, title, tvAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
