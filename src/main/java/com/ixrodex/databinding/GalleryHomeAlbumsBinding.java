/*
 * Binds gallery_home_albums, a FrameLayout holding a CardView container, an
 * AlertAlbums.AlbumsRecyclerView album list and a take-photos LinearLayout. inflate builds the
 * tree and passes its root to bind. bind looks up the three views by id in order and returns a
 * binding only when all are present.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.gallery.home.albums.AlertAlbums;

public final class GalleryHomeAlbumsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final AlertAlbums.AlbumsRecyclerView ghAlbumList;

  @NonNull
  public final LinearLayout ghTakePhotos;

  /**
   * Private; bind passes all three views after each lookup succeeds.
   */
  private GalleryHomeAlbumsBinding(@NonNull FrameLayout rootView, @NonNull CardView container,
      @NonNull AlertAlbums.AlbumsRecyclerView ghAlbumList, @NonNull LinearLayout ghTakePhotos) {
    this.rootView = rootView;
    this.container = container;
    this.ghAlbumList = ghAlbumList;
    this.ghTakePhotos = ghTakePhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View as the FrameLayout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gallery_home_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeAlbumsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gh_album_list;
      // findViewById's generic return type lets the result be assigned to the nested
      // AlbumsRecyclerView type directly. A view of another class under this id fails with
      // ClassCastException at this assignment.
      AlertAlbums.AlbumsRecyclerView ghAlbumList = rootView.findViewById(id);
      if (ghAlbumList == null) {
        break missingId;
      }

      id = R.id.gh_take_photos;
      LinearLayout ghTakePhotos = rootView.findViewById(id);
      if (ghTakePhotos == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new GalleryHomeAlbumsBinding((FrameLayout) rootView, container, ghAlbumList,
          ghTakePhotos);
    }
    // For example, if container is found but gh_album_list is not, id holds R.id.gh_album_list and
    // gh_take_photos is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
