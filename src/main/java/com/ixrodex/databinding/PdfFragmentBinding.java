/*
 * Wraps the pdf_fragment layout: a LinearLayout root holding one required pdfViewerContainer
 * LinearLayout. It is built through inflate or from an existing root via bind, which throws a
 * NullPointerException naming the container if it is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PdfFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pdfViewerContainer;

  private PdfFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pdfViewerContainer) {
    this.rootView = rootView;
    this.pdfViewerContainer = pdfViewerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent only supplies layout
    // parameters, and attaching happens below when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; its id is kept in id so the error below can name it.
      id = R.id.pdf_viewer_container;
      LinearLayout pdfViewerContainer = rootView.findViewById(id);
      if (pdfViewerContainer == null) {
        break missingId;
      }

      // Both the root and the container must be LinearLayouts for these casts to pass.
      return new PdfFragmentBinding((LinearLayout) rootView, pdfViewerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
