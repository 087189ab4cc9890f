/*
 * Holds typed references to the views of healform_main_fragment: a LinearLayoutCompat root with
 * two language buttons, their two text labels, two nested LinearLayoutCompat containers and an
 * intro text. inflate inflates the layout, attaches it only on request and hands it to bind, which
 * finds all seven children by ID in a fixed order. Construction happens only after every lookup
 * succeeds, so each public field refers to a non-null view inside the same tree that getRoot
 * returns.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class HealformMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnLang0;

  @NonNull
  public final CButton btnLang1;

  @NonNull
  public final LinearLayoutCompat languageBtnLayout;

  @NonNull
  public final LinearLayoutCompat languageChooseTipsLayout;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView txLang0;

  @NonNull
  public final TextView txLang1;

  /**
   * Private, so every instance passes through bind's checks; the parameter order must match the
   * call at the end of bind.
   */
  private HealformMainFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CButton btnLang0, @NonNull CButton btnLang1,
      @NonNull LinearLayoutCompat languageBtnLayout,
      @NonNull LinearLayoutCompat languageChooseTipsLayout, @NonNull TextView tvIntroText,
      @NonNull TextView txLang0, @NonNull TextView txLang1) {
    this.rootView = rootView;
    this.btnLang0 = btnLang0;
    this.btnLang1 = btnLang1;
    this.languageBtnLayout = languageBtnLayout;
    this.languageChooseTipsLayout = languageChooseTipsLayout;
    this.tvIntroText = tvIntroText;
    this.txLang0 = txLang0;
    this.txLang1 = txLang1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the resource are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.healform_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_lang_0, btn_lang_1, languageBtn_layout,
    // languageChooseTips_layout, tv_introText, tx_lang_0, tx_lang_1, and the first null ends the
    // block with id set to it. If both text labels are missing, the error names tx_lang_0 only.
    missingId: {
      id = R.id.btn_lang_0;
      CButton btnLang0 = (CButton) rootView.findViewById(id);
      if (btnLang0 == null) {
        break missingId;
      }

      id = R.id.btn_lang_1;
      CButton btnLang1 = (CButton) rootView.findViewById(id);
      if (btnLang1 == null) {
        break missingId;
      }

      id = R.id.languageBtn_layout;
      // Each cast assumes the view under that ID has the field's type; a view of another class
      // throws ClassCastException instead of taking the missing-ID path.
      LinearLayoutCompat languageBtnLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (languageBtnLayout == null) {
        break missingId;
      }

      id = R.id.languageChooseTips_layout;
      LinearLayoutCompat languageChooseTipsLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (languageChooseTipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_introText;
      TextView tvIntroText = (TextView) rootView.findViewById(id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tx_lang_0;
      TextView txLang0 = (TextView) rootView.findViewById(id);
      if (txLang0 == null) {
        break missingId;
      }

      id = R.id.tx_lang_1;
      TextView txLang1 = (TextView) rootView.findViewById(id);
      if (txLang1 == null) {
        break missingId;
      }

      // All seven children are non-null here; the root must be a LinearLayoutCompat or the cast
      // throws.
      return new HealformMainFragmentBinding((LinearLayoutCompat) rootView, btnLang0, btnLang1,
          languageBtnLayout, languageChooseTipsLayout, tvIntroText, txLang0, txLang1);
    }
    // Names the first ID that was not found, using its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
