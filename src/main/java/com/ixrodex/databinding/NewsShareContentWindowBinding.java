/*
 * Binds the news_share_content_window layout, whose root is a FrameLayout. It holds a CButton
 * share button, title and content EditTexts, a close label and header and URL labels. The inflate
 * overloads inflate that layout and hand the root to bind. bind looks up six ids in a fixed order
 * and builds an immutable binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class NewsShareContentWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CButton btnShare;

  @NonNull
  public final EditText edtShareContent;

  @NonNull
  public final EditText edtShareTitle;

  @NonNull
  public final TextView shareClose;

  @NonNull
  public final TextView tvShareHeader;

  @NonNull
  public final TextView tvShareUrl;

  /**
   * Private, so bind is the only route in and every argument arrives already checked for null.
   */
  private NewsShareContentWindowBinding(@NonNull FrameLayout rootView, @NonNull CButton btnShare,
      @NonNull EditText edtShareContent, @NonNull EditText edtShareTitle,
      @NonNull TextView shareClose, @NonNull TextView tvShareHeader, @NonNull TextView tvShareUrl) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.edtShareContent = edtShareContent;
    this.edtShareTitle = edtShareTitle;
    this.shareClose = shareClose;
    this.tvShareHeader = tvShareHeader;
    this.tvShareUrl = tvShareUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsShareContentWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsShareContentWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attach is false so the inflated FrameLayout is
    // what reaches bind.
    View root = inflater.inflate(R.layout.news_share_content_window, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsShareContentWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_share;
      // The cast needs the view at btn_share to be a CButton or a subclass; a plain Button would
      // throw ClassCastException.
      CButton btnShare = (CButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edt_share_content;
      // Content is looked up before title, so when both EditTexts are missing, edt_share_content
      // is the one reported.
      EditText edtShareContent = (EditText) rootView.findViewById(id);
      if (edtShareContent == null) {
        break missingId;
      }

      id = R.id.edt_share_title;
      EditText edtShareTitle = (EditText) rootView.findViewById(id);
      if (edtShareTitle == null) {
        break missingId;
      }

      id = R.id.share_close;
      TextView shareClose = (TextView) rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.tv_share_header;
      TextView tvShareHeader = (TextView) rootView.findViewById(id);
      if (tvShareHeader == null) {
        break missingId;
      }

      id = R.id.tv_share_url;
      TextView tvShareUrl = (TextView) rootView.findViewById(id);
      if (tvShareUrl == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, only after all six lookups succeed.
      return new NewsShareContentWindowBinding((FrameLayout) rootView, btnShare, edtShareContent,
          edtShareTitle, shareClose, tvShareHeader, tvShareUrl);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
