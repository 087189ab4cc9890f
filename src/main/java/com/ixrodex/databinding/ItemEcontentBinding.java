/*
 * Gives typed access to the views of the econtent list item: an icon, a title and a description,
 * plus CButton actions with the ids briefcase, share and view, all under a LinearLayout root.
 * inflate builds the layout without attaching, adds it to the parent if asked, and then calls
 * bind. bind resolves the six children in a fixed order. It stops with a NullPointerException
 * carrying the resource name of the first id it cannot find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class ItemEcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton econtentItemBriefcase;

  @NonNull
  public final TextView econtentItemDesc;

  @NonNull
  public final ImageView econtentItemIcon;

  @NonNull
  public final CButton econtentItemShare;

  @NonNull
  public final TextView econtentItemTitle;

  @NonNull
  public final CButton econtentItemView;

  private ItemEcontentBinding(@NonNull LinearLayout rootView,
      @NonNull CButton econtentItemBriefcase, @NonNull TextView econtentItemDesc,
      @NonNull ImageView econtentItemIcon, @NonNull CButton econtentItemShare,
      @NonNull TextView econtentItemTitle, @NonNull CButton econtentItemView) {
    this.rootView = rootView;
    this.econtentItemBriefcase = econtentItemBriefcase;
    this.econtentItemDesc = econtentItemDesc;
    this.econtentItemIcon = econtentItemIcon;
    this.econtentItemShare = econtentItemShare;
    this.econtentItemTitle = econtentItemTitle;
    this.econtentItemView = econtentItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, which makes it return the item root rather
    // than the parent; that root is what bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_econtent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcontentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run briefcase, desc, icon, share, title and view; id is overwritten before each
    // one, so after a break it names exactly the view that failed.
    missingId: {
      id = R.id.econtent_item_briefcase;
      CButton econtentItemBriefcase = rootView.findViewById(id);
      if (econtentItemBriefcase == null) {
        break missingId;
      }

      id = R.id.econtent_item_desc;
      TextView econtentItemDesc = rootView.findViewById(id);
      if (econtentItemDesc == null) {
        break missingId;
      }

      id = R.id.econtent_item_icon;
      ImageView econtentItemIcon = rootView.findViewById(id);
      if (econtentItemIcon == null) {
        break missingId;
      }

      id = R.id.econtent_item_share;
      CButton econtentItemShare = rootView.findViewById(id);
      if (econtentItemShare == null) {
        break missingId;
      }

      id = R.id.econtent_item_title;
      TextView econtentItemTitle = rootView.findViewById(id);
      if (econtentItemTitle == null) {
        break missingId;
      }

      id = R.id.econtent_item_view;
      CButton econtentItemView = rootView.findViewById(id);
      if (econtentItemView == null) {
        break missingId;
      }

      // All six fields are non-null past this point, as their @NonNull annotations state; the cast
      // requires the layout root to be a LinearLayout.
      return new ItemEcontentBinding((LinearLayout) rootView, econtentItemBriefcase,
          econtentItemDesc, econtentItemIcon, econtentItemShare, econtentItemTitle,
          econtentItemView);
    }
    // Example: if the share button were absent, the briefcase, desc and icon lookups succeed, the
    // share lookup breaks out, and the message ends with the share id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
