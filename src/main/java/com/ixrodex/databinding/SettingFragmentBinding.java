/*
 * Collects the views of the setting_fragment layout into one object of typed, non-null references,
 * so calling code reaches each text field, switch and button without its own lookups. Both inflate
 * overloads inflate the layout and hand the new root to bind. bind can also be called on a view
 * inflated elsewhere; it resolves every child by id in a fixed order and passes the results to the
 * private constructor. If any lookup returns null, bind stops at that view and throws, so a
 * binding is only constructed with every field filled. The root is cast to SmartRefreshLayout and
 * returned by getRoot.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.CButton;
import com.melvetix.widget.title.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding alone, with no variables and no rebinding step. It holds references fixed
 * at construction, and every field is final, so each new inflation of the layout needs a new
 * binding.
 */
public final class SettingFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot with the
   * SmartRefreshLayout type that bind casts it to.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout activitySteamBlock;

  @NonNull
  public final TextView btnBio;

  /**
   * The CButton fields use the project's own widget type. bind assigns whatever view carries the
   * matching id to a variable of that type, so if a layout change gives the id to another class,
   * the failure appears at runtime in bind and not at compile time.
   */
  @NonNull
  public final CButton btnImportLinkedin;

  @NonNull
  public final CButton btnLogout;

  @NonNull
  public final CButton btnRemove;

  @NonNull
  public final TextView btnUpdatePassword;

  @NonNull
  public final LinearLayout btnUpdatePwdLayout;

  @NonNull
  public final CButton btnUploadProfile;

  /**
   * The EditText fields are plain references; reading, validating or writing their text is left to
   * the code that holds the binding.
   */
  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirst;

  @NonNull
  public final EditText edtLast;

  @NonNull
  public final LinearLayout edtLinkedinLayout;

  @NonNull
  public final EditText edtLinkedinUrl;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final LinearLayout followBlock;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as the project's AvatarView, so iv_avatar in the layout must be a view of that class or
   * a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The SwitchButton fields are widgets from the com.kyleduo.switchbutton library. Reading or
   * setting their checked state is done by callers.
   */
  @NonNull
  public final SwitchButton toggleActivitySteamComment;

  @NonNull
  public final SwitchButton toggleActivitySteamLike;

  @NonNull
  public final SwitchButton toggleAllowEmail;

  @NonNull
  public final LinearLayout toggleAllowEmailBlock;

  @NonNull
  public final SwitchButton toggleAllowLinkedin;

  @NonNull
  public final LinearLayout toggleAllowLinkedinLayout;

  @NonNull
  public final LinearLayout toggleEmailBlock;

  @NonNull
  public final SwitchButton toggleFollowsComment;

  @NonNull
  public final SwitchButton toggleFollowsLike;

  @NonNull
  public final SwitchButton toggleNotification;

  @NonNull
  public final SwitchButton togglePhone;

  @NonNull
  public final SwitchButton toggleSurvey;

  @NonNull
  public final LinearLayout userSettingBeacon;

  @NonNull
  public final SwitchButton userSettingBeaconToggle;

  @NonNull
  public final LinearLayout userSettingPhone;

  @NonNull
  public final LinearLayout userSettingPhoneToggle;

  @NonNull
  public final LinearLayout userSettingShareBookDesk;

  @NonNull
  public final SwitchButton userSettingShareBookDeskToggle;

  @NonNull
  public final LinearLayout userSettingSharing;

  @NonNull
  public final SwitchButton userSettingSharingToggle;

  @NonNull
  public final CButton userSettingSubmit;

  @NonNull
  public final LinearLayout userSettingSurvey;

  /**
   * Private so that only bind can create an instance, after every lookup has succeeded. The
   * argument order matches the call at the end of bind and must change with it when a view is
   * added or removed. Many neighbouring parameters share a type, so two swapped arguments would
   * still compile.
   */
  private SettingFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout activitySteamBlock, @NonNull TextView btnBio,
      @NonNull CButton btnImportLinkedin, @NonNull CButton btnLogout, @NonNull CButton btnRemove,
      @NonNull TextView btnUpdatePassword, @NonNull LinearLayout btnUpdatePwdLayout,
      @NonNull CButton btnUploadProfile, @NonNull EditText edtCompany, @NonNull EditText edtEmail,
      @NonNull EditText edtFirst, @NonNull EditText edtLast, @NonNull LinearLayout edtLinkedinLayout,
      @NonNull EditText edtLinkedinUrl, @NonNull EditText edtLocation, @NonNull EditText edtPhone,
      @NonNull EditText edtTitle, @NonNull LinearLayout followBlock,
      @NonNull ConstraintLayout header, @NonNull AvatarView ivAvatar, @NonNull TitleBar titleBar,
      @NonNull SwitchButton toggleActivitySteamComment, @NonNull SwitchButton toggleActivitySteamLike,
      @NonNull SwitchButton toggleAllowEmail, @NonNull LinearLayout toggleAllowEmailBlock,
      @NonNull SwitchButton toggleAllowLinkedin, @NonNull LinearLayout toggleAllowLinkedinLayout,
      @NonNull LinearLayout toggleEmailBlock, @NonNull SwitchButton toggleFollowsComment,
      @NonNull SwitchButton toggleFollowsLike, @NonNull SwitchButton toggleNotification,
      @NonNull SwitchButton togglePhone, @NonNull SwitchButton toggleSurvey,
      @NonNull LinearLayout userSettingBeacon, @NonNull SwitchButton userSettingBeaconToggle,
      @NonNull LinearLayout userSettingPhone, @NonNull LinearLayout userSettingPhoneToggle,
      @NonNull LinearLayout userSettingShareBookDesk,
      @NonNull SwitchButton userSettingShareBookDeskToggle,
      @NonNull LinearLayout userSettingSharing, @NonNull SwitchButton userSettingSharingToggle,
      @NonNull CButton userSettingSubmit, @NonNull LinearLayout userSettingSurvey) {
    // Plain assignments with no checks here, since bind has already turned every null lookup into
    // an exception.
    this.rootView = rootView;
    this.activitySteamBlock = activitySteamBlock;
    this.btnBio = btnBio;
    this.btnImportLinkedin = btnImportLinkedin;
    this.btnLogout = btnLogout;
    this.btnRemove = btnRemove;
    this.btnUpdatePassword = btnUpdatePassword;
    this.btnUpdatePwdLayout = btnUpdatePwdLayout;
    this.btnUploadProfile = btnUploadProfile;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtFirst = edtFirst;
    this.edtLast = edtLast;
    this.edtLinkedinLayout = edtLinkedinLayout;
    this.edtLinkedinUrl = edtLinkedinUrl;
    this.edtLocation = edtLocation;
    this.edtPhone = edtPhone;
    this.edtTitle = edtTitle;
    this.followBlock = followBlock;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.toggleActivitySteamComment = toggleActivitySteamComment;
    this.toggleActivitySteamLike = toggleActivitySteamLike;
    this.toggleAllowEmail = toggleAllowEmail;
    this.toggleAllowEmailBlock = toggleAllowEmailBlock;
    this.toggleAllowLinkedin = toggleAllowLinkedin;
    this.toggleAllowLinkedinLayout = toggleAllowLinkedinLayout;
    this.toggleEmailBlock = toggleEmailBlock;
    this.toggleFollowsComment = toggleFollowsComment;
    this.toggleFollowsLike = toggleFollowsLike;
    this.toggleNotification = toggleNotification;
    this.togglePhone = togglePhone;
    this.toggleSurvey = toggleSurvey;
    this.userSettingBeacon = userSettingBeacon;
    this.userSettingBeaconToggle = userSettingBeaconToggle;
    this.userSettingPhone = userSettingPhone;
    this.userSettingPhoneToggle = userSettingPhoneToggle;
    this.userSettingShareBookDesk = userSettingShareBookDesk;
    this.userSettingShareBookDeskToggle = userSettingShareBookDeskToggle;
    this.userSettingSharing = userSettingSharing;
    this.userSettingSharingToggle = userSettingSharingToggle;
    this.userSettingSubmit = userSettingSubmit;
    this.userSettingSurvey = userSettingSurvey;
  }

  /**
   * Narrows ViewBinding's View return type to SmartRefreshLayout, so callers get the refresh
   * layout's own methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no layout params are made for the root from a parent and
   * nothing is attached.
   */
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only when attachToParent is true. Passing true with a null parent reaches
   * parent.addView and throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent still supplies the layout
    // params for that root.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view while still
      // placing it in parent.
      parent.addView(root);
    }
    // A missing view surfaces as the exception thrown inside bind. When attachToParent is true,
    // root has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids. findViewById searches rootView itself and
   * its descendants. The view passed in must also be a SmartRefreshLayout, or the cast at the end
   * throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error path. The block ends in a return, so the only way out of it is through a break.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported. For example, if btn_bio and header were both absent, the message
      // would name btn_bio only.
      id = R.id.activity_steam_block;
      LinearLayout activitySteamBlock = rootView.findViewById(id);
      if (activitySteamBlock == null) {
        break missingId;
      }

      id = R.id.btn_bio;
      TextView btnBio = rootView.findViewById(id);
      if (btnBio == null) {
        break missingId;
      }

      id = R.id.btn_import_linkedin;
      // The assignment casts the found view to CButton. A view of another class under this id
      // throws ClassCastException here instead of reaching the missing-id message.
      CButton btnImportLinkedin = rootView.findViewById(id);
      if (btnImportLinkedin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      CButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      CButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_update_password;
      TextView btnUpdatePassword = rootView.findViewById(id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.btn_update_pwd_layout;
      LinearLayout btnUpdatePwdLayout = rootView.findViewById(id);
      if (btnUpdatePwdLayout == null) {
        break missingId;
      }

      id = R.id.btn_upload_profile;
      CButton btnUploadProfile = rootView.findViewById(id);
      if (btnUploadProfile == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = rootView.findViewById(id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first;
      EditText edtFirst = rootView.findViewById(id);
      if (edtFirst == null) {
        break missingId;
      }

      id = R.id.edt_last;
      EditText edtLast = rootView.findViewById(id);
      if (edtLast == null) {
        break missingId;
      }

      id = R.id.edt_linkedin_layout;
      LinearLayout edtLinkedinLayout = rootView.findViewById(id);
      if (edtLinkedinLayout == null) {
        break missingId;
      }

      id = R.id.edt_linkedin_url;
      EditText edtLinkedinUrl = rootView.findViewById(id);
      if (edtLinkedinUrl == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.follow_block;
      LinearLayout followBlock = rootView.findViewById(id);
      if (followBlock == null) {
        break missingId;
      }

      // header is found inside rootView like the other views; it is a ConstraintLayout child and
      // is separate from the SmartRefreshLayout root.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toggle_activity_steam_comment;
      SwitchButton toggleActivitySteamComment = rootView.findViewById(id);
      if (toggleActivitySteamComment == null) {
        break missingId;
      }

      id = R.id.toggle_activity_steam_like;
      SwitchButton toggleActivitySteamLike = rootView.findViewById(id);
      if (toggleActivitySteamLike == null) {
        break missingId;
      }

      id = R.id.toggle_allow_email;
      SwitchButton toggleAllowEmail = rootView.findViewById(id);
      if (toggleAllowEmail == null) {
        break missingId;
      }

      id = R.id.toggle_allow_email_block;
      LinearLayout toggleAllowEmailBlock = rootView.findViewById(id);
      if (toggleAllowEmailBlock == null) {
        break missingId;
      }

      id = R.id.toggle_allow_linkedin;
      SwitchButton toggleAllowLinkedin = rootView.findViewById(id);
      if (toggleAllowLinkedin == null) {
        break missingId;
      }

      id = R.id.toggle_allow_linkedin_layout;
      LinearLayout toggleAllowLinkedinLayout = rootView.findViewById(id);
      if (toggleAllowLinkedinLayout == null) {
        break missingId;
      }

      id = R.id.toggle_email_block;
      LinearLayout toggleEmailBlock = rootView.findViewById(id);
      if (toggleEmailBlock == null) {
        break missingId;
      }

      id = R.id.toggle_follows_comment;
      SwitchButton toggleFollowsComment = rootView.findViewById(id);
      if (toggleFollowsComment == null) {
        break missingId;
      }

      id = R.id.toggle_follows_like;
      SwitchButton toggleFollowsLike = rootView.findViewById(id);
      if (toggleFollowsLike == null) {
        break missingId;
      }

      id = R.id.toggle_notification;
      SwitchButton toggleNotification = rootView.findViewById(id);
      if (toggleNotification == null) {
        break missingId;
      }

      id = R.id.toggle_phone;
      SwitchButton togglePhone = rootView.findViewById(id);
      if (togglePhone == null) {
        break missingId;
      }

      id = R.id.toggle_survey;
      SwitchButton toggleSurvey = rootView.findViewById(id);
      if (toggleSurvey == null) {
        break missingId;
      }

      id = R.id.user_setting_beacon;
      LinearLayout userSettingBeacon = rootView.findViewById(id);
      if (userSettingBeacon == null) {
        break missingId;
      }

      id = R.id.user_setting_beacon_toggle;
      SwitchButton userSettingBeaconToggle = rootView.findViewById(id);
      if (userSettingBeaconToggle == null) {
        break missingId;
      }

      id = R.id.user_setting_phone;
      LinearLayout userSettingPhone = rootView.findViewById(id);
      if (userSettingPhone == null) {
        break missingId;
      }

      // Unlike the other toggle fields, user_setting_phone_toggle is typed LinearLayout, not
      // SwitchButton, so the binding gives it no checked state of its own.
      id = R.id.user_setting_phone_toggle;
      LinearLayout userSettingPhoneToggle = rootView.findViewById(id);
      if (userSettingPhoneToggle == null) {
        break missingId;
      }

      id = R.id.user_setting_share_book_desk;
      LinearLayout userSettingShareBookDesk = rootView.findViewById(id);
      if (userSettingShareBookDesk == null) {
        break missingId;
      }

      id = R.id.user_setting_share_book_desk_toggle;
      SwitchButton userSettingShareBookDeskToggle = rootView.findViewById(id);
      if (userSettingShareBookDeskToggle == null) {
        break missingId;
      }

      id = R.id.user_setting_sharing;
      LinearLayout userSettingSharing = rootView.findViewById(id);
      if (userSettingSharing == null) {
        break missingId;
      }

      id = R.id.user_setting_sharing_toggle;
      SwitchButton userSettingSharingToggle = rootView.findViewById(id);
      if (userSettingSharingToggle == null) {
        break missingId;
      }

      id = R.id.user_setting_submit;
      CButton userSettingSubmit = rootView.findViewById(id);
      if (userSettingSubmit == null) {
        break missingId;
      }

      id = R.id.user_setting_survey;
      LinearLayout userSettingSurvey = rootView.findViewById(id);
      if (userSettingSurvey == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView is the last check, and a
      // failure there is not covered by the missing-id handling.
      return new SettingFragmentBinding((SmartRefreshLayout) rootView, activitySteamBlock, btnBio,
          btnImportLinkedin, btnLogout, btnRemove, btnUpdatePassword, btnUpdatePwdLayout,
          btnUploadProfile, edtCompany, edtEmail, edtFirst, edtLast, edtLinkedinLayout,
          edtLinkedinUrl, edtLocation, edtPhone, edtTitle, followBlock, header, ivAvatar, titleBar,
          toggleActivitySteamComment, toggleActivitySteamLike, toggleAllowEmail, toggleAllowEmailBlock,
          toggleAllowLinkedin, toggleAllowLinkedinLayout, toggleEmailBlock, toggleFollowsComment,
          toggleFollowsLike, toggleNotification, togglePhone, toggleSurvey, userSettingBeacon,
          userSettingBeaconToggle, userSettingPhone, userSettingPhoneToggle, userSettingShareBookDesk,
          userSettingShareBookDeskToggle, userSettingSharing, userSettingSharingToggle,
          userSettingSubmit, userSettingSurvey);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the full resource name, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed on this path, so a partly filled instance never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
