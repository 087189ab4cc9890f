/*
 * Binds healform_lang_tx_item, whose only view is a TextView root that is also exposed as txLang0.
 * inflate inflates the layout, optionally attaches it and hands it to bind, which only checks for
 * null and casts.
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

import java.util.Objects;

public final class HealformLangTxItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txLang0;

  private HealformLangTxItemBinding(@NonNull TextView rootView, @NonNull TextView txLang0) {
    this.rootView = rootView;
    this.txLang0 = txLang0;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformLangTxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformLangTxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.healform_lang_tx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformLangTxItemBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before any cast when given null.
    Objects.requireNonNull(rootView, "rootView");

    // txLang0 is the root itself, so a root of another view type throws ClassCastException.
    TextView txLang0 = (TextView) rootView;

    return new HealformLangTxItemBinding((TextView) rootView, txLang0);
  }
}
