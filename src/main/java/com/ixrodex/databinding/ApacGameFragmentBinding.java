/*
 * Gives typed access to the four required children of the apac_game_fragment layout: a TextView, a
 * header LinearLayout, a RecyclerView and a TitleBar. inflate creates the layout and passes its
 * root to bind. bind looks the children up in order and either returns a binding holding all four
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

public final class ApacGameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView htmlTv;

  @NonNull
  public final LinearLayout qrHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ApacGameFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView htmlTv,
      @NonNull LinearLayout qrHeader, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.htmlTv = htmlTv;
    this.qrHeader = qrHeader;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApacGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApacGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, since that would make inflate return parent;
    // attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.apac_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApacGameFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookup order decides which ID is reported when several are absent: html_tv is checked first,
    // title_bar last.
    missingId: {
      id = R.id.html_tv;
      TextView htmlTv = rootView.findViewById(id);
      if (htmlTv == null) {
        break missingId;
      }

      id = R.id.qr_header;
      LinearLayout qrHeader = rootView.findViewById(id);
      if (qrHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot later returns this same
      // object.
      return new ApacGameFragmentBinding((LinearLayout) rootView, htmlTv, qrHeader, recyclerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
