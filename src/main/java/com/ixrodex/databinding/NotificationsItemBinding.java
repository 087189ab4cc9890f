/*
 * Binds notifications_item, a row layout with a FrameLayout root. It holds a content area with
 * name, message and time text, read-state and bulletin icons, a delete text view, and a go-state
 * group with its own text and icon. inflate(inflater) builds a row with no parent, while the
 * three-argument form attaches the row only when asked, and both route through bind. bind resolves
 * all ten children by id, stops at the first absent one and throws with that id's resource name,
 * so a returned binding holds ten non-null views.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NotificationsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout notificationItemContent;

  @NonNull
  public final TextView notificationItemDelete;

  @NonNull
  public final TextView notificationItemMessage;

  @NonNull
  public final TextView notificationItemName;

  @NonNull
  public final ImageView notificationItemReadState;

  @NonNull
  public final TextView notificationItemTime;

  @NonNull
  public final ImageView notificationsItemBulletinStateIcon;

  @NonNull
  public final LinearLayout notificationsItemGoState;

  @NonNull
  public final TextView notificationsItemGoStateGo;

  @NonNull
  public final ImageView notificationsItemGoStateIcon;

  /**
   * Takes the root and the ten child views in the same order as their fields; only bind calls it.
   * Several adjacent parameters share a type, so swapped arguments would still compile but
   * mislabel the fields.
   */
  private NotificationsItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout notificationItemContent, @NonNull TextView notificationItemDelete,
      @NonNull TextView notificationItemMessage, @NonNull TextView notificationItemName,
      @NonNull ImageView notificationItemReadState, @NonNull TextView notificationItemTime,
      @NonNull ImageView notificationsItemBulletinStateIcon,
      @NonNull LinearLayout notificationsItemGoState, @NonNull TextView notificationsItemGoStateGo,
      @NonNull ImageView notificationsItemGoStateIcon) {
    this.rootView = rootView;
    this.notificationItemContent = notificationItemContent;
    this.notificationItemDelete = notificationItemDelete;
    this.notificationItemMessage = notificationItemMessage;
    this.notificationItemName = notificationItemName;
    this.notificationItemReadState = notificationItemReadState;
    this.notificationItemTime = notificationItemTime;
    this.notificationsItemBulletinStateIcon = notificationsItemBulletinStateIcon;
    this.notificationsItemGoState = notificationsItemGoState;
    this.notificationsItemGoStateGo = notificationsItemGoStateGo;
    this.notificationsItemGoStateIcon = notificationsItemGoStateIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared in the XML for the root are not resolved
    // against any parent at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the FrameLayout itself. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // If, for instance, notification_item_delete is absent, the break leaves id equal to
      // R.id.notification_item_delete and the later eight lookups never run.
      id = R.id.notification_item_content;
      LinearLayout notificationItemContent = rootView.findViewById(id);
      if (notificationItemContent == null) {
        break missingId;
      }

      id = R.id.notification_item_delete;
      TextView notificationItemDelete = rootView.findViewById(id);
      if (notificationItemDelete == null) {
        break missingId;
      }

      id = R.id.notification_item_message;
      TextView notificationItemMessage = rootView.findViewById(id);
      if (notificationItemMessage == null) {
        break missingId;
      }

      id = R.id.notification_item_name;
      TextView notificationItemName = rootView.findViewById(id);
      if (notificationItemName == null) {
        break missingId;
      }

      id = R.id.notification_item_read_state;
      ImageView notificationItemReadState = rootView.findViewById(id);
      if (notificationItemReadState == null) {
        break missingId;
      }

      id = R.id.notification_item_time;
      TextView notificationItemTime = rootView.findViewById(id);
      if (notificationItemTime == null) {
        break missingId;
      }

      id = R.id.notifications_item_bulletin_state_icon;
      ImageView notificationsItemBulletinStateIcon = rootView.findViewById(id);
      if (notificationsItemBulletinStateIcon == null) {
        break missingId;
      }

      // Like all the others, this lookup starts from rootView. findViewById searches every
      // descendant, so how deeply a view is nested in the layout does not affect it.
      id = R.id.notifications_item_go_state;
      LinearLayout notificationsItemGoState = rootView.findViewById(id);
      if (notificationsItemGoState == null) {
        break missingId;
      }

      id = R.id.notifications_item_go_state_go;
      TextView notificationsItemGoStateGo = rootView.findViewById(id);
      if (notificationsItemGoStateGo == null) {
        break missingId;
      }

      id = R.id.notifications_item_go_state_icon;
      ImageView notificationsItemGoStateIcon = rootView.findViewById(id);
      if (notificationsItemGoStateIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, and it runs
      // only after all ten lookups succeed.
      return new NotificationsItemBinding((FrameLayout) rootView, notificationItemContent,
          notificationItemDelete, notificationItemMessage, notificationItemName,
          notificationItemReadState, notificationItemTime, notificationsItemBulletinStateIcon,
          notificationsItemGoState, notificationsItemGoStateGo, notificationsItemGoStateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
