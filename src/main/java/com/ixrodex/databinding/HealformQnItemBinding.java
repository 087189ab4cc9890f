/*
 * Binds a layout with a ConstraintLayout root that contains a RadioGroup, two RadioButtons and two
 * TextViews. Each is fetched once by id and kept in a final field. bind is the single place
 * instances are made. It returns only when all five views exist, and otherwise throws with the
 * resource name of the first missing id.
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

public final class HealformQnItemBinding implements ViewBinding {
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

  private HealformQnItemBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root as ConstraintLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static HealformQnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and its layout attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformQnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; adding to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.healform_qn_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so both must be supplied
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformQnItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qn_radio_group;
      // findViewById searches the whole subtree, so rb_0 and rb_1 are found wherever they sit
      // under the root. The binding keeps the group and the two buttons as separate references.
      RadioGroup qnRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (qnRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = (RadioButton) rootView.findViewById(id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.tx_index;
      TextView txIndex = (TextView) rootView.findViewById(id);
      if (txIndex == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = (TextView) rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // Runs only when the group, both buttons and both TextViews were found. The root cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      return new HealformQnItemBinding((ConstraintLayout) rootView, qnRadioGroup, rb0, rb1, txIndex,
          txTitle);
    }
    // For example, if tx_index is missing, the three earlier checks pass and id is left at
    // tx_index's value. The message then ends with its name, as in package:id/tx_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
