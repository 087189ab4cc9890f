/*
 * Binds one stop entry of the self-guided list: a ConstraintLayout root holding three TextViews,
 * two ImageViews, a LinearLayout and two plain Views. Callers obtain it through inflate, which
 * hands the root to bind, or call bind on an existing view. bind looks up eight IDs in order and
 * returns a binding holding all eight, or throws a NullPointerException naming the first ID it
 * could not find. Each field refers to the same view for as long as the binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class SelfGuidedStopItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a root of another
   * type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guidedStopItemCount;

  @NonNull
  public final ImageView guidedStopItemCurrent;

  @NonNull
  public final TextView guidedStopItemDesc;

  @NonNull
  public final LinearLayout guidedStopItemLayout;

  @NonNull
  public final ImageView guidedStopItemSymbolGt;

  @NonNull
  public final TextView guidedStopItemTitle;

  /**
   * Declared as plain View, so bind accepts a view of any type under this ID; only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View guidedStopLineBottom;

  @NonNull
  public final View guidedStopLineTop;

  /**
   * Private so every instance comes through bind, which has checked each of the eight arguments
   * for null.
   */
  private SelfGuidedStopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guidedStopItemCount, @NonNull ImageView guidedStopItemCurrent,
      @NonNull TextView guidedStopItemDesc, @NonNull LinearLayout guidedStopItemLayout,
      @NonNull ImageView guidedStopItemSymbolGt, @NonNull TextView guidedStopItemTitle,
      @NonNull View guidedStopLineBottom, @NonNull View guidedStopLineTop) {
    this.rootView = rootView;
    this.guidedStopItemCount = guidedStopItemCount;
    this.guidedStopItemCurrent = guidedStopItemCurrent;
    this.guidedStopItemDesc = guidedStopItemDesc;
    this.guidedStopItemLayout = guidedStopItemLayout;
    this.guidedStopItemSymbolGt = guidedStopItemSymbolGt;
    this.guidedStopItemTitle = guidedStopItemTitle;
    this.guidedStopLineBottom = guidedStopLineBottom;
    this.guidedStopLineTop = guidedStopLineTop;
  }

  /**
   * Returns the ConstraintLayout type, so callers can use its own methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.self_guided_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuidedStopItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // The ID stored in id before each findViewById is the one reported on failure. With eight
    // lookups, if guided_stop_item_title and both line views are absent, the block exits at the
    // sixth lookup and the title's ID is named.
    missingId: {
      id = R.id.guided_stop_item_count;
      TextView guidedStopItemCount = rootView.findViewById(id);
      if (guidedStopItemCount == null) {
        break missingId;
      }

      id = R.id.guided_stop_item_current;
      ImageView guidedStopItemCurrent = rootView.findViewById(id);
      if (guidedStopItemCurrent == null) {
        break missingId;
      }

      id = R.id.guided_stop_item_desc;
      TextView guidedStopItemDesc = rootView.findViewById(id);
      if (guidedStopItemDesc == null) {
        break missingId;
      }

      id = R.id.guided_stop_item_layout;
      LinearLayout guidedStopItemLayout = rootView.findViewById(id);
      if (guidedStopItemLayout == null) {
        break missingId;
      }

      id = R.id.guided_stop_item_symbol_gt;
      ImageView guidedStopItemSymbolGt = rootView.findViewById(id);
      if (guidedStopItemSymbolGt == null) {
        break missingId;
      }

      id = R.id.guided_stop_item_title;
      TextView guidedStopItemTitle = rootView.findViewById(id);
      if (guidedStopItemTitle == null) {
        break missingId;
      }

      // The two line views are looked up last, so any absent text or image child is reported ahead
      // of them.
      id = R.id.guided_stop_line_bottom;
      View guidedStopLineBottom = rootView.findViewById(id);
      if (guidedStopLineBottom == null) {
        break missingId;
      }

      id = R.id.guided_stop_line_top;
      View guidedStopLineTop = rootView.findViewById(id);
      if (guidedStopLineTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new SelfGuidedStopItemBinding((ConstraintLayout) rootView, guidedStopItemCount,
          guidedStopItemCurrent, guidedStopItemDesc, guidedStopItemLayout, guidedStopItemSymbolGt,
          guidedStopItemTitle, guidedStopLineBottom, guidedStopLineTop);
    }
    // Resolves the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
