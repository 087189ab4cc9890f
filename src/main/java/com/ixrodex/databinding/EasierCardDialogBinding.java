/*
 * Wraps the easier_card_dialog layout, whose only bound view is its CardView root.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class EasierCardDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private EasierCardDialogBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EasierCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasierCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the card itself; attaching happens next when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.easier_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasierCardDialogBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only checks are this null test and the CardView cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EasierCardDialogBinding((CardView) rootView);
  }
}
