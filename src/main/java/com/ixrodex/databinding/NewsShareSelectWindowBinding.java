/*
 * Binds the news_share_select_window layout: a cancel label, two row LinearLayouts and an included
 * share item at btn_mail, under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each id in order. For btn_mail it hands the found view to
 * NewsShareItemBinding.bind, so btnMail exposes that item's own icon, progress bar and name. A
 * failure at either level throws a NullPointerException naming the missing id.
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

public final class NewsShareSelectWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * A nested binding rather than a view: the included item's root is reached through
   * btnMail.getRoot().
   */
  @NonNull
  public final NewsShareItemBinding btnMail;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  private NewsShareSelectWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull NewsShareItemBinding btnMail,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMail = btnMail;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsShareSelectWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsShareSelectWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.news_share_select_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsShareSelectWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_mail;
      // Fetched as a plain View because its type is checked only when the nested binding casts it.
      View btnMail = rootView.findViewById(id);
      if (btnMail == null) {
        break missingId;
      }
      // If btn_mail lacks btn_icon, loading or name, the exception comes from the nested bind and
      // names that inner id, before row_1 and row_2 are checked.
      NewsShareItemBinding binding_btnMail = NewsShareItemBinding.bind(btnMail);

      id = R.id.row_1;
      LinearLayout row1 = (LinearLayout) rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = (LinearLayout) rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup, including the nested bind,
      // has succeeded.
      return new NewsShareSelectWindowBinding((LinearLayout) rootView, btnCancel, binding_btnMail,
          row1, row2);
    }
    // id here is one of this layout's own ids; failures inside the nested item throw earlier, from
    // NewsShareItemBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
