/*
 * Binds one layout whose root is a LinearLayoutCompat, exposing a button, a CardView, a CheckBox
 * and seven TextViews as final fields. Callers either inflate through the two inflate overloads,
 * which both end in bind, or call bind on a view they already have. bind checks the ten ids one
 * after another. It either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find, so no field of a returned binding is null.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class HealformPrivacyTermsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnProceed;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbAcceptTNC;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicyTitle;

  @NonNull
  public final TextView tvTermsNConditions;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTncTips;

  /**
   * Private, so bind is the only path that creates an instance, and each argument has already been
   * checked for null.
   */
  private HealformPrivacyTermsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CButton btnProceed, @NonNull CardView cardView, @NonNull CheckBox cbAcceptTNC,
      @NonNull TextView subTitle, @NonNull TextView tvIntroText,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPrivacyPolicyTitle,
      @NonNull TextView tvTermsNConditions, @NonNull TextView tvTnc, @NonNull TextView tvTncTips) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardView = cardView;
    this.cbAcceptTNC = cbAcceptTNC;
    this.subTitle = subTitle;
    this.tvIntroText = tvIntroText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
    this.tvTermsNConditions = tvTermsNConditions;
    this.tvTnc = tvTnc;
    this.tvTncTips = tvTncTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformPrivacyTermsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformPrivacyTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachToRoot stays false so the
    // inflater returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.healform_privacy_terms_fragment, parent, false);
    // Requires a non-null parent when true, because parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformPrivacyTermsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight past the constructor call to the error path below. id is
    // assigned before each lookup, so after the jump it identifies the view that was missing.
    missingId: {
      id = R.id.btn_proceed;
      CButton btnProceed = (CButton) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_acceptTNC;
      // cb_acceptTNC must resolve to a CheckBox. A different widget class under that id fails the
      // cast before the null check runs.
      CheckBox cbAcceptTNC = (CheckBox) rootView.findViewById(id);
      if (cbAcceptTNC == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_introText;
      TextView tvIntroText = (TextView) rootView.findViewById(id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tv_privacyPolicy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacyPolicyTitle;
      TextView tvPrivacyPolicyTitle = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_termsNConditions;
      TextView tvTermsNConditions = (TextView) rootView.findViewById(id);
      if (tvTermsNConditions == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = (TextView) rootView.findViewById(id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_tncTips;
      TextView tvTncTips = (TextView) rootView.findViewById(id);
      if (tvTncTips == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root cast to LinearLayoutCompat throws
      // ClassCastException if the layout root is some other ViewGroup.
      return new HealformPrivacyTermsFragmentBinding((LinearLayoutCompat) rootView, btnProceed,
          cardView, cbAcceptTNC, subTitle, tvIntroText, tvPrivacyPolicy, tvPrivacyPolicyTitle,
          tvTermsNConditions, tvTnc, tvTncTips);
    }
    // Reports only the first gap. For example, if both cb_acceptTNC and tv_tnc are absent, only
    // cb_acceptTNC is named, because its check comes first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
