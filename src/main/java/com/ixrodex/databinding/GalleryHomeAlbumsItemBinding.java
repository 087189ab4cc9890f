/*
 * Holds typed references to the views of the gallery_home_albums_item layout: a LinearLayout root
 * with three album cover images, an album name and a picture count text. Callers get an instance
 * either from inflate, which inflates the layout and hands the result to bind, or by calling bind
 * on a view they already hold. bind looks up each child by ID and builds the object only once all
 * five are found. The fields are final and set once in the private constructor, so a binding
 * always refers to one fixed view tree.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class GalleryHomeAlbumsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ghAlbumCover1;

  @NonNull
  public final ImageView ghAlbumCover2;

  @NonNull
  public final ImageView ghAlbumCover3;

  @NonNull
  public final TextView ghAlbumName;

  @NonNull
  public final TextView ghAlbumPicturesCount;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private GalleryHomeAlbumsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ghAlbumCover1, @NonNull ImageView ghAlbumCover2,
      @NonNull ImageView ghAlbumCover3, @NonNull TextView ghAlbumName,
      @NonNull TextView ghAlbumPicturesCount) {
    this.rootView = rootView;
    this.ghAlbumCover1 = ghAlbumCover1;
    this.ghAlbumCover2 = ghAlbumCover2;
    this.ghAlbumCover3 = ghAlbumCover3;
    this.ghAlbumName = ghAlbumName;
    this.ghAlbumPicturesCount = ghAlbumPicturesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // always done by hand below. With attachToParent true and a null parent, parent.addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.gallery_home_albums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeAlbumsItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the code after the block can name it. Lookups run in this order, so only the first
    // missing view is reported; if covers 2 and 3 are both absent, the message names
    // gh_album_cover_2.
    missingId: {
      id = R.id.gh_album_cover_1;
      ImageView ghAlbumCover1 = (ImageView) rootView.findViewById(id);
      if (ghAlbumCover1 == null) {
        break missingId;
      }

      id = R.id.gh_album_cover_2;
      ImageView ghAlbumCover2 = (ImageView) rootView.findViewById(id);
      if (ghAlbumCover2 == null) {
        break missingId;
      }

      id = R.id.gh_album_cover_3;
      ImageView ghAlbumCover3 = (ImageView) rootView.findViewById(id);
      if (ghAlbumCover3 == null) {
        break missingId;
      }

      id = R.id.gh_album_name;
      TextView ghAlbumName = (TextView) rootView.findViewById(id);
      if (ghAlbumName == null) {
        break missingId;
      }

      id = R.id.gh_album_pictures_count;
      TextView ghAlbumPicturesCount = (TextView) rootView.findViewById(id);
      if (ghAlbumPicturesCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element has another type throws
      // ClassCastException here instead of reaching the missing-ID path.
      return new GalleryHomeAlbumsItemBinding((LinearLayout) rootView, ghAlbumCover1, ghAlbumCover2,
          ghAlbumCover3, ghAlbumName, ghAlbumPicturesCount);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
