/*
 * Binds the news_xpopup_attach_popup_view layout, whose root is itself a PartShadowContainer from
 * the lxj XPopup library. Both inflate overloads inflate the layout and call bind. bind performs
 * no child lookups: the root is returned both as the root and as attachPopupContainer, so the two
 * fields refer to the same view.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.lxj.xpopup.widget.PartShadowContainer;

public final class NewsXpopupAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private NewsXpopupAttachPopupViewBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsXpopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned container is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsXpopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the PartShadowContainer root itself is returned, which bind requires.
    View root = inflater.inflate(R.layout.news_xpopup_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsXpopupAttachPopupViewBinding bind(@NonNull View rootView) {
    // Unlike the id lookups in the other bindings, this check guards the argument itself and
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the container, so it is cast directly instead of being searched for by
    // id; a root of another type throws ClassCastException.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    return new NewsXpopupAttachPopupViewBinding((PartShadowContainer) rootView,
        attachPopupContainer);
  }
}
