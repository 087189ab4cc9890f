/*
 * Binds gallery_home_title_albums: a LinearLayout root and a TextView for the album name. The
 * ghFooterAlbum field refers to the root view itself, so getRoot and ghFooterAlbum return the same
 * object. bind therefore looks up only the name text by ID and fails only if that view is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class GalleryHomeTitleAlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ghFooterAlbum;

  @NonNull
  public final TextView ghTitleAlbumName;

  private GalleryHomeTitleAlbumsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ghFooterAlbum, @NonNull TextView ghTitleAlbumName) {
    this.rootView = rootView;
    this.ghFooterAlbum = ghFooterAlbum;
    this.ghTitleAlbumName = ghTitleAlbumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeTitleAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeTitleAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.gallery_home_title_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeTitleAlbumsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: the root is itself the footer view, so this cannot be null and fails only with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout ghFooterAlbum = (LinearLayout) rootView;

      // This is the only child that can be missing; when absent, the block exits and the message
      // names gh_title_album_name.
      id = R.id.gh_title_album_name;
      TextView ghTitleAlbumName = (TextView) rootView.findViewById(id);
      if (ghTitleAlbumName == null) {
        break missingId;
      }

      return new GalleryHomeTitleAlbumsBinding((LinearLayout) rootView, ghFooterAlbum,
          ghTitleAlbumName);
    }
    // id can hold only gh_title_album_name here, since it is the one lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
