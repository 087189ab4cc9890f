/*
 * Binds one question row of the health form, made of a ConstraintLayout root, a title text, an
 * index text and a RadioGroup with two radio buttons. inflate creates the row and bind resolves
 * the five children. The lookup fails fast with a NullPointerException naming the first required
 * id that is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class HealformSubqnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup qnRadioGroup;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final TextView txIndex;

  @NonNull
  public final TextView txTitle;

  private HealformSubqnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup qnRadioGroup, @NonNull RadioButton rb0, @NonNull RadioButton rb1,
      @NonNull TextView txIndex, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.qnRadioGroup = qnRadioGroup;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.txIndex = txIndex;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformSubqnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no layout params from a container. Row adapters normally use the
    // three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformSubqnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so that bind always receives the row itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.healform_subqn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformSubqnItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order radio group, rb_0, rb_1, index, title, and the first null breaks out
    // to the throw with id still set to that view.
    missingId: {
      id = R.id.qn_radio_group;
      RadioGroup qnRadioGroup = rootView.findViewById(id);
      if (qnRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = rootView.findViewById(id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.tx_index;
      TextView txIndex = rootView.findViewById(id);
      if (txIndex == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws before any binding is
      // returned.
      return new HealformSubqnItemBinding((ConstraintLayout) rootView, qnRadioGroup, rb0, rb1,
          txIndex, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
