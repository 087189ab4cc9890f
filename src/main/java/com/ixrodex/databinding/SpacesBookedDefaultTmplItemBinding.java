/*
 * Wraps one inflated spaces_booked_default_tmpl_item layout and holds typed references to its
 * views, so callers read fields instead of calling findViewById themselves. A caller either calls
 * inflate, which builds the view tree from the layout and passes its root to bind, or calls bind
 * directly on a tree that already exists. bind looks up each of the sixteen child views by id in a
 * fixed order. Only when all of them are present does it call the private constructor, which
 * stores them in final fields. The instance holds nothing beyond these references, so it stays
 * tied to the one view tree it was bound to.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SpacesBookedDefaultTmplItemBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed only through getRoot. bind casts the
   * view it receives to CardView, so the outermost element of the layout must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CButton spacesBookedButtonCheckin;

  @NonNull
  public final LinearLayout spacesBookedDefaultTmplItem;

  @NonNull
  public final ImageView spacesBookedDefaultTmplItemAvailable;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemCampus;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemDelegate;

  @NonNull
  public final WebView spacesBookedDefaultTmplItemDesc;

  @NonNull
  public final CButton spacesBookedDefaultTmplItemDetail;

  @NonNull
  public final LinearLayout spacesBookedDefaultTmplItemGo;

  @NonNull
  public final LinearLayout spacesBookedDefaultTmplItemHeader;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemLocation;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemName;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemRoom;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemSummary;

  @NonNull
  public final TextView spacesBookedDefaultTmplItemTimeFrame;

  @NonNull
  public final CButton spacesBookedDeskCancel;

  @NonNull
  public final NestedScrollView spacesBookedScroll;

  /**
   * Private, so instances come only from inflate or bind, which pass in views that were all found
   * under rootView and are therefore non-null.
   */
  private SpacesBookedDefaultTmplItemBinding(@NonNull CardView rootView,
      @NonNull CButton spacesBookedButtonCheckin, @NonNull LinearLayout spacesBookedDefaultTmplItem,
      @NonNull ImageView spacesBookedDefaultTmplItemAvailable,
      @NonNull TextView spacesBookedDefaultTmplItemCampus,
      @NonNull TextView spacesBookedDefaultTmplItemDelegate, @NonNull WebView spacesBookedDefaultTmplItemDesc,
      @NonNull CButton spacesBookedDefaultTmplItemDetail,
      @NonNull LinearLayout spacesBookedDefaultTmplItemGo,
      @NonNull LinearLayout spacesBookedDefaultTmplItemHeader,
      @NonNull TextView spacesBookedDefaultTmplItemLocation,
      @NonNull TextView spacesBookedDefaultTmplItemName,
      @NonNull TextView spacesBookedDefaultTmplItemRoom,
      @NonNull TextView spacesBookedDefaultTmplItemSummary,
      @NonNull TextView spacesBookedDefaultTmplItemTimeFrame, @NonNull CButton spacesBookedDeskCancel,
      @NonNull NestedScrollView spacesBookedScroll) {
    this.rootView = rootView;
    this.spacesBookedButtonCheckin = spacesBookedButtonCheckin;
    this.spacesBookedDefaultTmplItem = spacesBookedDefaultTmplItem;
    this.spacesBookedDefaultTmplItemAvailable = spacesBookedDefaultTmplItemAvailable;
    this.spacesBookedDefaultTmplItemCampus = spacesBookedDefaultTmplItemCampus;
    this.spacesBookedDefaultTmplItemDelegate = spacesBookedDefaultTmplItemDelegate;
    this.spacesBookedDefaultTmplItemDesc = spacesBookedDefaultTmplItemDesc;
    this.spacesBookedDefaultTmplItemDetail = spacesBookedDefaultTmplItemDetail;
    this.spacesBookedDefaultTmplItemGo = spacesBookedDefaultTmplItemGo;
    this.spacesBookedDefaultTmplItemHeader = spacesBookedDefaultTmplItemHeader;
    this.spacesBookedDefaultTmplItemLocation = spacesBookedDefaultTmplItemLocation;
    this.spacesBookedDefaultTmplItemName = spacesBookedDefaultTmplItemName;
    this.spacesBookedDefaultTmplItemRoom = spacesBookedDefaultTmplItemRoom;
    this.spacesBookedDefaultTmplItemSummary = spacesBookedDefaultTmplItemSummary;
    this.spacesBookedDefaultTmplItemTimeFrame = spacesBookedDefaultTmplItemTimeFrame;
    this.spacesBookedDeskCancel = spacesBookedDeskCancel;
    this.spacesBookedScroll = spacesBookedScroll;
  }

  /**
   * Returns the CardView that bind received, which is the top of the tree whose descendants the
   * public fields point into.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to add it to a hierarchy itself.
   */
  @NonNull
  public static SpacesBookedDefaultTmplItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called on it
   * when the flag is true.
   */
  @NonNull
  public static SpacesBookedDefaultTmplItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params for it. bind therefore always receives the
    // CardView, and this method decides on its own whether to attach it.
    View root = inflater.inflate(R.layout.spaces_booked_default_tmpl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so a view nested inside any
   * container is found. Lookups stop at the first miss: if every view up to the header is found
   * but the location TextView is absent, id holds R.id.spaces_booked_default_tmpl_item_location
   * when the block is left.
   */
  @NonNull
  public static SpacesBookedDefaultTmplItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.spaces_booked_button_checkin;
      // The declared type of the local decides the cast from the generic findViewById. A view with
      // this id but a different class fails with ClassCastException instead of the missing-view
      // error.
      CButton spacesBookedButtonCheckin = rootView.findViewById(id);
      if (spacesBookedButtonCheckin == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item;
      LinearLayout spacesBookedDefaultTmplItem = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItem == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_available;
      ImageView spacesBookedDefaultTmplItemAvailable = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemAvailable == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_campus;
      TextView spacesBookedDefaultTmplItemCampus = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemCampus == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_delegate;
      TextView spacesBookedDefaultTmplItemDelegate = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemDelegate == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_desc;
      WebView spacesBookedDefaultTmplItemDesc = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemDesc == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_detail;
      CButton spacesBookedDefaultTmplItemDetail = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemDetail == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_go;
      LinearLayout spacesBookedDefaultTmplItemGo = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemGo == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_header;
      LinearLayout spacesBookedDefaultTmplItemHeader = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemHeader == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_location;
      TextView spacesBookedDefaultTmplItemLocation = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemLocation == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_name;
      TextView spacesBookedDefaultTmplItemName = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemName == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_room;
      TextView spacesBookedDefaultTmplItemRoom = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemRoom == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_summary;
      TextView spacesBookedDefaultTmplItemSummary = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemSummary == null) {
        break missingId;
      }

      id = R.id.spaces_booked_default_tmpl_item_time_frame;
      TextView spacesBookedDefaultTmplItemTimeFrame = rootView.findViewById(id);
      if (spacesBookedDefaultTmplItemTimeFrame == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_cancel;
      CButton spacesBookedDeskCancel = rootView.findViewById(id);
      if (spacesBookedDeskCancel == null) {
        break missingId;
      }

      id = R.id.spaces_booked_scroll;
      NestedScrollView spacesBookedScroll = rootView.findViewById(id);
      if (spacesBookedScroll == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups have succeeded. The cast requires the
      // root itself to be a CardView and throws ClassCastException otherwise.
      return new SpacesBookedDefaultTmplItemBinding((CardView) rootView, spacesBookedButtonCheckin,
          spacesBookedDefaultTmplItem, spacesBookedDefaultTmplItemAvailable,
          spacesBookedDefaultTmplItemCampus, spacesBookedDefaultTmplItemDelegate,
          spacesBookedDefaultTmplItemDesc, spacesBookedDefaultTmplItemDetail,
          spacesBookedDefaultTmplItemGo, spacesBookedDefaultTmplItemHeader,
          spacesBookedDefaultTmplItemLocation, spacesBookedDefaultTmplItemName,
          spacesBookedDefaultTmplItemRoom, spacesBookedDefaultTmplItemSummary,
          spacesBookedDefaultTmplItemTimeFrame, spacesBookedDeskCancel, spacesBookedScroll);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows which view the layout lacks in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these views fails here at bind time, rather than leaving a null in a
    // field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
