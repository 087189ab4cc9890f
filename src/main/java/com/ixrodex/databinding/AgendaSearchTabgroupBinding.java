/*
 * Binds one tab group layout: a LinearLayoutCompat root holding a name TextView and a TabLayout.
 * bind finds the two children by ID and fails with a NullPointerException naming the first one
 * missing. The inflate overloads create the layout and route its root through bind.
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
import com.google.android.material.tabs.TabLayout;

public final class AgendaSearchTabgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TabLayout tabLayout;

  private AgendaSearchTabgroupBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView name,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.name = name;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaSearchTabgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaSearchTabgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own root, which bind must
    // receive; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.agenda_search_tabgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaSearchTabgroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tab_Layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayoutCompat; when called from the popup binding this
      // is the included view found there.
      return new AgendaSearchTabgroupBinding((LinearLayoutCompat) rootView, name, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
