/*
 * Binds the fragment_drawer2 layout, a LinearLayout holding an agenda button and a RecyclerView
 * for menu content, to typed fields; inflate creates the tree and bind resolves both views,
 * throwing if either is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class FragmentDrawer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnViewAgenda;

  @NonNull
  public final RecyclerView menuContent;

  private FragmentDrawer2Binding(@NonNull LinearLayout rootView, @NonNull CButton btnViewAgenda,
      @NonNull RecyclerView menuContent) {
    this.rootView = rootView;
    this.btnViewAgenda = btnViewAgenda;
    this.menuContent = menuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflater
    // from attaching; the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_drawer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawer2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both views are missing only btn_view_agenda is
      // reported.
      id = R.id.btn_view_agenda;
      CButton btnViewAgenda = rootView.findViewById(id);
      if (btnViewAgenda == null) {
        break missingId;
      }

      id = R.id.menu_content;
      RecyclerView menuContent = rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }

      return new FragmentDrawer2Binding((LinearLayout) rootView, btnViewAgenda, menuContent);
    }
    // Reached only after a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
