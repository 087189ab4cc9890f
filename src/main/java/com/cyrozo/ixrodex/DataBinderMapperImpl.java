/*
 * Turns Android layout resource ids into data-binding objects for the layouts of this module, and
 * turns binding-variable ids and layout tag strings back into names and resource ids. A layout
 * resource id is first mapped to a dense internal id from 1 to 130 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that range with (id - 1) / 50 across three
 * helper methods, and each helper checks the root view's tag against one expected string before it
 * constructs the binding class. The View[] overload serves only the two layouts whose bindings are
 * built from a view array. getLayoutId and convertBrIdToString read two tables held in nested
 * classes, which are filled on first use, and collectDependencies lists three further mappers.
 */
package com.cyrozo.ixrodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.databinding.ActivityConciergeBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityDigitalResultBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityMeridianMapBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestBeaconBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestNotificationUiBindingImpl;
import com.cyrozo.ixrodex.databinding.ActivityTestTimezoneBindingImpl;
import com.cyrozo.ixrodex.databinding.AttendeeListPageBindingImpl;
import com.cyrozo.ixrodex.databinding.ConnectionAttendeeListPageBindingImpl;
import com.cyrozo.ixrodex.databinding.DialogBottomPickerBindingImpl;
import com.cyrozo.ixrodex.databinding.FollowersPageBindingImpl;
import com.cyrozo.ixrodex.databinding.ForgotpwdActivityBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemAuthorBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemContentBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemDigitalResultBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemDigitalScoreBindingImpl;
import com.ixrodex.databinding.ItemMeetingMenuBindingImpl;
import com.cyrozo.ixrodex.databinding.ItemMultiSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.LoginSsoActivityBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingPageBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingTabBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtSingleTagPageBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtTagsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.MeridianAtTagsPageBindingImpl;
import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBindingImpl;
import com.cyrozo.ixrodex.databinding.PageContentFeedBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.PageProfileStep2BindingImpl;
import com.cyrozo.ixrodex.databinding.PopShareBindingImpl;
import com.cyrozo.ixrodex.databinding.PopShareeditBindingImpl;
import com.cyrozo.ixrodex.databinding.Share2SocialEditorBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl;
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamCommentPageBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamCommentsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamItemNBindingImpl;
import com.cyrozo.ixrodex.databinding.StreamPostPageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityChatBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityCreateProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityGuestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityHomeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityInternalBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityMapBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityMecBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityNewsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityPostToCommunityBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySelectAttendeesBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ActivityWithTitleBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DialogListSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DigitalScoreHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6DigitalUserHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeCalendarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeMessageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeNotifcationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomeP0BindingImpl;
import com.cyrozo.ixrodex.databinding.V6HomePartnerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeBtnRoundBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBindingImpl;
import com.cyrozo.ixrodex.databinding.V6IncludeToolbarBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemChatLeftBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemChatRightBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemDialogListSelectBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemFindFriendBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemFiterMenuBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemHomeSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemInboxBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecDividerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingTypeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchMeetingBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchTypeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecTodayBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMecVenueBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMemberPostBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeader1BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeaderBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItem1BindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNewsItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectAttendeeBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSelectRegionBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemShareWindowBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSpecialEventBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSuggestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutBannerBindingImpl;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NavigationAdapterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterBindingImpl;
import com.cyrozo.ixrodex.databinding.V6NewsFooterItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageAttendeeProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageContentDetailBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageFindFriendBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageMarkSearchBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageMyProfileBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageOptionMapBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSavedBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSearchResultBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSelPreferBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSelRegionBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PageSuggestBindingImpl;
import com.cyrozo.ixrodex.databinding.V6PlaceItemBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ShareEditorBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ShareWindowBindingImpl;
import com.cyrozo.ixrodex.databinding.V6ViewBtnRoundRectBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewCustomPTableRowBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewLoginInputBindingImpl;
import com.cyrozo.ixrodex.databinding.ViewTabhBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module only. A layout id it does not
 * know yields null from both getDataBinder overloads, and a tag it does not know yields 0 from
 * getLayoutId. Neither case throws, so a caller that holds several mappers can try the next one.
 * Exceptions come only when the layout id is known but the view's tag is null or does not match
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not one of this module's layouts", so giving any real layout
   * the id 0 would make its bindings unreachable and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYCONCIERGE = 1;

  /**
   * Each constant is used in two places: as the value stored in INTERNAL_LAYOUT_ID_LOOKUP, and as
   * a case label inside one helper method. Both places must name the same constant. If they
   * differ, a layout is routed to a case that checks another layout's tag, and the call throws
   * IllegalArgumentException every time.
   */
  private static final int LAYOUT_ACTIVITYDIGITALRESULT = 2;

  private static final int LAYOUT_ACTIVITYDIGITALSCORE = 3;

  private static final int LAYOUT_ACTIVITYMEETING = 4;

  private static final int LAYOUT_ACTIVITYMERIDIANMAP = 5;

  private static final int LAYOUT_ACTIVITYTESTBEACON = 6;

  private static final int LAYOUT_ACTIVITYTESTNOTIFICATIONUI = 7;

  private static final int LAYOUT_ACTIVITYTESTTIMEZONE = 8;

  /**
   * The ids run from 1 to 130 without gaps. getDataBinder picks the helper from the number alone,
   * so renumbering a constant also means moving its case into the helper that (id - 1) / 50
   * selects for the new number. Otherwise the case falls through to that helper's return null.
   */
  private static final int LAYOUT_ATTENDEELISTPAGE = 9;

  private static final int LAYOUT_CONNECTIONATTENDEELISTPAGE = 10;

  private static final int LAYOUT_DIALOGBOTTOMPICKER = 11;

  private static final int LAYOUT_FOLLOWERSPAGE = 12;

  private static final int LAYOUT_FORGOTPWDACTIVITY = 13;

  private static final int LAYOUT_ITEMAUTHOR = 14;

  private static final int LAYOUT_ITEMCONTENT = 15;

  private static final int LAYOUT_ITEMDIGITALRESULT = 16;

  private static final int LAYOUT_ITEMDIGITALSCORE = 17;

  private static final int LAYOUT_ITEMMEETINGMENU = 18;

  private static final int LAYOUT_ITEMMULTISELECT = 19;

  private static final int LAYOUT_LOGINSSOACTIVITY = 20;

  private static final int LAYOUT_MERIDIANASSETTRACKINGPAGE = 21;

  private static final int LAYOUT_MERIDIANASSETTRACKINGTAB = 22;

  private static final int LAYOUT_MERIDIANATSINGLETAGPAGE = 23;

  private static final int LAYOUT_MERIDIANATTAGSITEM = 24;

  private static final int LAYOUT_MERIDIANATTAGSPAGE = 25;

  private static final int LAYOUT_NEWSSEARCHFILTERSITEM = 26;

  /**
   * Id 27 gives (27 - 1) / 50 = 0, so it belongs to internalGetViewDataBinding0 like every id from
   * 1 to 50.
   */
  private static final int LAYOUT_PAGECONTENTFEED = 27;

  private static final int LAYOUT_PAGEPROFILE = 28;

  private static final int LAYOUT_PAGEPROFILESTEP2 = 29;

  private static final int LAYOUT_POPSHARE = 30;

  private static final int LAYOUT_POPSHAREEDIT = 31;

  private static final int LAYOUT_SHARE2SOCIALEDITOR = 32;

  private static final int LAYOUT_SPONSORSDETAILHEADER = 33;

  private static final int LAYOUT_SPONSORSDETAILITEM = 34;

  private static final int LAYOUT_SPONSORSDETAILPAGE = 35;

  private static final int LAYOUT_SPONSORSHOMEITEM = 36;

  private static final int LAYOUT_SPONSORSHOMEPAGE = 37;

  private static final int LAYOUT_STREAMCOMMENTPAGE = 38;

  private static final int LAYOUT_STREAMCOMMENTSITEM = 39;

  private static final int LAYOUT_STREAMITEMN = 40;

  private static final int LAYOUT_STREAMPOSTPAGE = 41;

  /**
   * Ids 42 to 50 are the last nine served by the first helper, even though their names share a
   * prefix with ids 51 onward. The split between helpers follows the number, not the name.
   */
  private static final int LAYOUT_V6ACTIVITYCHAT = 42;

  private static final int LAYOUT_V6ACTIVITYCOMMENTS = 43;

  private static final int LAYOUT_V6ACTIVITYCREATEPROFILE = 44;

  private static final int LAYOUT_V6ACTIVITYGUEST = 45;

  private static final int LAYOUT_V6ACTIVITYHOME = 46;

  private static final int LAYOUT_V6ACTIVITYINTERNAL = 47;

  private static final int LAYOUT_V6ACTIVITYMAP = 48;

  private static final int LAYOUT_V6ACTIVITYMEC = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. Its
   * neighbour 51 gives 50 / 50 = 1, so the boundary between the first two helpers falls exactly
   * here.
   */
  private static final int LAYOUT_V6ACTIVITYNEWSITEM = 50;

  /**
   * Id 51 opens the second band. internalGetViewDataBinding1 holds every case from 51 through 100,
   * and its case order follows these constants.
   */
  private static final int LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY = 51;

  private static final int LAYOUT_V6ACTIVITYSELECTATTENDEES = 52;

  private static final int LAYOUT_V6ACTIVITYSENDNOTIFICATION = 53;

  private static final int LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2 = 54;

  private static final int LAYOUT_V6ACTIVITYWITHTITLE = 55;

  private static final int LAYOUT_V6DIALOGLISTSELECT = 56;

  private static final int LAYOUT_V6DIGITALSCOREHEADER = 57;

  private static final int LAYOUT_V6DIGITALUSERHEADER = 58;

  private static final int LAYOUT_V6FOOTERDIGITALSCORE = 59;

  private static final int LAYOUT_V6HOMECALENDAR = 60;

  private static final int LAYOUT_V6HOMEMESSAGE = 61;

  private static final int LAYOUT_V6HOMENOTIFCATION = 62;

  private static final int LAYOUT_V6HOMEP0 = 63;

  private static final int LAYOUT_V6HOMEPARTNER = 64;

  private static final int LAYOUT_V6INCLUDEATTENDEESHEADER = 65;

  private static final int LAYOUT_V6INCLUDEBTNROUND = 66;

  /**
   * This layout's binding class is constructed from a View array. It is one of only two layouts
   * that the View[] overload of getDataBinder recognises; the single-view path wraps its one root
   * view into an array before constructing the binding.
   */
  private static final int LAYOUT_V6INCLUDEMULTIFILTERCELL = 67;

  private static final int LAYOUT_V6INCLUDEPROFILEHEADER = 68;

  private static final int LAYOUT_V6INCLUDESEARCHMESSAGE = 69;

  private static final int LAYOUT_V6INCLUDESENDNOTIFICATION = 70;

  private static final int LAYOUT_V6INCLUDETOOLBAR = 71;

  private static final int LAYOUT_V6ITEMATTENDEE = 72;

  private static final int LAYOUT_V6ITEMCHATLEFT = 73;

  private static final int LAYOUT_V6ITEMCHATRIGHT = 74;

  private static final int LAYOUT_V6ITEMDIALOGLISTSELECT = 75;

  private static final int LAYOUT_V6ITEMFINDFRIEND = 76;

  /**
   * Id 77 gives (77 - 1) / 50 = 1, so its case sits in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_V6ITEMFITERMENU = 77;

  private static final int LAYOUT_V6ITEMHOMENEWS = 78;

  private static final int LAYOUT_V6ITEMHOMESEARCH = 79;

  private static final int LAYOUT_V6ITEMINBOX = 80;

  private static final int LAYOUT_V6ITEMMECCOMMUNITY = 81;

  private static final int LAYOUT_V6ITEMMECCOMMUNITYITEM = 82;

  private static final int LAYOUT_V6ITEMMECDIVIDER = 83;

  private static final int LAYOUT_V6ITEMMECMEETING = 84;

  private static final int LAYOUT_V6ITEMMECMEETINGTYPE = 85;

  private static final int LAYOUT_V6ITEMMECPROFILE = 86;

  private static final int LAYOUT_V6ITEMMECSEARCHHEADER = 87;

  private static final int LAYOUT_V6ITEMMECSEARCHMEETING = 88;

  private static final int LAYOUT_V6ITEMMECSEARCHTYPE = 89;

  private static final int LAYOUT_V6ITEMMECTODAY = 90;

  private static final int LAYOUT_V6ITEMMECVENUE = 91;

  private static final int LAYOUT_V6ITEMMEMBERPOST = 92;

  private static final int LAYOUT_V6ITEMMULTIFILTERHEADER = 93;

  /**
   * Id 94 belongs to the layout whose resource name ends in _1. It is a separate layout from id
   * 93, with its own resource id, tag string and binding class, and the two must not share a case.
   */
  private static final int LAYOUT_V6ITEMMULTIFILTERHEADER1 = 94;

  private static final int LAYOUT_V6ITEMMULTIFILTERITEM = 95;

  private static final int LAYOUT_V6ITEMMULTIFILTERITEM1 = 96;

  private static final int LAYOUT_V6ITEMNEWSITEM = 97;

  private static final int LAYOUT_V6ITEMNOTIYS = 98;

  private static final int LAYOUT_V6ITEMSAVED = 99;

  /**
   * Id 100 is the last in the second band, because (100 - 1) / 50 = 1. A case for id 101 placed in
   * the second helper would never run, since 101 gives 100 / 50 = 2.
   */
  private static final int LAYOUT_V6ITEMSELECTATTENDEE = 100;

  /**
   * Id 101 starts the third band, which internalGetViewDataBinding2 serves up to the final id 130.
   */
  private static final int LAYOUT_V6ITEMSELECTPREFER = 101;

  private static final int LAYOUT_V6ITEMSELECTREGION = 102;

  private static final int LAYOUT_V6ITEMSHAREWINDOW = 103;

  private static final int LAYOUT_V6ITEMSPECIALEVENT = 104;

  private static final int LAYOUT_V6ITEMSUGGEST = 105;

  private static final int LAYOUT_V6ITEMSUVEY = 106;

  private static final int LAYOUT_V6LAYOUTBANNER = 107;

  private static final int LAYOUT_V6LAYOUTPOPUPSEARCH = 108;

  private static final int LAYOUT_V6MECPOPUPSEARCH = 109;

  private static final int LAYOUT_V6NAVIGATIONADAPTER = 110;

  private static final int LAYOUT_V6NEWSFOOTER = 111;

  private static final int LAYOUT_V6NEWSFOOTERITEM = 112;

  private static final int LAYOUT_V6PAGEATTENDEEPROFILE = 113;

  private static final int LAYOUT_V6PAGECONTENTDETAIL = 114;

  private static final int LAYOUT_V6PAGEFINDFRIEND = 115;

  private static final int LAYOUT_V6PAGEMARKSEARCH = 116;

  private static final int LAYOUT_V6PAGEMYPROFILE = 117;

  private static final int LAYOUT_V6PAGEOPTIONMAP = 118;

  private static final int LAYOUT_V6PAGESAVED = 119;

  private static final int LAYOUT_V6PAGESEARCHRESULT = 120;

  private static final int LAYOUT_V6PAGESELPREFER = 121;

  private static final int LAYOUT_V6PAGESELREGION = 122;

  private static final int LAYOUT_V6PAGESUGGEST = 123;

  private static final int LAYOUT_V6PLACEITEM = 124;

  private static final int LAYOUT_V6SHAREEDITOR = 125;

  private static final int LAYOUT_V6SHAREWINDOW = 126;

  /**
   * Like id 67, this layout's binding is built from a View array. Both getDataBinder overloads
   * therefore have a case for it: the single-view one wraps its view, and the array one passes the
   * caller's array through.
   */
  private static final int LAYOUT_V6VIEWBTNROUNDRECT = 127;

  private static final int LAYOUT_VIEWCUSTOMPTABLEROW = 128;

  private static final int LAYOUT_VIEWLOGININPUT = 129;

  /**
   * 130 is the highest id, and it matches the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. (130 - 1) / 50 = 2 still lands in the third helper. An id of 151 or more
   * would give 3, which the switch in getDataBinder has no branch for, so such a layout would
   * silently return null.
   */
  private static final int LAYOUT_VIEWTABH = 130;

  /**
   * Keyed by R.layout resource id, with the internal ids above as values. SparseIntArray stores
   * int keys and values without boxing and finds keys by binary search over a sorted array. The
   * starting capacity of 130 equals the number of entries put below, so the backing arrays need
   * not grow while the table is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // This static block runs once, when the class is initialised, so the table is complete before
    // any getDataBinder call reads it. Each layout must appear exactly once. A layout left out
    // here gets no internal id, and getDataBinder returns null for it even if a case exists in a
    // helper. A repeated resource id would overwrite the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_concierge, LAYOUT_ACTIVITYCONCIERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_result, LAYOUT_ACTIVITYDIGITALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_score, LAYOUT_ACTIVITYDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting, LAYOUT_ACTIVITYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meridian_map, LAYOUT_ACTIVITYMERIDIANMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_beacon, LAYOUT_ACTIVITYTESTBEACON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_notification_ui, LAYOUT_ACTIVITYTESTNOTIFICATIONUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_timezone, LAYOUT_ACTIVITYTESTTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendee_list_page, LAYOUT_ATTENDEELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_attendee_list_page, LAYOUT_CONNECTIONATTENDEELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_picker, LAYOUT_DIALOGBOTTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_page, LAYOUT_FOLLOWERSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpwd_activity, LAYOUT_FORGOTPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_result, LAYOUT_ITEMDIGITALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_score, LAYOUT_ITEMDIGITALSCORE);
    // The resource id for item_meeting_menu maps to id 18. Its case in the first helper must build
    // the ItemMeetingMenuBindingImpl imported above, and that class is the only link between this
    // entry and the binding type.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_menu, LAYOUT_ITEMMEETINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_select, LAYOUT_ITEMMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sso_activity, LAYOUT_LOGINSSOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_asset_tracking_page, LAYOUT_MERIDIANASSETTRACKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_asset_tracking_tab, LAYOUT_MERIDIANASSETTRACKINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_single_tag_page, LAYOUT_MERIDIANATSINGLETAGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_tags_item, LAYOUT_MERIDIANATTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meridian_at_tags_page, LAYOUT_MERIDIANATTAGSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_search_filters_item, LAYOUT_NEWSSEARCHFILTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_content_feed, LAYOUT_PAGECONTENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_profile, LAYOUT_PAGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_profile_step2, LAYOUT_PAGEPROFILESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, LAYOUT_POPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_shareedit, LAYOUT_POPSHAREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_2_social_editor, LAYOUT_SHARE2SOCIALEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_header, LAYOUT_SPONSORSDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_item, LAYOUT_SPONSORSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_detail_page, LAYOUT_SPONSORSDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_home_item, LAYOUT_SPONSORSHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsors_home_page, LAYOUT_SPONSORSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_comment_page, LAYOUT_STREAMCOMMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_comments_item, LAYOUT_STREAMCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_item_n, LAYOUT_STREAMITEMN);
    // This entry maps to id 41, which is still inside the first band of fifty and so is built by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_post_page, LAYOUT_STREAMPOSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_chat, LAYOUT_V6ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_comments, LAYOUT_V6ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_create_profile, LAYOUT_V6ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_guest, LAYOUT_V6ACTIVITYGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_home, LAYOUT_V6ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_internal, LAYOUT_V6ACTIVITYINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_map, LAYOUT_V6ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_mec, LAYOUT_V6ACTIVITYMEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_news_item, LAYOUT_V6ACTIVITYNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_post_to_community, LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_select_attendees, LAYOUT_V6ACTIVITYSELECTATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_send_notification, LAYOUT_V6ACTIVITYSENDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_send_notification_v2, LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_activity_with_title, LAYOUT_V6ACTIVITYWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_dialog_list_select, LAYOUT_V6DIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_digital_score_header, LAYOUT_V6DIGITALSCOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_digital_user_header, LAYOUT_V6DIGITALUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_footer_digital_score, LAYOUT_V6FOOTERDIGITALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_calendar, LAYOUT_V6HOMECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_message, LAYOUT_V6HOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_notifcation, LAYOUT_V6HOMENOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_p0, LAYOUT_V6HOMEP0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_home_partner, LAYOUT_V6HOMEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_attendees_header, LAYOUT_V6INCLUDEATTENDEESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_btn_round, LAYOUT_V6INCLUDEBTNROUND);
    // Id 67 is stored here like any other layout; the table does not record that its binding takes
    // a View array. That difference exists only inside the two getDataBinder cases that construct
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_multi_filter_cell, LAYOUT_V6INCLUDEMULTIFILTERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_profile_header, LAYOUT_V6INCLUDEPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_search_message, LAYOUT_V6INCLUDESEARCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_send_notification, LAYOUT_V6INCLUDESENDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_include_toolbar, LAYOUT_V6INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_attendee, LAYOUT_V6ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_chat_left, LAYOUT_V6ITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_chat_right, LAYOUT_V6ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_dialog_list_select, LAYOUT_V6ITEMDIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_find_friend, LAYOUT_V6ITEMFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_fiter_menu, LAYOUT_V6ITEMFITERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_home_news, LAYOUT_V6ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_home_search, LAYOUT_V6ITEMHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_inbox, LAYOUT_V6ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_community, LAYOUT_V6ITEMMECCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_community_item, LAYOUT_V6ITEMMECCOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_divider, LAYOUT_V6ITEMMECDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_meeting, LAYOUT_V6ITEMMECMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_meeting_type, LAYOUT_V6ITEMMECMEETINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_profile, LAYOUT_V6ITEMMECPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_header, LAYOUT_V6ITEMMECSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_meeting, LAYOUT_V6ITEMMECSEARCHMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_search_type, LAYOUT_V6ITEMMECSEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_today, LAYOUT_V6ITEMMECTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_mec_venue, LAYOUT_V6ITEMMECVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_member_post, LAYOUT_V6ITEMMEMBERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_header, LAYOUT_V6ITEMMULTIFILTERHEADER);
    // The _1 resource maps to id 94, distinct from the plain header layout's id 93 on the line
    // above. Swapping the two values would route each view to the other's tag check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_header_1, LAYOUT_V6ITEMMULTIFILTERHEADER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_item, LAYOUT_V6ITEMMULTIFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_multi_filter_item_1, LAYOUT_V6ITEMMULTIFILTERITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_news_item, LAYOUT_V6ITEMNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_notiys, LAYOUT_V6ITEMNOTIYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_saved, LAYOUT_V6ITEMSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_attendee, LAYOUT_V6ITEMSELECTATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_prefer, LAYOUT_V6ITEMSELECTPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_select_region, LAYOUT_V6ITEMSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_share_window, LAYOUT_V6ITEMSHAREWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_special_event, LAYOUT_V6ITEMSPECIALEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_suggest, LAYOUT_V6ITEMSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_item_suvey, LAYOUT_V6ITEMSUVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_layout_banner, LAYOUT_V6LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_layout_popup_search, LAYOUT_V6LAYOUTPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_mec_popup_search, LAYOUT_V6MECPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_navigation_adapter, LAYOUT_V6NAVIGATIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_news_footer, LAYOUT_V6NEWSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_news_footer_item, LAYOUT_V6NEWSFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_attendee_profile, LAYOUT_V6PAGEATTENDEEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_content_detail, LAYOUT_V6PAGECONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_find_friend, LAYOUT_V6PAGEFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_mark_search, LAYOUT_V6PAGEMARKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_my_profile, LAYOUT_V6PAGEMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_option_map, LAYOUT_V6PAGEOPTIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_saved, LAYOUT_V6PAGESAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_search_result, LAYOUT_V6PAGESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_sel_prefer, LAYOUT_V6PAGESELPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_sel_region, LAYOUT_V6PAGESELREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_page_suggest, LAYOUT_V6PAGESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_place_item, LAYOUT_V6PLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_share_editor, LAYOUT_V6SHAREEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_share_window, LAYOUT_V6SHAREWINDOW);
    // Id 127 is the second array-built layout. Its entry here is what lets the View[] overload
    // find it, since that overload also starts from this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_view_btn_round_rect, LAYOUT_V6VIEWBTNROUNDRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_p_table_row, LAYOUT_VIEWCUSTOMPTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_input, LAYOUT_VIEWLOGININPUT);
    // This is the last entry, id 130. After this line the table holds 130 keys, one per constant,
    // and lookups for any other resource id return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tabh, LAYOUT_VIEWTABH);
  }

  /**
   * Handles internal ids 1 through 50. Each case compares the root view's tag with the single
   * string that layout's root carries, then builds the matching binding from the component and the
   * view. Because equals is called on the literal, a tag of any type is accepted as input: a
   * non-String tag, or a string naming another layout, fails the test and throws
   * IllegalArgumentException naming the expected layout and echoing what was received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is no default branch. Every case either returns or throws, so control leaves the
    // switch without a result only for an id outside 1..50, which getDataBinder never routes here.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCONCIERGE: {
        // Worked case: a view inflated from activity_concierge arrives with internal id 1, and (1
        // - 1) / 50 = 0 selected this helper. If its tag reads exactly
        // layout/activity_concierge_0, including the trailing _0, a new binding object is returned
        // on the following line.
        if ("layout/activity_concierge_0".equals(tag)) {
          return new ActivityConciergeBindingImpl(component, view);
        }
        // The received tag is never null here, because getDataBinder has already thrown for a null
        // tag. This message therefore always shows a concrete value, which helps tell whether the
        // view came from another layout or carries an unrelated tag.
        throw new IllegalArgumentException("The tag for activity_concierge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALRESULT: {
        if ("layout/activity_digital_result_0".equals(tag)) {
          return new ActivityDigitalResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALSCORE: {
        if ("layout/activity_digital_score_0".equals(tag)) {
          return new ActivityDigitalScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETING: {
        if ("layout/activity_meeting_0".equals(tag)) {
          return new ActivityMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERIDIANMAP: {
        if ("layout/activity_meridian_map_0".equals(tag)) {
          return new ActivityMeridianMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meridian_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTBEACON: {
        if ("layout/activity_test_beacon_0".equals(tag)) {
          return new ActivityTestBeaconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_beacon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTNOTIFICATIONUI: {
        // Id 7 is reached through (7 - 1) / 50 = 0. The comparison is exact and case-sensitive, so
        // a tag such as layout/activity_test_notification_ui_1 would fail and throw.
        if ("layout/activity_test_notification_ui_0".equals(tag)) {
          return new ActivityTestNotificationUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_notification_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTTIMEZONE: {
        if ("layout/activity_test_timezone_0".equals(tag)) {
          return new ActivityTestTimezoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_timezone is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDEELISTPAGE: {
        if ("layout/attendee_list_page_0".equals(tag)) {
          return new AttendeeListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attendee_list_page is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONATTENDEELISTPAGE: {
        if ("layout/connection_attendee_list_page_0".equals(tag)) {
          return new ConnectionAttendeeListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_attendee_list_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMPICKER: {
        // Id 11 is matched on the whole resource name, underscores included. Any change to the
        // layout's file name has to be copied into this string, into the exception message and
        // into InnerLayoutIdLookup.
        if ("layout/dialog_bottom_picker_0".equals(tag)) {
          return new DialogBottomPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWERSPAGE: {
        if ("layout/followers_page_0".equals(tag)) {
          return new FollowersPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followers_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPWDACTIVITY: {
        // Id 13: a view whose tag belongs to another layout, for example layout/item_author_0,
        // lands here only if the caller passed forgotpwd_activity's resource id with it. That
        // mismatch throws rather than building a binding of the wrong type.
        if ("layout/forgotpwd_activity_0".equals(tag)) {
          return new ForgotpwdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgotpwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHOR: {
        if ("layout/item_author_0".equals(tag)) {
          return new ItemAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENT: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALRESULT: {
        if ("layout/item_digital_result_0".equals(tag)) {
          return new ItemDigitalResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIGITALSCORE: {
        if ("layout/item_digital_score_0".equals(tag)) {
          return new ItemDigitalScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digital_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETINGMENU: {
        // Id 18 is checked like every other case. The class constructed here is the
        // ItemMeetingMenuBindingImpl named by the import list, and that import alone decides which
        // type is built.
        if ("layout/item_meeting_menu_0".equals(tag)) {
          return new ItemMeetingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTISELECT: {
        if ("layout/item_multi_select_0".equals(tag)) {
          return new ItemMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSSOACTIVITY: {
        if ("layout/login_sso_activity_0".equals(tag)) {
          return new LoginSsoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_sso_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANASSETTRACKINGPAGE: {
        if ("layout/meridian_asset_tracking_page_0".equals(tag)) {
          return new MeridianAssetTrackingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_asset_tracking_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANASSETTRACKINGTAB: {
        if ("layout/meridian_asset_tracking_tab_0".equals(tag)) {
          return new MeridianAssetTrackingTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_asset_tracking_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANATSINGLETAGPAGE: {
        if ("layout/meridian_at_single_tag_page_0".equals(tag)) {
          return new MeridianAtSingleTagPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_at_single_tag_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANATTAGSITEM: {
        if ("layout/meridian_at_tags_item_0".equals(tag)) {
          return new MeridianAtTagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_at_tags_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MERIDIANATTAGSPAGE: {
        if ("layout/meridian_at_tags_page_0".equals(tag)) {
          return new MeridianAtTagsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meridian_at_tags_page is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSSEARCHFILTERSITEM: {
        // Id 26: (26 - 1) / 50 = 0 keeps this case in the first helper. The tag string keeps every
        // underscore of the resource name, while the constant LAYOUT_NEWSSEARCHFILTERSITEM drops
        // them; matching uses the string only.
        if ("layout/news_search_filters_item_0".equals(tag)) {
          return new NewsSearchFiltersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_search_filters_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGECONTENTFEED: {
        if ("layout/page_content_feed_0".equals(tag)) {
          return new PageContentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_content_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPROFILE: {
        if ("layout/page_profile_0".equals(tag)) {
          return new PageProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPROFILESTEP2: {
        if ("layout/page_profile_step2_0".equals(tag)) {
          return new PageProfileStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_profile_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSHARE: {
        if ("layout/pop_share_0".equals(tag)) {
          return new PopShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSHAREEDIT: {
        if ("layout/pop_shareedit_0".equals(tag)) {
          return new PopShareeditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_shareedit is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARE2SOCIALEDITOR: {
        // The tag keeps the digit and both underscores around it, layout/share_2_social_editor_0,
        // while the constant is LAYOUT_SHARE2SOCIALEDITOR. The same spelled-out form is also the
        // key in InnerLayoutIdLookup, so getLayoutId and this check agree.
        if ("layout/share_2_social_editor_0".equals(tag)) {
          return new Share2SocialEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_2_social_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSDETAILHEADER: {
        if ("layout/sponsors_detail_header_0".equals(tag)) {
          return new SponsorsDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSDETAILITEM: {
        if ("layout/sponsors_detail_item_0".equals(tag)) {
          return new SponsorsDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSDETAILPAGE: {
        if ("layout/sponsors_detail_page_0".equals(tag)) {
          return new SponsorsDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHOMEITEM: {
        if ("layout/sponsors_home_item_0".equals(tag)) {
          return new SponsorsHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORSHOMEPAGE: {
        if ("layout/sponsors_home_page_0".equals(tag)) {
          return new SponsorsHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMCOMMENTPAGE: {
        if ("layout/stream_comment_page_0".equals(tag)) {
          return new StreamCommentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_comment_page is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMCOMMENTSITEM: {
        if ("layout/stream_comments_item_0".equals(tag)) {
          return new StreamCommentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_comments_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMITEMN: {
        // Id 40: a root view tagged layout/stream_item_n_0 yields a new StreamItemNBindingImpl.
        // Each call constructs a fresh object, so calling twice for the same view gives two
        // separate bindings.
        if ("layout/stream_item_n_0".equals(tag)) {
          return new StreamItemNBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_item_n is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMPOSTPAGE: {
        if ("layout/stream_post_page_0".equals(tag)) {
          return new StreamPostPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_post_page is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYCHAT: {
        if ("layout/v6_activity_chat_0".equals(tag)) {
          return new V6ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYCOMMENTS: {
        if ("layout/v6_activity_comments_0".equals(tag)) {
          return new V6ActivityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYCREATEPROFILE: {
        if ("layout/v6_activity_create_profile_0".equals(tag)) {
          return new V6ActivityCreateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_create_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYGUEST: {
        if ("layout/v6_activity_guest_0".equals(tag)) {
          return new V6ActivityGuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYHOME: {
        if ("layout/v6_activity_home_0".equals(tag)) {
          return new V6ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYINTERNAL: {
        if ("layout/v6_activity_internal_0".equals(tag)) {
          return new V6ActivityInternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYMAP: {
        if ("layout/v6_activity_map_0".equals(tag)) {
          return new V6ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYMEC: {
        if ("layout/v6_activity_mec_0".equals(tag)) {
          return new V6ActivityMecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_mec is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYNEWSITEM: {
        // Id 50 is the last case in this helper. (50 - 1) / 50 = 0 is the largest id that still
        // maps to band 0, so a layout added after it with id 51 belongs in the next helper.
        if ("layout/v6_activity_news_item_0".equals(tag)) {
          return new V6ActivityNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_news_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched no case above. That happens just for ids outside 1..50;
    // with the current routing this line is not expected to run.
    return null;
  }

  /**
   * Handles internal ids 51 through 100, with the same tag-then-construct pattern as the first
   * helper. One case, id 67, differs in how it calls its constructor. As before, a matching tag
   * returns a new binding, a wrong tag throws IllegalArgumentException, and an id outside the band
   * falls through to return null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_V6ACTIVITYPOSTTOCOMMUNITY: {
        // Id 51 is the first id routed here: (51 - 1) / 50 = 50 / 50 = 1.
        if ("layout/v6_activity_post_to_community_0".equals(tag)) {
          return new V6ActivityPostToCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_post_to_community is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYSELECTATTENDEES: {
        if ("layout/v6_activity_select_attendees_0".equals(tag)) {
          return new V6ActivitySelectAttendeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_select_attendees is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYSENDNOTIFICATION: {
        if ("layout/v6_activity_send_notification_0".equals(tag)) {
          return new V6ActivitySendNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_send_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYSENDNOTIFICATIONV2: {
        // Id 54 has its own layout, distinct from id 53 just above. Its tag must include the _v2
        // part before the trailing _0, so a view from the id 53 layout cannot satisfy this check.
        if ("layout/v6_activity_send_notification_v2_0".equals(tag)) {
          return new V6ActivitySendNotificationV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_send_notification_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ACTIVITYWITHTITLE: {
        if ("layout/v6_activity_with_title_0".equals(tag)) {
          return new V6ActivityWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_activity_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_V6DIALOGLISTSELECT: {
        if ("layout/v6_dialog_list_select_0".equals(tag)) {
          return new V6DialogListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_dialog_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_V6DIGITALSCOREHEADER: {
        if ("layout/v6_digital_score_header_0".equals(tag)) {
          return new V6DigitalScoreHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_digital_score_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6DIGITALUSERHEADER: {
        if ("layout/v6_digital_user_header_0".equals(tag)) {
          return new V6DigitalUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_digital_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6FOOTERDIGITALSCORE: {
        if ("layout/v6_footer_digital_score_0".equals(tag)) {
          return new V6FooterDigitalScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_footer_digital_score is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMECALENDAR: {
        if ("layout/v6_home_calendar_0".equals(tag)) {
          return new V6HomeCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMEMESSAGE: {
        if ("layout/v6_home_message_0".equals(tag)) {
          return new V6HomeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_message is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMENOTIFCATION: {
        if ("layout/v6_home_notifcation_0".equals(tag)) {
          return new V6HomeNotifcationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_notifcation is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMEP0: {
        // Id 63: the resource name already ends in p0, so the full tag becomes layout/v6_home_p0_0
        // with two underscore-separated parts at the end. Both must be present for the match.
        if ("layout/v6_home_p0_0".equals(tag)) {
          return new V6HomeP0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_p0 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6HOMEPARTNER: {
        if ("layout/v6_home_partner_0".equals(tag)) {
          return new V6HomePartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_home_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEATTENDEESHEADER: {
        if ("layout/v6_include_attendees_header_0".equals(tag)) {
          return new V6IncludeAttendeesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_attendees_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEBTNROUND: {
        if ("layout/v6_include_btn_round_0".equals(tag)) {
          return new V6IncludeBtnRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_btn_round is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEMULTIFILTERCELL: {
        if ("layout/v6_include_multi_filter_cell_0".equals(tag)) {
          // This binding's constructor takes a View array, so the single root view is wrapped in a
          // one-element array. The View[] overload of getDataBinder builds the same class from the
          // caller's full array instead.
          return new V6IncludeMultiFilterCellBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for v6_include_multi_filter_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDEPROFILEHEADER: {
        if ("layout/v6_include_profile_header_0".equals(tag)) {
          return new V6IncludeProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDESEARCHMESSAGE: {
        if ("layout/v6_include_search_message_0".equals(tag)) {
          return new V6IncludeSearchMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_search_message is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDESENDNOTIFICATION: {
        if ("layout/v6_include_send_notification_0".equals(tag)) {
          return new V6IncludeSendNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_send_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_V6INCLUDETOOLBAR: {
        if ("layout/v6_include_toolbar_0".equals(tag)) {
          return new V6IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMATTENDEE: {
        if ("layout/v6_item_attendee_0".equals(tag)) {
          return new V6ItemAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_attendee is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMCHATLEFT: {
        if ("layout/v6_item_chat_left_0".equals(tag)) {
          return new V6ItemChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_chat_left is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMCHATRIGHT: {
        if ("layout/v6_item_chat_right_0".equals(tag)) {
          return new V6ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_chat_right is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMDIALOGLISTSELECT: {
        if ("layout/v6_item_dialog_list_select_0".equals(tag)) {
          return new V6ItemDialogListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_dialog_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMFINDFRIEND: {
        if ("layout/v6_item_find_friend_0".equals(tag)) {
          return new V6ItemFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_find_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMFITERMENU: {
        // Id 77 is matched on the resource name exactly as written, fiter included; the constant,
        // this tag and the InnerLayoutIdLookup key all use that same spelling.
        if ("layout/v6_item_fiter_menu_0".equals(tag)) {
          return new V6ItemFiterMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_fiter_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMHOMENEWS: {
        if ("layout/v6_item_home_news_0".equals(tag)) {
          return new V6ItemHomeNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_home_news is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMHOMESEARCH: {
        if ("layout/v6_item_home_search_0".equals(tag)) {
          return new V6ItemHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMINBOX: {
        if ("layout/v6_item_inbox_0".equals(tag)) {
          return new V6ItemInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECCOMMUNITY: {
        if ("layout/v6_item_mec_community_0".equals(tag)) {
          return new V6ItemMecCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_community is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECCOMMUNITYITEM: {
        if ("layout/v6_item_mec_community_item_0".equals(tag)) {
          return new V6ItemMecCommunityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_community_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECDIVIDER: {
        if ("layout/v6_item_mec_divider_0".equals(tag)) {
          return new V6ItemMecDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECMEETING: {
        if ("layout/v6_item_mec_meeting_0".equals(tag)) {
          return new V6ItemMecMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECMEETINGTYPE: {
        if ("layout/v6_item_mec_meeting_type_0".equals(tag)) {
          return new V6ItemMecMeetingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_meeting_type is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECPROFILE: {
        if ("layout/v6_item_mec_profile_0".equals(tag)) {
          return new V6ItemMecProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECSEARCHHEADER: {
        if ("layout/v6_item_mec_search_header_0".equals(tag)) {
          return new V6ItemMecSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECSEARCHMEETING: {
        if ("layout/v6_item_mec_search_meeting_0".equals(tag)) {
          return new V6ItemMecSearchMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_search_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECSEARCHTYPE: {
        if ("layout/v6_item_mec_search_type_0".equals(tag)) {
          return new V6ItemMecSearchTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_search_type is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECTODAY: {
        if ("layout/v6_item_mec_today_0".equals(tag)) {
          return new V6ItemMecTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_today is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMECVENUE: {
        if ("layout/v6_item_mec_venue_0".equals(tag)) {
          return new V6ItemMecVenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_mec_venue is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMEMBERPOST: {
        if ("layout/v6_item_member_post_0".equals(tag)) {
          return new V6ItemMemberPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_member_post is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERHEADER: {
        if ("layout/v6_item_multi_filter_header_0".equals(tag)) {
          return new V6ItemMultiFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERHEADER1: {
        // Id 94 checks for layout/v6_item_multi_filter_header_1_0. The plain header string from id
        // 93 would fail here, so each of the two headers accepts only its own views.
        if ("layout/v6_item_multi_filter_header_1_0".equals(tag)) {
          return new V6ItemMultiFilterHeader1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_header_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERITEM: {
        if ("layout/v6_item_multi_filter_item_0".equals(tag)) {
          return new V6ItemMultiFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMMULTIFILTERITEM1: {
        // Id 96 pairs with id 95 the same way ids 94 and 93 do: the _1 layout has its own tag and
        // its own binding class.
        if ("layout/v6_item_multi_filter_item_1_0".equals(tag)) {
          return new V6ItemMultiFilterItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_multi_filter_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMNEWSITEM: {
        if ("layout/v6_item_news_item_0".equals(tag)) {
          return new V6ItemNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMNOTIYS: {
        if ("layout/v6_item_notiys_0".equals(tag)) {
          return new V6ItemNotiysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_notiys is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSAVED: {
        if ("layout/v6_item_saved_0".equals(tag)) {
          return new V6ItemSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSELECTATTENDEE: {
        // Id 100 is the last case here, because (100 - 1) / 50 = 1. Id 101 already belongs to the
        // third helper.
        if ("layout/v6_item_select_attendee_0".equals(tag)) {
          return new V6ItemSelectAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_select_attendee is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51..100, which getDataBinder's band calculation does not send
    // to this helper.
    return null;
  }

  /**
   * Handles internal ids 101 through 130, which is 30 cases, so this band is shorter than the
   * first two. It follows the same tag check and construction as the other helpers, and id 127
   * again wraps its single view into an array.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_V6ITEMSELECTPREFER: {
        // Id 101 lands here because (101 - 1) / 50 = 100 / 50 = 2.
        if ("layout/v6_item_select_prefer_0".equals(tag)) {
          return new V6ItemSelectPreferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_select_prefer is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSELECTREGION: {
        if ("layout/v6_item_select_region_0".equals(tag)) {
          return new V6ItemSelectRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_select_region is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSHAREWINDOW: {
        if ("layout/v6_item_share_window_0".equals(tag)) {
          return new V6ItemShareWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_share_window is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSPECIALEVENT: {
        if ("layout/v6_item_special_event_0".equals(tag)) {
          return new V6ItemSpecialEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_special_event is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSUGGEST: {
        if ("layout/v6_item_suggest_0".equals(tag)) {
          return new V6ItemSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_V6ITEMSUVEY: {
        if ("layout/v6_item_suvey_0".equals(tag)) {
          return new V6ItemSuveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_item_suvey is invalid. Received: " + tag);
      }
      case  LAYOUT_V6LAYOUTBANNER: {
        if ("layout/v6_layout_banner_0".equals(tag)) {
          return new V6LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_V6LAYOUTPOPUPSEARCH: {
        if ("layout/v6_layout_popup_search_0".equals(tag)) {
          return new V6LayoutPopupSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_layout_popup_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6MECPOPUPSEARCH: {
        // Id 109: this tag and the one for id 108 above both end in popup_search_0 but differ
        // before that. The exact string comparison keeps the two layouts apart.
        if ("layout/v6_mec_popup_search_0".equals(tag)) {
          return new V6MecPopupSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_mec_popup_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6NAVIGATIONADAPTER: {
        if ("layout/v6_navigation_adapter_0".equals(tag)) {
          return new V6NavigationAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_navigation_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_V6NEWSFOOTER: {
        if ("layout/v6_news_footer_0".equals(tag)) {
          return new V6NewsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_news_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_V6NEWSFOOTERITEM: {
        if ("layout/v6_news_footer_item_0".equals(tag)) {
          return new V6NewsFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_news_footer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEATTENDEEPROFILE: {
        if ("layout/v6_page_attendee_profile_0".equals(tag)) {
          return new V6PageAttendeeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_attendee_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGECONTENTDETAIL: {
        if ("layout/v6_page_content_detail_0".equals(tag)) {
          return new V6PageContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_content_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEFINDFRIEND: {
        if ("layout/v6_page_find_friend_0".equals(tag)) {
          return new V6PageFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_find_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEMARKSEARCH: {
        if ("layout/v6_page_mark_search_0".equals(tag)) {
          return new V6PageMarkSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_mark_search is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEMYPROFILE: {
        if ("layout/v6_page_my_profile_0".equals(tag)) {
          return new V6PageMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGEOPTIONMAP: {
        if ("layout/v6_page_option_map_0".equals(tag)) {
          return new V6PageOptionMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_option_map is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESAVED: {
        if ("layout/v6_page_saved_0".equals(tag)) {
          return new V6PageSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESEARCHRESULT: {
        if ("layout/v6_page_search_result_0".equals(tag)) {
          return new V6PageSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESELPREFER: {
        if ("layout/v6_page_sel_prefer_0".equals(tag)) {
          return new V6PageSelPreferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_sel_prefer is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESELREGION: {
        if ("layout/v6_page_sel_region_0".equals(tag)) {
          return new V6PageSelRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_sel_region is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PAGESUGGEST: {
        if ("layout/v6_page_suggest_0".equals(tag)) {
          return new V6PageSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_page_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_V6PLACEITEM: {
        if ("layout/v6_place_item_0".equals(tag)) {
          return new V6PlaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_place_item is invalid. Received: " + tag);
      }
      case  LAYOUT_V6SHAREEDITOR: {
        if ("layout/v6_share_editor_0".equals(tag)) {
          return new V6ShareEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_share_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_V6SHAREWINDOW: {
        if ("layout/v6_share_window_0".equals(tag)) {
          return new V6ShareWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_share_window is invalid. Received: " + tag);
      }
      case  LAYOUT_V6VIEWBTNROUNDRECT: {
        if ("layout/v6_view_btn_round_rect_0".equals(tag)) {
          // Like id 67, this binding is built from a View array. A single root view is wrapped so
          // both overloads share one constructor shape.
          return new V6ViewBtnRoundRectBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for v6_view_btn_round_rect is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMPTABLEROW: {
        if ("layout/view_custom_p_table_row_0".equals(tag)) {
          return new ViewCustomPTableRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_p_table_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGININPUT: {
        if ("layout/view_login_input_0".equals(tag)) {
          return new ViewLoginInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABH: {
        if ("layout/view_tabh_0".equals(tag)) {
          // Id 130 is the final case, since (130 - 1) / 50 = 2. Any later layout needs both a new
          // constant and a case placed according to that same formula.
          return new ViewTabhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tabh is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101..130, which the routing in getDataBinder does not send
    // here.
    return null;
  }

  /**
   * Builds the binding for a single root view, given the layout resource id it was inflated from.
   * It first converts the resource id to an internal id. An unknown layout returns null without
   * touching the view. A known layout requires a non-null tag, and then dispatches to the helper
   * for the id's band of fifty. The helper either returns a new binding or throws if the tag
   * belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the resource id is not a key. Because the real internal
    // ids start at 1, that 0 safely means "not this module's layout".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skipping everything for an unknown id means the view's tag is never read and no exception is
    // raised. The method simply returns null at the end.
    if (internalId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this throws
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag. Callers
      // can tell the two failures apart by type.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper. For example, id 1 gives 0, id 50 gives 49 / 50 = 0, id
      // 51 gives 1, id 100 gives 1, id 101 gives 2, and id 130 gives 129 / 50 = 2. Each helper's
      // switch holds exactly the ids of its band, so this formula and the helpers' case lists must
      // change together.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Returned for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP. It would also be returned for a
    // band number above 2, but the highest current id, 130, yields 2.
    return null;
  }

  /**
   * Builds a binding from several root views. Only ids 67 and 127 are handled. Any other known
   * layout falls out of the switch and returns null, as does an unknown layout id. A null or empty
   * array also returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first guarantees that views[0] below exists. Without this check, an
    // empty array would throw ArrayIndexOutOfBoundsException and a null array would throw
    // NullPointerException.
    if (views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read and checked. The other views in the array are handed to
      // the constructor unchecked.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the internal id directly, with no band split, because only two cases
      // exist. For example, id 1 passed with a view array skips both cases and reaches return null
      // even though the layout is known.
      switch(internalId) {
        case  LAYOUT_V6INCLUDEMULTIFILTERCELL: {
          if ("layout/v6_include_multi_filter_cell_0".equals(tag)) {
            // The caller's whole array is passed on. The single-view overload, by contrast, builds
            // a one-element array for this same constructor.
            return new V6IncludeMultiFilterCellBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v6_include_multi_filter_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_V6VIEWBTNROUNDRECT: {
          if ("layout/v6_view_btn_round_rect_0".equals(tag)) {
            return new V6ViewBtnRoundRectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v6_view_btn_round_rect is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its layout resource id. This is the reverse of the string
   * check done in the helpers. Both a null tag and an unknown tag give 0, never an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null avoids the map lookup entirely. Because the nested class's table is
    // first touched on the line below, a null tag does not cause it to be filled.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the 130
    // entries are built only on the first getLayoutId call that gets a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a null result is mapped to 0
    // first. For example, layout/view_tabh_0 yields the resource id of view_tabh, while
    // layout/unknown_0 yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a binding-variable id, or null when the id has no entry.
   * For example, 69 gives viewModel, 70 gives viewmodel, and 73 or a negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed straight back to the
    // caller without a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three other packages, in a fixed order. New mapper instances and a new
   * list are created on every call, so nothing is shared between calls. The list's capacity of 3
   * matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper from the androidx data binding library comes first in the returned
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second and third entries are mappers from two other packages. Each is a separate
    // DataBinderMapperImpl class, referred to by its full name because it shares this class's
    // simple name.
    result.add(new com.ixrodex.DataBinderMapperImpl());
    result.add(new com.melvetix.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: under Java's class initialisation rules its static block runs the first time
   * sKeys is accessed. The 73 names are therefore built only when convertBrIdToString is first
   * called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 73 matches the keys 0 through 72 put below, so the sparse array does not
     * grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Id 0 holds _all, the name the data binding library uses for a change to every property at
      // once. The remaining ids follow the names in character-code order, with _all first because
      // underscore sorts before lower-case letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "ag");
      sKeys.put(2, "author");
      sKeys.put(3, "avatarUrl");
      sKeys.put(4, "backBtnVisible");
      sKeys.put(5, "banner");
      sKeys.put(6, "builder");
      sKeys.put(7, "content");
      sKeys.put(8, "count");
      sKeys.put(9, "data");
      sKeys.put(10, "description");
      sKeys.put(11, "entities");
      sKeys.put(12, "entity");
      sKeys.put(13, "feed");
      sKeys.put(14, "fields");
      sKeys.put(15, "food");
      sKeys.put(16, "fragment");
      sKeys.put(17, "hasArrow");
      sKeys.put(18, "header");
      sKeys.put(19, "headerHeight");
      sKeys.put(20, "icon");
      sKeys.put(21, "id");
      sKeys.put(22, "image");
      // Names such as image and imageUrl are separate keys, 22 and 23. A prefix shared with
      // another name does not affect which id a name has.
      sKeys.put(23, "imageUrl");
      sKeys.put(24, "isCheck");
      sKeys.put(25, "isEnable");
      sKeys.put(26, "isHasLearnMore");
      sKeys.put(27, "isHasSubmit");
      sKeys.put(28, "isHideComment");
      sKeys.put(29, "isHideFollow");
      sKeys.put(30, "isHideImage");
      sKeys.put(31, "isHideIndicator");
      sKeys.put(32, "isHideLike");
      sKeys.put(33, "isHideMessage");
      sKeys.put(34, "isHidePlay");
      sKeys.put(35, "isHideSaved");
      sKeys.put(36, "isHideShare");
      sKeys.put(37, "isHideToggle");
      sKeys.put(38, "isLoading");
      sKeys.put(39, "isPlayList");
      sKeys.put(40, "isSelected");
      sKeys.put(41, "isShowHeaderIcon");
      sKeys.put(42, "isShowLabel");
      sKeys.put(43, "isSocial");
      sKeys.put(44, "item");
      sKeys.put(45, "label");
      sKeys.put(46, "left");
      // Capital letters have lower character codes than lower-case ones, which is why
      // mLocalSelected (47) comes before mecVm (48) in this ordering.
      sKeys.put(47, "mLocalSelected");
      sKeys.put(48, "mecVm");
      sKeys.put(49, "meeting");
      sKeys.put(50, "model");
      sKeys.put(51, "name");
      sKeys.put(52, "navigationSubTitle");
      sKeys.put(53, "navigationTitle");
      sKeys.put(54, "onItemClickListener");
      sKeys.put(55, "position");
      sKeys.put(56, "promoImage");
      sKeys.put(57, "regions");
      sKeys.put(58, "right");
      sKeys.put(59, "secondTitle");
      sKeys.put(60, "selected");
      sKeys.put(61, "shareUrl");
      sKeys.put(62, "time");
      sKeys.put(63, "title");
      // In the same ordering title (63) precedes titlemode (64), because a name that is a prefix
      // of another sorts first. titlteVm is stored exactly as spelled at 65.
      sKeys.put(64, "titlemode");
      sKeys.put(65, "titlteVm");
      sKeys.put(66, "type");
      sKeys.put(67, "user");
      sKeys.put(68, "view");
      // viewModel (69) and viewmodel (70) differ only in letter case, and each has its own id.
      // Names are distinct keys whenever any character differs.
      sKeys.put(69, "viewModel");
      sKeys.put(70, "viewmodel");
      sKeys.put(71, "vm");
      // The last key is 72. Any id above it returns null from convertBrIdToString.
      sKeys.put(72, "vo");
    }
  }

  /**
   * A second holder class, whose table is first filled when getLayoutId looks up a non-null tag.
   * Each key is the same string that a helper method compares against the root view's tag, so the
   * two must stay identical. Adding a layout therefore touches four places: its constant, its
   * INTERNAL_LAYOUT_ID_LOOKUP entry, its helper case and its entry here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 130 rounds up to a table
     * of 256 with a resize threshold of 192. The 130 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Values use the fully qualified R class, which is the same R the unqualified references in
      // INTERNAL_LAYOUT_ID_LOOKUP resolve to within this package. For example, the key
      // layout/activity_concierge_0 maps to the resource id that the earlier table maps to
      // internal id 1.
      sKeys.put("layout/activity_concierge_0", com.cyrozo.ixrodex.R.layout.activity_concierge);
      sKeys.put("layout/activity_digital_result_0", com.cyrozo.ixrodex.R.layout.activity_digital_result);
      sKeys.put("layout/activity_digital_score_0", com.cyrozo.ixrodex.R.layout.activity_digital_score);
      sKeys.put("layout/activity_meeting_0", com.cyrozo.ixrodex.R.layout.activity_meeting);
      sKeys.put("layout/activity_meridian_map_0", com.cyrozo.ixrodex.R.layout.activity_meridian_map);
      sKeys.put("layout/activity_test_beacon_0", com.cyrozo.ixrodex.R.layout.activity_test_beacon);
      sKeys.put("layout/activity_test_notification_ui_0", com.cyrozo.ixrodex.R.layout.activity_test_notification_ui);
      sKeys.put("layout/activity_test_timezone_0", com.cyrozo.ixrodex.R.layout.activity_test_timezone);
      sKeys.put("layout/attendee_list_page_0", com.cyrozo.ixrodex.R.layout.attendee_list_page);
      sKeys.put("layout/connection_attendee_list_page_0", com.cyrozo.ixrodex.R.layout.connection_attendee_list_page);
      sKeys.put("layout/dialog_bottom_picker_0", com.cyrozo.ixrodex.R.layout.dialog_bottom_picker);
      sKeys.put("layout/followers_page_0", com.cyrozo.ixrodex.R.layout.followers_page);
      sKeys.put("layout/forgotpwd_activity_0", com.cyrozo.ixrodex.R.layout.forgotpwd_activity);
      sKeys.put("layout/item_author_0", com.cyrozo.ixrodex.R.layout.item_author);
      sKeys.put("layout/item_content_0", com.cyrozo.ixrodex.R.layout.item_content);
      sKeys.put("layout/item_digital_result_0", com.cyrozo.ixrodex.R.layout.item_digital_result);
      sKeys.put("layout/item_digital_score_0", com.cyrozo.ixrodex.R.layout.item_digital_score);
      sKeys.put("layout/item_meeting_menu_0", com.cyrozo.ixrodex.R.layout.item_meeting_menu);
      sKeys.put("layout/item_multi_select_0", com.cyrozo.ixrodex.R.layout.item_multi_select);
      sKeys.put("layout/login_sso_activity_0", com.cyrozo.ixrodex.R.layout.login_sso_activity);
      sKeys.put("layout/meridian_asset_tracking_page_0", com.cyrozo.ixrodex.R.layout.meridian_asset_tracking_page);
      sKeys.put("layout/meridian_asset_tracking_tab_0", com.cyrozo.ixrodex.R.layout.meridian_asset_tracking_tab);
      sKeys.put("layout/meridian_at_single_tag_page_0", com.cyrozo.ixrodex.R.layout.meridian_at_single_tag_page);
      sKeys.put("layout/meridian_at_tags_item_0", com.cyrozo.ixrodex.R.layout.meridian_at_tags_item);
      sKeys.put("layout/meridian_at_tags_page_0", com.cyrozo.ixrodex.R.layout.meridian_at_tags_page);
      sKeys.put("layout/news_search_filters_item_0", com.cyrozo.ixrodex.R.layout.news_search_filters_item);
      sKeys.put("layout/page_content_feed_0", com.cyrozo.ixrodex.R.layout.page_content_feed);
      sKeys.put("layout/page_profile_0", com.cyrozo.ixrodex.R.layout.page_profile);
      sKeys.put("layout/page_profile_step2_0", com.cyrozo.ixrodex.R.layout.page_profile_step2);
      sKeys.put("layout/pop_share_0", com.cyrozo.ixrodex.R.layout.pop_share);
      sKeys.put("layout/pop_shareedit_0", com.cyrozo.ixrodex.R.layout.pop_shareedit);
      sKeys.put("layout/share_2_social_editor_0", com.cyrozo.ixrodex.R.layout.share_2_social_editor);
      sKeys.put("layout/sponsors_detail_header_0", com.cyrozo.ixrodex.R.layout.sponsors_detail_header);
      sKeys.put("layout/sponsors_detail_item_0", com.cyrozo.ixrodex.R.layout.sponsors_detail_item);
      sKeys.put("layout/sponsors_detail_page_0", com.cyrozo.ixrodex.R.layout.sponsors_detail_page);
      sKeys.put("layout/sponsors_home_item_0", com.cyrozo.ixrodex.R.layout.sponsors_home_item);
      sKeys.put("layout/sponsors_home_page_0", com.cyrozo.ixrodex.R.layout.sponsors_home_page);
      sKeys.put("layout/stream_comment_page_0", com.cyrozo.ixrodex.R.layout.stream_comment_page);
      sKeys.put("layout/stream_comments_item_0", com.cyrozo.ixrodex.R.layout.stream_comments_item);
      sKeys.put("layout/stream_item_n_0", com.cyrozo.ixrodex.R.layout.stream_item_n);
      sKeys.put("layout/stream_post_page_0", com.cyrozo.ixrodex.R.layout.stream_post_page);
      sKeys.put("layout/v6_activity_chat_0", com.cyrozo.ixrodex.R.layout.v6_activity_chat);
      sKeys.put("layout/v6_activity_comments_0", com.cyrozo.ixrodex.R.layout.v6_activity_comments);
      sKeys.put("layout/v6_activity_create_profile_0", com.cyrozo.ixrodex.R.layout.v6_activity_create_profile);
      sKeys.put("layout/v6_activity_guest_0", com.cyrozo.ixrodex.R.layout.v6_activity_guest);
      sKeys.put("layout/v6_activity_home_0", com.cyrozo.ixrodex.R.layout.v6_activity_home);
      sKeys.put("layout/v6_activity_internal_0", com.cyrozo.ixrodex.R.layout.v6_activity_internal);
      sKeys.put("layout/v6_activity_map_0", com.cyrozo.ixrodex.R.layout.v6_activity_map);
      sKeys.put("layout/v6_activity_mec_0", com.cyrozo.ixrodex.R.layout.v6_activity_mec);
      sKeys.put("layout/v6_activity_news_item_0", com.cyrozo.ixrodex.R.layout.v6_activity_news_item);
      sKeys.put("layout/v6_activity_post_to_community_0", com.cyrozo.ixrodex.R.layout.v6_activity_post_to_community);
      sKeys.put("layout/v6_activity_select_attendees_0", com.cyrozo.ixrodex.R.layout.v6_activity_select_attendees);
      sKeys.put("layout/v6_activity_send_notification_0", com.cyrozo.ixrodex.R.layout.v6_activity_send_notification);
      sKeys.put("layout/v6_activity_send_notification_v2_0", com.cyrozo.ixrodex.R.layout.v6_activity_send_notification_v2);
      sKeys.put("layout/v6_activity_with_title_0", com.cyrozo.ixrodex.R.layout.v6_activity_with_title);
      sKeys.put("layout/v6_dialog_list_select_0", com.cyrozo.ixrodex.R.layout.v6_dialog_list_select);
      sKeys.put("layout/v6_digital_score_header_0", com.cyrozo.ixrodex.R.layout.v6_digital_score_header);
      sKeys.put("layout/v6_digital_user_header_0", com.cyrozo.ixrodex.R.layout.v6_digital_user_header);
      sKeys.put("layout/v6_footer_digital_score_0", com.cyrozo.ixrodex.R.layout.v6_footer_digital_score);
      sKeys.put("layout/v6_home_calendar_0", com.cyrozo.ixrodex.R.layout.v6_home_calendar);
      sKeys.put("layout/v6_home_message_0", com.cyrozo.ixrodex.R.layout.v6_home_message);
      sKeys.put("layout/v6_home_notifcation_0", com.cyrozo.ixrodex.R.layout.v6_home_notifcation);
      sKeys.put("layout/v6_home_p0_0", com.cyrozo.ixrodex.R.layout.v6_home_p0);
      sKeys.put("layout/v6_home_partner_0", com.cyrozo.ixrodex.R.layout.v6_home_partner);
      sKeys.put("layout/v6_include_attendees_header_0", com.cyrozo.ixrodex.R.layout.v6_include_attendees_header);
      sKeys.put("layout/v6_include_btn_round_0", com.cyrozo.ixrodex.R.layout.v6_include_btn_round);
      // The tag of the array-built layout with internal id 67 maps to its resource id like any
      // other. getLayoutId does not distinguish bindings built from one view from those built from
      // several.
      sKeys.put("layout/v6_include_multi_filter_cell_0", com.cyrozo.ixrodex.R.layout.v6_include_multi_filter_cell);
      sKeys.put("layout/v6_include_profile_header_0", com.cyrozo.ixrodex.R.layout.v6_include_profile_header);
      sKeys.put("layout/v6_include_search_message_0", com.cyrozo.ixrodex.R.layout.v6_include_search_message);
      sKeys.put("layout/v6_include_send_notification_0", com.cyrozo.ixrodex.R.layout.v6_include_send_notification);
      sKeys.put("layout/v6_include_toolbar_0", com.cyrozo.ixrodex.R.layout.v6_include_toolbar);
      sKeys.put("layout/v6_item_attendee_0", com.cyrozo.ixrodex.R.layout.v6_item_attendee);
      sKeys.put("layout/v6_item_chat_left_0", com.cyrozo.ixrodex.R.layout.v6_item_chat_left);
      sKeys.put("layout/v6_item_chat_right_0", com.cyrozo.ixrodex.R.layout.v6_item_chat_right);
      sKeys.put("layout/v6_item_dialog_list_select_0", com.cyrozo.ixrodex.R.layout.v6_item_dialog_list_select);
      sKeys.put("layout/v6_item_find_friend_0", com.cyrozo.ixrodex.R.layout.v6_item_find_friend);
      sKeys.put("layout/v6_item_fiter_menu_0", com.cyrozo.ixrodex.R.layout.v6_item_fiter_menu);
      sKeys.put("layout/v6_item_home_news_0", com.cyrozo.ixrodex.R.layout.v6_item_home_news);
      sKeys.put("layout/v6_item_home_search_0", com.cyrozo.ixrodex.R.layout.v6_item_home_search);
      sKeys.put("layout/v6_item_inbox_0", com.cyrozo.ixrodex.R.layout.v6_item_inbox);
      sKeys.put("layout/v6_item_mec_community_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_community);
      sKeys.put("layout/v6_item_mec_community_item_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_community_item);
      sKeys.put("layout/v6_item_mec_divider_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_divider);
      sKeys.put("layout/v6_item_mec_meeting_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_meeting);
      sKeys.put("layout/v6_item_mec_meeting_type_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_meeting_type);
      sKeys.put("layout/v6_item_mec_profile_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_profile);
      sKeys.put("layout/v6_item_mec_search_header_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_search_header);
      sKeys.put("layout/v6_item_mec_search_meeting_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_search_meeting);
      sKeys.put("layout/v6_item_mec_search_type_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_search_type);
      sKeys.put("layout/v6_item_mec_today_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_today);
      sKeys.put("layout/v6_item_mec_venue_0", com.cyrozo.ixrodex.R.layout.v6_item_mec_venue);
      sKeys.put("layout/v6_item_member_post_0", com.cyrozo.ixrodex.R.layout.v6_item_member_post);
      sKeys.put("layout/v6_item_multi_filter_header_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_header);
      // The _1 header's key keeps both trailing parts, _1_0, and it differs from the plain header
      // key above only by that _1. Both keys must stay distinct for getLayoutId to return the
      // right resource.
      sKeys.put("layout/v6_item_multi_filter_header_1_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_header_1);
      sKeys.put("layout/v6_item_multi_filter_item_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_item);
      sKeys.put("layout/v6_item_multi_filter_item_1_0", com.cyrozo.ixrodex.R.layout.v6_item_multi_filter_item_1);
      sKeys.put("layout/v6_item_news_item_0", com.cyrozo.ixrodex.R.layout.v6_item_news_item);
      sKeys.put("layout/v6_item_notiys_0", com.cyrozo.ixrodex.R.layout.v6_item_notiys);
      sKeys.put("layout/v6_item_saved_0", com.cyrozo.ixrodex.R.layout.v6_item_saved);
      sKeys.put("layout/v6_item_select_attendee_0", com.cyrozo.ixrodex.R.layout.v6_item_select_attendee);
      sKeys.put("layout/v6_item_select_prefer_0", com.cyrozo.ixrodex.R.layout.v6_item_select_prefer);
      sKeys.put("layout/v6_item_select_region_0", com.cyrozo.ixrodex.R.layout.v6_item_select_region);
      sKeys.put("layout/v6_item_share_window_0", com.cyrozo.ixrodex.R.layout.v6_item_share_window);
      sKeys.put("layout/v6_item_special_event_0", com.cyrozo.ixrodex.R.layout.v6_item_special_event);
      sKeys.put("layout/v6_item_suggest_0", com.cyrozo.ixrodex.R.layout.v6_item_suggest);
      sKeys.put("layout/v6_item_suvey_0", com.cyrozo.ixrodex.R.layout.v6_item_suvey);
      sKeys.put("layout/v6_layout_banner_0", com.cyrozo.ixrodex.R.layout.v6_layout_banner);
      sKeys.put("layout/v6_layout_popup_search_0", com.cyrozo.ixrodex.R.layout.v6_layout_popup_search);
      sKeys.put("layout/v6_mec_popup_search_0", com.cyrozo.ixrodex.R.layout.v6_mec_popup_search);
      sKeys.put("layout/v6_navigation_adapter_0", com.cyrozo.ixrodex.R.layout.v6_navigation_adapter);
      sKeys.put("layout/v6_news_footer_0", com.cyrozo.ixrodex.R.layout.v6_news_footer);
      sKeys.put("layout/v6_news_footer_item_0", com.cyrozo.ixrodex.R.layout.v6_news_footer_item);
      sKeys.put("layout/v6_page_attendee_profile_0", com.cyrozo.ixrodex.R.layout.v6_page_attendee_profile);
      sKeys.put("layout/v6_page_content_detail_0", com.cyrozo.ixrodex.R.layout.v6_page_content_detail);
      sKeys.put("layout/v6_page_find_friend_0", com.cyrozo.ixrodex.R.layout.v6_page_find_friend);
      sKeys.put("layout/v6_page_mark_search_0", com.cyrozo.ixrodex.R.layout.v6_page_mark_search);
      sKeys.put("layout/v6_page_my_profile_0", com.cyrozo.ixrodex.R.layout.v6_page_my_profile);
      sKeys.put("layout/v6_page_option_map_0", com.cyrozo.ixrodex.R.layout.v6_page_option_map);
      sKeys.put("layout/v6_page_saved_0", com.cyrozo.ixrodex.R.layout.v6_page_saved);
      sKeys.put("layout/v6_page_search_result_0", com.cyrozo.ixrodex.R.layout.v6_page_search_result);
      sKeys.put("layout/v6_page_sel_prefer_0", com.cyrozo.ixrodex.R.layout.v6_page_sel_prefer);
      sKeys.put("layout/v6_page_sel_region_0", com.cyrozo.ixrodex.R.layout.v6_page_sel_region);
      sKeys.put("layout/v6_page_suggest_0", com.cyrozo.ixrodex.R.layout.v6_page_suggest);
      sKeys.put("layout/v6_place_item_0", com.cyrozo.ixrodex.R.layout.v6_place_item);
      sKeys.put("layout/v6_share_editor_0", com.cyrozo.ixrodex.R.layout.v6_share_editor);
      sKeys.put("layout/v6_share_window_0", com.cyrozo.ixrodex.R.layout.v6_share_window);
      sKeys.put("layout/v6_view_btn_round_rect_0", com.cyrozo.ixrodex.R.layout.v6_view_btn_round_rect);
      sKeys.put("layout/view_custom_p_table_row_0", com.cyrozo.ixrodex.R.layout.view_custom_p_table_row);
      sKeys.put("layout/view_login_input_0", com.cyrozo.ixrodex.R.layout.view_login_input);
      // This is the final key, and the map now holds 130 entries, one per internal id. A tag not
      // listed here makes getLayoutId return 0.
      sKeys.put("layout/view_tabh_0", com.cyrozo.ixrodex.R.layout.view_tabh);
    }
  }
}
