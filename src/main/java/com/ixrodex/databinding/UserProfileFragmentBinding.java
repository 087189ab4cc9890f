/*
 * Holds references to a profile screen's buttons, texts, avatar, title bar and divider views under
 * a SmartRefreshLayout root, plus bindings for three nested sections. inflate loads the layout
 * resource and passes the root to bind, which finds each view by ID in a fixed order. For each
 * section, bind finds the section's root view and hands it to that section's own bind, so the
 * nested bindings are fully built before this one. A missing top-level view ends bind with a
 * NullPointerException naming its ID.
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
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.CButton;
import com.melvetix.widget.title.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserProfileFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view handed to bind, cast to SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * bind requires all four edit buttons and both edtOneBtnStyle and edtTwoBtnStyle containers, so
   * every one of them exists in any returned binding.
   */
  @NonNull
  public final CButton btnEditPreference1;

  @NonNull
  public final CButton btnEditPreference2;

  @NonNull
  public final CButton btnEditProfile1;

  @NonNull
  public final CButton btnEditProfile2;

  @NonNull
  public final TextView btnFollowers;

  @NonNull
  public final CButton btnLinkedin;

  @NonNull
  public final LinearLayout edtOneBtnStyle;

  @NonNull
  public final LinearLayout edtTwoBtnStyle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final View userBiographyLine;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final ImageView userIconLinkedin;

  /**
   * Holds a binding rather than a view: bind finds the section root under user_patch_attributes
   * and builds this through UserPatchAttributesBinding.bind, so the section's children are reached
   * through its own fields.
   */
  @NonNull
  public final UserPatchAttributesBinding userPatchAttributes;

  @NonNull
  public final View userPatchAttributesLine;

  /**
   * Built by UserPatchInformationBinding.bind from the view found under user_patch_information, so
   * all eighteen of that section's lookups have already succeeded when this field is set.
   */
  @NonNull
  public final UserPatchInformationBinding userPatchInformation;

  /**
   * Built by UserPatchOrganizationalStructureBinding.bind, so its five child views were checked
   * before this field is set.
   */
  @NonNull
  public final UserPatchOrganizationalStructureBinding userPatchOrganizationalStructure;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView username;

  private UserProfileFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CButton btnEditPreference1, @NonNull CButton btnEditPreference2,
      @NonNull CButton btnEditProfile1, @NonNull CButton btnEditProfile2,
      @NonNull TextView btnFollowers, @NonNull CButton btnLinkedin,
      @NonNull LinearLayout edtOneBtnStyle, @NonNull LinearLayout edtTwoBtnStyle,
      @NonNull TitleBar titleBar, @NonNull AvatarView userAvatar, @NonNull TextView userBio,
      @NonNull View userBiographyLine, @NonNull TextView userCompany,
      @NonNull ImageView userIconLinkedin, @NonNull UserPatchAttributesBinding userPatchAttributes,
      @NonNull View userPatchAttributesLine, @NonNull UserPatchInformationBinding userPatchInformation,
      @NonNull UserPatchOrganizationalStructureBinding userPatchOrganizationalStructure,
      @NonNull TextView userTitle, @NonNull TextView username) {
    this.rootView = rootView;
    this.btnEditPreference1 = btnEditPreference1;
    this.btnEditPreference2 = btnEditPreference2;
    this.btnEditProfile1 = btnEditProfile1;
    this.btnEditProfile2 = btnEditProfile2;
    this.btnFollowers = btnFollowers;
    this.btnLinkedin = btnLinkedin;
    this.edtOneBtnStyle = edtOneBtnStyle;
    this.edtTwoBtnStyle = edtTwoBtnStyle;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userBiographyLine = userBiographyLine;
    this.userCompany = userCompany;
    this.userIconLinkedin = userIconLinkedin;
    this.userPatchAttributes = userPatchAttributes;
    this.userPatchAttributesLine = userPatchAttributesLine;
    this.userPatchInformation = userPatchInformation;
    this.userPatchOrganizationalStructure = userPatchOrganizationalStructure;
    this.userTitle = userTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout parameters; addView below attaches
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming the absent
    // view. The checks run in alphabetical order of ID, so the first missing one in that order is
    // reported.
    missingId: {
      id = R.id.btn_edit_preference_1;
      CButton btnEditPreference1 = rootView.findViewById(id);
      if (btnEditPreference1 == null) {
        break missingId;
      }

      id = R.id.btn_edit_preference_2;
      CButton btnEditPreference2 = rootView.findViewById(id);
      if (btnEditPreference2 == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile_1;
      CButton btnEditProfile1 = rootView.findViewById(id);
      if (btnEditProfile1 == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile_2;
      CButton btnEditProfile2 = rootView.findViewById(id);
      if (btnEditProfile2 == null) {
        break missingId;
      }

      id = R.id.btn_followers;
      TextView btnFollowers = rootView.findViewById(id);
      if (btnFollowers == null) {
        break missingId;
      }

      id = R.id.btn_linkedin;
      CButton btnLinkedin = rootView.findViewById(id);
      if (btnLinkedin == null) {
        break missingId;
      }

      id = R.id.edt_one_btn_style;
      LinearLayout edtOneBtnStyle = rootView.findViewById(id);
      if (edtOneBtnStyle == null) {
        break missingId;
      }

      id = R.id.edt_two_btn_style;
      LinearLayout edtTwoBtnStyle = rootView.findViewById(id);
      if (edtTwoBtnStyle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AvatarView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_bio;
      TextView userBio = rootView.findViewById(id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.user_biography_line;
      View userBiographyLine = rootView.findViewById(id);
      if (userBiographyLine == null) {
        break missingId;
      }

      id = R.id.user_company;
      TextView userCompany = rootView.findViewById(id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.user_icon_linkedin;
      ImageView userIconLinkedin = rootView.findViewById(id);
      if (userIconLinkedin == null) {
        break missingId;
      }

      // Only the section's root is looked up here; its children are resolved by the nested bind
      // call below.
      id = R.id.user_patch_attributes;
      View userPatchAttributes = rootView.findViewById(id);
      if (userPatchAttributes == null) {
        break missingId;
      }
      // Called before the remaining lookups, so any exception it raises leaves the later IDs
      // unchecked.
      UserPatchAttributesBinding binding_userPatchAttributes = UserPatchAttributesBinding.bind(userPatchAttributes);

      id = R.id.user_patch_attributes_line;
      View userPatchAttributesLine = rootView.findViewById(id);
      if (userPatchAttributesLine == null) {
        break missingId;
      }

      id = R.id.user_patch_information;
      View userPatchInformation = rootView.findViewById(id);
      if (userPatchInformation == null) {
        break missingId;
      }
      // UserPatchInformationBinding.bind throws its own NullPointerException for a missing child.
      // That exception leaves this method before user_patch_organizational_structure, user_title
      // or username are checked.
      UserPatchInformationBinding binding_userPatchInformation = UserPatchInformationBinding.bind(userPatchInformation);

      id = R.id.user_patch_organizational_structure;
      View userPatchOrganizationalStructure = rootView.findViewById(id);
      if (userPatchOrganizationalStructure == null) {
        break missingId;
      }
      // This nested bind casts the section root to ConstraintLayout after checking its five
      // children, so a section root of another type surfaces as ClassCastException from there.
      UserPatchOrganizationalStructureBinding binding_userPatchOrganizationalStructure = UserPatchOrganizationalStructureBinding.bind(userPatchOrganizationalStructure);

      id = R.id.user_title;
      TextView userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Only the three nested bindings, not the raw section views, reach the constructor, so
      // callers reach those sections through the binding fields.
      return new UserProfileFragmentBinding((SmartRefreshLayout) rootView, btnEditPreference1,
          btnEditPreference2, btnEditProfile1, btnEditProfile2, btnFollowers, btnLinkedin,
          edtOneBtnStyle, edtTwoBtnStyle, titleBar, userAvatar, userBio, userBiographyLine,
          userCompany, userIconLinkedin, binding_userPatchAttributes, userPatchAttributesLine,
          binding_userPatchInformation, binding_userPatchOrganizationalStructure, userTitle,
          username);
    }
    // Names the first missing top-level ID by its resource name; missing children inside the
    // information and organizational-structure sections are reported by their own bind calls
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
