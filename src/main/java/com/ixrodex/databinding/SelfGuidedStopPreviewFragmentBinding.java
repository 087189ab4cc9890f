/*
 * Binds the self-guided stop preview layout: a SmartRefreshLayout root with a CButton and four
 * TextViews. The inflate overloads build the root and pass it to bind, and callers can also pass
 * their own view to bind. bind looks up the five IDs in order and returns a binding only when all
 * are found; otherwise it throws a NullPointerException naming the first absent ID.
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
import com.ixrodex.widget.CButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SelfGuidedStopPreviewFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this as a SmartRefreshLayout; bind's cast requires the layout's root to be
   * that type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CButton guidedDetailActionBtn;

  @NonNull
  public final TextView guidedStopPreviewContent;

  @NonNull
  public final TextView guidedStopPreviewDesc;

  @NonNull
  public final TextView guidedStopPreviewSlogan;

  @NonNull
  public final TextView guidedStopPreviewTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private SelfGuidedStopPreviewFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CButton guidedDetailActionBtn, @NonNull TextView guidedStopPreviewContent,
      @NonNull TextView guidedStopPreviewDesc, @NonNull TextView guidedStopPreviewSlogan,
      @NonNull TextView guidedStopPreviewTitle) {
    this.rootView = rootView;
    this.guidedDetailActionBtn = guidedDetailActionBtn;
    this.guidedStopPreviewContent = guidedStopPreviewContent;
    this.guidedStopPreviewDesc = guidedStopPreviewDesc;
    this.guidedStopPreviewSlogan = guidedStopPreviewSlogan;
    this.guidedStopPreviewTitle = guidedStopPreviewTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedStopPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedStopPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by the addView
    // call that follows.
    View root = inflater.inflate(R.layout.self_guided_stop_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuidedStopPreviewFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // A null result from any lookup breaks out with id naming that view, skipping the constructor.
    missingId: {
      // Uses the same ID as the action button in SelfGuidedDetailFragmentBinding; each binding
      // searches only its own root, so the two do not clash.
      id = R.id.guided_detail_action_btn;
      CButton guidedDetailActionBtn = rootView.findViewById(id);
      if (guidedDetailActionBtn == null) {
        break missingId;
      }

      id = R.id.guided_stop_preview_content;
      TextView guidedStopPreviewContent = rootView.findViewById(id);
      if (guidedStopPreviewContent == null) {
        break missingId;
      }

      id = R.id.guided_stop_preview_desc;
      TextView guidedStopPreviewDesc = rootView.findViewById(id);
      if (guidedStopPreviewDesc == null) {
        break missingId;
      }

      id = R.id.guided_stop_preview_slogan;
      TextView guidedStopPreviewSlogan = rootView.findViewById(id);
      if (guidedStopPreviewSlogan == null) {
        break missingId;
      }

      id = R.id.guided_stop_preview_title;
      TextView guidedStopPreviewTitle = rootView.findViewById(id);
      if (guidedStopPreviewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new SelfGuidedStopPreviewFragmentBinding((SmartRefreshLayout) rootView,
          guidedDetailActionBtn, guidedStopPreviewContent, guidedStopPreviewDesc,
          guidedStopPreviewSlogan, guidedStopPreviewTitle);
    }
    // The failing ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
