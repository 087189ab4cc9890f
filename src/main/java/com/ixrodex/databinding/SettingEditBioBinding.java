/*
 * Wraps an inflated setting_edit_bio layout and exposes its four required children as final
 * fields. Inflation hands the root to bind, which checks the views in a fixed order, stops at the
 * first missing one and reports its resource name in a NullPointerException. Otherwise it casts
 * the root to LinearLayout and builds the binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

/**
 * Describe: "View Binding" class for layout "setting_edit_bio"
 */
public final class SettingEditBioBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bioEditor;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private SettingEditBioBinding(@NonNull LinearLayout rootView, @NonNull EditText bioEditor,
      @NonNull TextView btnUpdate, @NonNull ScrollView scrollView2, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bioEditor = bioEditor;
    this.btnUpdate = btnUpdate;
    this.scrollView2 = scrollView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must place getRoot() in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.setting_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEditBioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id gets reported. If both bio_editor and title_bar are
    // absent, only bio_editor is named.
    missingId: {
      id = R.id.bio_editor;
      EditText bioEditor = rootView.findViewById(id);
      if (bioEditor == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not the layout's LinearLayout root.
      return new SettingEditBioBinding((LinearLayout) rootView, bioEditor, btnUpdate, scrollView2,
          titleBar);
    }
    // The id left by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
