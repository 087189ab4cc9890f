/*
 * Holds typed references to the login dialog's views. inflate builds the envoy_login_dialog layout
 * and passes its root to bind, which looks up two buttons, an email field, a password field and a
 * query-day field by id and stores them in final fields. Callers reach the views through these
 * fields and the whole tree through getRoot. bind returns a binding only when every view is
 * present and throws otherwise.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EnvoyLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnCancel;

  @NonNull
  public final CButton btnLogin;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final TextInputEditText tvPwd;

  @NonNull
  public final TextInputEditText tvQueryDay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private EnvoyLoginDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull CButton btnCancel,
      @NonNull CButton btnLogin, @NonNull EditText tvEmail, @NonNull TextInputEditText tvPwd,
      @NonNull TextInputEditText tvQueryDay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.tvEmail = tvEmail;
    this.tvPwd = tvPwd;
    this.tvQueryDay = tvQueryDay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvoyLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvoyLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done below by hand, so bind always
    // receives the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.envoy_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvoyLoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_email;
      EditText tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextInputEditText tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_query_day;
      TextInputEditText tvQueryDay = rootView.findViewById(id);
      if (tvQueryDay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException.
      return new EnvoyLoginDialogBinding((LinearLayoutCompat) rootView, btnCancel, btnLogin,
          tvEmail, tvPwd, tvQueryDay);
    }
    // Turns the id left by the failed lookup into its resource name. For example, if btn_cancel is
    // found but btn_login is not, id still holds R.id.btn_login here and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
