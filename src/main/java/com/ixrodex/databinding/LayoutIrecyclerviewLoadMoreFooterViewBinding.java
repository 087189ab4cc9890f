/*
 * Binds the combined load-more footer, which holds an error view and a loading view, each wrapped
 * in its own binding through that binding's bind. Unlike the other bindings here, inflate requires
 * a parent, inflates straight into it and binds the parent itself. As a result, getRoot returns
 * the caller's ViewGroup.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class LayoutIrecyclerviewLoadMoreFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView;

  @NonNull
  public final LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView;

  private LayoutIrecyclerviewLoadMoreFooterViewBinding(@NonNull View rootView,
      @NonNull LayoutIrecyclerviewLoadMoreFooterErrorViewBinding errorView,
      @NonNull LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding loadingView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind below
    // searches parent for the two ids.
    inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIrecyclerviewLoadMoreFooterViewBinding bind(@NonNull View rootView) {
    // There is no null check on rootView here, so a null root throws at the first findViewById.
    int id;
    // A break out of this block leaves id holding the id that was not found, and the code after
    // the block names it in the exception. For example, if loadingView is missing, id is
    // R.id.loadingView and the error binding already built is discarded.
    missingId: {
      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The child bind casts its view, so the view under errorView must be a TextView and the one
      // under loadingView a ProgressBar.
      LayoutIrecyclerviewLoadMoreFooterErrorViewBinding bindingErrorView = LayoutIrecyclerviewLoadMoreFooterErrorViewBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding bindingLoadingView = LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding.bind(loadingView);

      return new LayoutIrecyclerviewLoadMoreFooterViewBinding(rootView, bindingErrorView,
          bindingLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
