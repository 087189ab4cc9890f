/*
 * Holds typed references to the views of the attendee_fragment layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every required child by id, wraps four included sub-layouts in their own binding
 * objects, and only then calls the private constructor. A single missing view stops the whole bind
 * with an exception that names that id, so no partly filled binding is ever returned. The root
 * must be a SmartRefreshLayout, and getRoot returns it. Every field is final and set once, so an
 * instance stays tied to the one tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.CButton;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind or from the inflate overloads that
 * call it.
 */
public final class AttendeeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * SmartRefreshLayout so callers need no cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AvatarView attendeeAvatar;

  @NonNull
  public final ImageView attendeeAvatarLinkedin;

  /**
   * attendeeBeginLine and attendeeEndLine are ConstraintLayout guidelines, which are layout
   * helpers only. They are still required lookups, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline attendeeBeginLine;

  @NonNull
  public final TextView attendeeBio;

  @NonNull
  public final TextView attendeeBiography;

  /**
   * Typed as a plain View, so the layout may use any view class under this id without breaking the
   * lookup. The same holds for userAdditionalInfoLine and userPatchAttributesLine.
   */
  @NonNull
  public final View attendeeBiographyLine;

  @NonNull
  public final CButton attendeeBtnConnect;

  @NonNull
  public final CButton attendeeBtnFindMe;

  @NonNull
  public final CButton attendeeBtnFollow;

  @NonNull
  public final FlexboxLayout attendeeBtnLayout;

  @NonNull
  public final CButton attendeeBtnLinkedin;

  @NonNull
  public final CButton attendeeBtnMessage;

  @NonNull
  public final CButton attendeeBtnSeeBookings;

  @NonNull
  public final CButton attendeeBtnShowLocation;

  @NonNull
  public final CButton attendeeBtnSpeaker;

  @NonNull
  public final CButton attendeeBtnUnshareSeeBookings;

  @NonNull
  public final TextView attendeeCompany;

  @NonNull
  public final CButton attendeeDigitalTransformationScore;

  @NonNull
  public final Guideline attendeeEndLine;

  @NonNull
  public final LinearLayout attendeeHeader;

  @NonNull
  public final TextView attendeeName;

  /**
   * Each included sub-layout is stored as its own binding object, not as a view. Its root and
   * children are reached through that object.
   */
  @NonNull
  public final UserPatchOrganizationalStructureBinding attendeeOrganizationalStructure;

  @NonNull
  public final ImageView attendeePatchFavorites;

  @NonNull
  public final TextView attendeePatchFavoritesDesc;

  @NonNull
  public final LinearLayout attendeePatchFavoritesLayout;

  @NonNull
  public final UserPatchInformationBinding attendeePatchInformation;

  @NonNull
  public final TextView attendeeTitle;

  @NonNull
  public final LinearLayout recruiterContainer;

  @NonNull
  public final UserPatchAdditionalInfoBinding userAdditionalInfo;

  @NonNull
  public final View userAdditionalInfoLine;

  @NonNull
  public final UserPatchAttributesBinding userPatchAttributes;

  @NonNull
  public final View userPatchAttributesLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Arguments are positional: adding or reordering a field means changing this signature and the
   * single call in bind together.
   */
  private AttendeeFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AvatarView attendeeAvatar, @NonNull ImageView attendeeAvatarLinkedin,
      @NonNull Guideline attendeeBeginLine, @NonNull TextView attendeeBio,
      @NonNull TextView attendeeBiography, @NonNull View attendeeBiographyLine,
      @NonNull CButton attendeeBtnConnect, @NonNull CButton attendeeBtnFindMe,
      @NonNull CButton attendeeBtnFollow, @NonNull FlexboxLayout attendeeBtnLayout,
      @NonNull CButton attendeeBtnLinkedin, @NonNull CButton attendeeBtnMessage,
      @NonNull CButton attendeeBtnSeeBookings, @NonNull CButton attendeeBtnShowLocation,
      @NonNull CButton attendeeBtnSpeaker, @NonNull CButton attendeeBtnUnshareSeeBookings,
      @NonNull TextView attendeeCompany, @NonNull CButton attendeeDigitalTransformationScore,
      @NonNull Guideline attendeeEndLine, @NonNull LinearLayout attendeeHeader,
      @NonNull TextView attendeeName,
      @NonNull UserPatchOrganizationalStructureBinding attendeeOrganizationalStructure,
      @NonNull ImageView attendeePatchFavorites, @NonNull TextView attendeePatchFavoritesDesc,
      @NonNull LinearLayout attendeePatchFavoritesLayout,
      @NonNull UserPatchInformationBinding attendeePatchInformation,
      @NonNull TextView attendeeTitle, @NonNull LinearLayout recruiterContainer,
      @NonNull UserPatchAdditionalInfoBinding userAdditionalInfo,
      @NonNull View userAdditionalInfoLine,
      @NonNull UserPatchAttributesBinding userPatchAttributes,
      @NonNull View userPatchAttributesLine) {
    this.rootView = rootView;
    this.attendeeAvatar = attendeeAvatar;
    this.attendeeAvatarLinkedin = attendeeAvatarLinkedin;
    this.attendeeBeginLine = attendeeBeginLine;
    this.attendeeBio = attendeeBio;
    this.attendeeBiography = attendeeBiography;
    this.attendeeBiographyLine = attendeeBiographyLine;
    this.attendeeBtnConnect = attendeeBtnConnect;
    this.attendeeBtnFindMe = attendeeBtnFindMe;
    this.attendeeBtnFollow = attendeeBtnFollow;
    this.attendeeBtnLayout = attendeeBtnLayout;
    this.attendeeBtnLinkedin = attendeeBtnLinkedin;
    this.attendeeBtnMessage = attendeeBtnMessage;
    this.attendeeBtnSeeBookings = attendeeBtnSeeBookings;
    this.attendeeBtnShowLocation = attendeeBtnShowLocation;
    this.attendeeBtnSpeaker = attendeeBtnSpeaker;
    this.attendeeBtnUnshareSeeBookings = attendeeBtnUnshareSeeBookings;
    this.attendeeCompany = attendeeCompany;
    this.attendeeDigitalTransformationScore = attendeeDigitalTransformationScore;
    this.attendeeEndLine = attendeeEndLine;
    this.attendeeHeader = attendeeHeader;
    this.attendeeName = attendeeName;
    this.attendeeOrganizationalStructure = attendeeOrganizationalStructure;
    this.attendeePatchFavorites = attendeePatchFavorites;
    this.attendeePatchFavoritesDesc = attendeePatchFavoritesDesc;
    this.attendeePatchFavoritesLayout = attendeePatchFavoritesLayout;
    this.attendeePatchInformation = attendeePatchInformation;
    this.attendeeTitle = attendeeTitle;
    this.recruiterContainer = recruiterContainer;
    this.userAdditionalInfo = userAdditionalInfo;
    this.userAdditionalInfoLine = userAdditionalInfoLine;
    this.userPatchAttributes = userPatchAttributes;
    this.userPatchAttributesLine = userPatchAttributesLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AttendeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static AttendeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is what bind needs.
    // Attaching here instead would return the parent. Passing the parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.attendee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child of rootView in a fixed order and stops at the first one that is missing.
   * Example: if only attendee_bio is absent, the avatar, the LinkedIn image and the begin line are
   * found, then the lookup fails with id holding attendee_bio's id, and the exception names
   * attendee_bio. Any views after it are never searched.
   */
  @NonNull
  public static AttendeeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every break jumps past the return to the error path below the block. Reaching the code after
    // this block therefore always means a lookup failed.
    missingId: {
      // id is assigned before each lookup so that it still holds the failing id when a break
      // leaves the block. A new lookup added without this assignment would report the wrong name.
      id = R.id.attendee_avatar;
      AvatarView attendeeAvatar = rootView.findViewById(id);
      if (attendeeAvatar == null) {
        break missingId;
      }

      id = R.id.attendee_avatar_linkedin;
      ImageView attendeeAvatarLinkedin = rootView.findViewById(id);
      if (attendeeAvatarLinkedin == null) {
        break missingId;
      }

      id = R.id.attendee_begin_line;
      Guideline attendeeBeginLine = rootView.findViewById(id);
      if (attendeeBeginLine == null) {
        break missingId;
      }

      id = R.id.attendee_bio;
      TextView attendeeBio = rootView.findViewById(id);
      if (attendeeBio == null) {
        break missingId;
      }

      id = R.id.attendee_biography;
      TextView attendeeBiography = rootView.findViewById(id);
      if (attendeeBiography == null) {
        break missingId;
      }

      id = R.id.attendee_biography_line;
      View attendeeBiographyLine = rootView.findViewById(id);
      if (attendeeBiographyLine == null) {
        break missingId;
      }

      id = R.id.attendee_btn_connect;
      CButton attendeeBtnConnect = rootView.findViewById(id);
      if (attendeeBtnConnect == null) {
        break missingId;
      }

      id = R.id.attendee_btn_find_me;
      CButton attendeeBtnFindMe = rootView.findViewById(id);
      if (attendeeBtnFindMe == null) {
        break missingId;
      }

      id = R.id.attendee_btn_follow;
      CButton attendeeBtnFollow = rootView.findViewById(id);
      if (attendeeBtnFollow == null) {
        break missingId;
      }

      id = R.id.attendee_btn_layout;
      FlexboxLayout attendeeBtnLayout = rootView.findViewById(id);
      if (attendeeBtnLayout == null) {
        break missingId;
      }

      id = R.id.attendee_btn_linkedin;
      CButton attendeeBtnLinkedin = rootView.findViewById(id);
      if (attendeeBtnLinkedin == null) {
        break missingId;
      }

      id = R.id.attendee_btn_message;
      CButton attendeeBtnMessage = rootView.findViewById(id);
      if (attendeeBtnMessage == null) {
        break missingId;
      }

      id = R.id.attendee_btn_see_bookings;
      CButton attendeeBtnSeeBookings = rootView.findViewById(id);
      if (attendeeBtnSeeBookings == null) {
        break missingId;
      }

      id = R.id.attendee_btn_show_location;
      CButton attendeeBtnShowLocation = rootView.findViewById(id);
      if (attendeeBtnShowLocation == null) {
        break missingId;
      }

      id = R.id.attendee_btn_speaker;
      CButton attendeeBtnSpeaker = rootView.findViewById(id);
      if (attendeeBtnSpeaker == null) {
        break missingId;
      }

      id = R.id.attendee_btn_unshare_see_bookings;
      CButton attendeeBtnUnshareSeeBookings = rootView.findViewById(id);
      if (attendeeBtnUnshareSeeBookings == null) {
        break missingId;
      }

      id = R.id.attendee_company;
      TextView attendeeCompany = rootView.findViewById(id);
      if (attendeeCompany == null) {
        break missingId;
      }

      id = R.id.attendee_digital_transformation_score;
      CButton attendeeDigitalTransformationScore = rootView.findViewById(id);
      if (attendeeDigitalTransformationScore == null) {
        break missingId;
      }

      id = R.id.attendee_end_line;
      Guideline attendeeEndLine = rootView.findViewById(id);
      if (attendeeEndLine == null) {
        break missingId;
      }

      id = R.id.attendee_header;
      LinearLayout attendeeHeader = rootView.findViewById(id);
      if (attendeeHeader == null) {
        break missingId;
      }

      id = R.id.attendee_name;
      TextView attendeeName = rootView.findViewById(id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.attendee_organizational_structure;
      // The include's root is fetched as a plain View and handed to that sub-binding's bind. That
      // bind runs its own lookups and can throw for a view inside the include.
      View attendeeOrganizationalStructure = rootView.findViewById(id);
      if (attendeeOrganizationalStructure == null) {
        break missingId;
      }
      // The include is bound at this point in the sequence, so a failure inside it is reported
      // before any view that comes later in the list is checked.
      UserPatchOrganizationalStructureBinding binding_attendeeOrganizationalStructure = UserPatchOrganizationalStructureBinding.bind(attendeeOrganizationalStructure);

      id = R.id.attendee_patch_favorites;
      ImageView attendeePatchFavorites = rootView.findViewById(id);
      if (attendeePatchFavorites == null) {
        break missingId;
      }

      id = R.id.attendee_patch_favorites_desc;
      TextView attendeePatchFavoritesDesc = rootView.findViewById(id);
      if (attendeePatchFavoritesDesc == null) {
        break missingId;
      }

      id = R.id.attendee_patch_favorites_layout;
      LinearLayout attendeePatchFavoritesLayout = rootView.findViewById(id);
      if (attendeePatchFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.attendee_patch_information;
      View attendeePatchInformation = rootView.findViewById(id);
      if (attendeePatchInformation == null) {
        break missingId;
      }
      UserPatchInformationBinding binding_attendeePatchInformation = UserPatchInformationBinding.bind(attendeePatchInformation);

      id = R.id.attendee_title;
      TextView attendeeTitle = rootView.findViewById(id);
      if (attendeeTitle == null) {
        break missingId;
      }

      id = R.id.recruiter_container;
      LinearLayout recruiterContainer = rootView.findViewById(id);
      if (recruiterContainer == null) {
        break missingId;
      }

      id = R.id.user_additional_info;
      View userAdditionalInfo = rootView.findViewById(id);
      if (userAdditionalInfo == null) {
        break missingId;
      }
      UserPatchAdditionalInfoBinding binding_userAdditionalInfo = UserPatchAdditionalInfoBinding.bind(userAdditionalInfo);

      id = R.id.user_additional_info_line;
      View userAdditionalInfoLine = rootView.findViewById(id);
      if (userAdditionalInfoLine == null) {
        break missingId;
      }

      id = R.id.user_patch_attributes;
      View userPatchAttributes = rootView.findViewById(id);
      if (userPatchAttributes == null) {
        break missingId;
      }
      UserPatchAttributesBinding binding_userPatchAttributes = UserPatchAttributesBinding.bind(userPatchAttributes);

      id = R.id.user_patch_attributes_line;
      View userPatchAttributesLine = rootView.findViewById(id);
      if (userPatchAttributesLine == null) {
        break missingId;
      }

      // The cast requires rootView to be a SmartRefreshLayout. Binding any other view that happens
      // to contain all these ids ends in a ClassCastException, not the missing-view exception.
      return new AttendeeFragmentBinding((SmartRefreshLayout) rootView, attendeeAvatar,
          attendeeAvatarLinkedin, attendeeBeginLine, attendeeBio, attendeeBiography,
          attendeeBiographyLine, attendeeBtnConnect, attendeeBtnFindMe, attendeeBtnFollow,
          attendeeBtnLayout, attendeeBtnLinkedin, attendeeBtnMessage, attendeeBtnSeeBookings,
          attendeeBtnShowLocation, attendeeBtnSpeaker, attendeeBtnUnshareSeeBookings,
          attendeeCompany, attendeeDigitalTransformationScore, attendeeEndLine, attendeeHeader,
          attendeeName, binding_attendeeOrganizationalStructure, attendeePatchFavorites,
          attendeePatchFavoritesDesc, attendeePatchFavoritesLayout, binding_attendeePatchInformation,
          attendeeTitle, recruiterContainer, binding_userAdditionalInfo, userAdditionalInfoLine,
          binding_userPatchAttributes, userPatchAttributesLine);
    }
    // Turns the numeric id into its resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException rather than a null return, so a
    // caller either gets a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
