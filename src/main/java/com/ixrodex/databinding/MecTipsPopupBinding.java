/*
 * Binds the tips popup layout so callers can set its text and click handling through two fields.
 * The root is a LinearLayout holding a description TextView and an OK CButton. inflate creates the
 * tree and passes it to bind, which resolves both IDs and throws if either is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class MecTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mecTipsPopupDesc;

  @NonNull
  public final CButton mecTipsPopupOk;

  private MecTipsPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView mecTipsPopupDesc,
      @NonNull CButton mecTipsPopupOk) {
    this.rootView = rootView;
    this.mecTipsPopupDesc = mecTipsPopupDesc;
    this.mecTipsPopupOk = mecTipsPopupOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MecTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the popup's root is built without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MecTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mec_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MecTipsPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // mec_tips_popup_desc is looked up first. If both IDs are absent, the exception names it and
    // the OK button is never searched for.
    missingId: {
      id = R.id.mec_tips_popup_desc;
      TextView mecTipsPopupDesc = rootView.findViewById(id);
      if (mecTipsPopupDesc == null) {
        break missingId;
      }

      id = R.id.mec_tips_popup_ok;
      CButton mecTipsPopupOk = rootView.findViewById(id);
      if (mecTipsPopupOk == null) {
        break missingId;
      }

      return new MecTipsPopupBinding((LinearLayout) rootView, mecTipsPopupDesc, mecTipsPopupOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
