/*
 * Holds one meeting's display and feature settings as plain fields, plus nested value types for
 * the support contact, a chat button, feed source switches, the venue, banners and navigation
 * items. The whole tree can travel between Android components as a Parcelable. writeToParcel
 * flattens the fields and nested objects in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so the two sequences must always be
 * edited together. A static device location shared by every instance is combined with each
 * meeting's "latitude,longitude" coordinate string to give a straight-line distance. Navigation
 * items can also be turned into and out of a JSON array with Gson, and they carry a display name
 * that can append an unread count.
 */
package com.v6.ui.test;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixrodex.main.source.meetings.entities.HomeIcons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrodex.main.source.meetings.entities.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * V6.2 Meeting，以Json 檔結構來命名
 */
public class V62Meeting implements Parcelable {

    /**
     * Public string constant whose value equals its own name; nothing in this class reads it.
     */
    public static final String MEETING_VO_KEY = "MEETING_VO_KEY";

    /**
     * One location shared by all meetings, set from outside this class; distanceTo reads it on
     * every call, so changing it changes the distance every instance reports, and while it is null
     * each meeting reports Float.MAX_VALUE.
     */
    public static Location deviceLocation = null;

    public V62Meeting () {
        // Objects built with this constructor start with an empty MessageInfo, so messageInfo is
        // non-null for them; objects built from a Parcel instead take whatever readParcelable
        // returns, which can be null if null was written.
        messageInfo = new MessageInfo();
    }

    /**
     * Public and mutable, and written first in the parcel, ahead of every other field.
     */
    public MessageInfo messageInfo;

    // Field
    private String startDate;
    private String endDate;
    private String clientLogo;
    private boolean agendaReminderTurnOn;
    public boolean defaultUseMyAgenda;
    public boolean showSharingLocation;
    public boolean useMultiLocation;
    public boolean agendaUsePlusOne;
    private boolean specialEvent;
    private int agendaTimeFormat;
    /**
     * The empty-string defaults here and below only hold for objects made by the public
     * constructor; the Parcel constructor overwrites them with the values read back, and
     * readString returns null where null was written.
     */
    private String gameUrl = "";

    private String klikUrl = "";
    private boolean showKlikUrl;

    private int feedUnreadNum;

    private boolean displayTravelAndLogisitics;
    private String timezone;

    private boolean customerProfileTurnOn;

    private String id;
    private String meetingSubtitle2;
    private boolean includeAgendaTabs;
    private String partnersPageTitleLabel;
    private String buildId;

    private String wayfindingId = "";

    private boolean promotion;
    private V62Support support;
    private String partnersPageButtonLabel;
    private String briefingInfo;
    private String type;
    private String description;
    private String clientLogoUrl;
    private boolean hideEmailButton;
    private boolean includeActivityStream;
    public boolean showMessage;
    private boolean allowInvisibleUpdate;
    private String partnersIconLabel;
    private String startTime;
    private String listLogo;
    private String meetingSubtitle1;
    private String name;
    private String language;
    private V62SlackButton slackButton;
    private V62FeedStatue feedStatus;
    private V62Venue venue;
    private boolean invisibleInApp;
    private boolean agendaExtension;
    private boolean myAgendaTurnOn;
    private boolean replaceRoomWithSpeaker;
    private boolean doNotConvertTimezone;
    private String endTime;
    private List<V62Banner> banners;
    private List<V62Navigation> navigations;
    private String navigationTitle;
    private String navigationSubTitle;
    private boolean enableDigitalTransformation;
    /**
     * Starts as true, unlike the other boolean flags, which start as false; the parcel still
     * carries it as a byte, so a parcelled copy keeps whatever value the sender had.
     */
    private boolean includeMemberPosts = true;
    private boolean managed2video = false;
    private String twitter_hashtag = "";
    private String newsHeaderColor = "";
    private String newsHeaderTitle = "";
    private String newsMemberPostHeaderTitle = "";
    private boolean nativeSponsors = false;
    /**
     * Both sponsorTitle and sponsorText start as "Sponsors" for objects made by the public
     * constructor, so callers see that text unless a setter or the parcel replaces it.
     */
    private String sponsorTitle = "Sponsors";
    private String sponsorText = "Sponsors";
    private String sponsorLabel = "";

    public boolean showDigitalStamp = false;

    private boolean showInnovationZoneOnly;
    public boolean isShowInnovationZoneOnly() {
        return showInnovationZoneOnly;
    }
    public void setShowInnovationZoneOnly(boolean showInnovationZoneOnly) {
        this.showInnovationZoneOnly = showInnovationZoneOnly;
    }


    private boolean showConcierge = false;

    private boolean showPodcast = false;
    public boolean isShowPodcast() {
        return showPodcast;
    }
    public void setShowPodcast(boolean showPodcast) {
        this.showPodcast = showPodcast;
    }


    public String getSponsorTitle() {
        return sponsorTitle;
    }
    public void setSponsorTitle(String sponsorTitle) {
        this.sponsorTitle = sponsorTitle;
    }
    public String getSponsorText() {
        return sponsorText;
    }
    public void setSponsorText(String sponsorText) {
        this.sponsorText = sponsorText;
    }
    public String getSponsorLabel() {
        return sponsorLabel;
    }
    public void setSponsorLabel(String sponsorLabel) {
        this.sponsorLabel = sponsorLabel;
    }


    public String getWayfindingId() {
        return wayfindingId;
    }
    public void setWayfindingId(String wayfindingId) {
        this.wayfindingId = wayfindingId;
    }

    public String getStartDate() {
        return startDate;
    }
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    public String getEndDate() {
        return endDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public String getClientLogo() {
        return clientLogo;
    }
    public void setClientLogo(String clientLogo) {
        this.clientLogo = clientLogo;
    }
    public boolean isAgendaReminderTurnOn() {
        return agendaReminderTurnOn;
    }
    public void setAgendaReminderTurnOn(boolean agendaReminderTurnOn) {
        this.agendaReminderTurnOn = agendaReminderTurnOn;
    }
    public boolean isSpecialEvent() {
        return specialEvent;
    }
    public void setSpecialEvent(boolean specialEvent) {
        this.specialEvent = specialEvent;
    }
    public int getAgendaTimeFormat() {
        return agendaTimeFormat;
    }
    public void setAgendaTimeFormat(int agendaTimeFormat) {
        this.agendaTimeFormat = agendaTimeFormat;
    }

    private String sponsorsUrl;
    public String getSponsorsUrl() {
        return sponsorsUrl;
    }
    public void setSponsorsUrl(String sponsorsUrl) {
        this.sponsorsUrl = sponsorsUrl;
    }
    public String getGameUrl() {
        return gameUrl;
    }
    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }
    public String getKlikUrl() {
        return klikUrl;
    }
    public void setKlikUrl(String klikUrl) {
        this.klikUrl = klikUrl;
    }
    public boolean isShowKlikUrl() {
        return showKlikUrl;
    }
    /**
     * Returns the same field as isShowKlikUrl; either accessor can be used and they always agree.
     */
    public boolean getShowKlikUrl() {
        return showKlikUrl;
    }
    public void setShowKlikUrl(boolean showKlikUrl) {
        this.showKlikUrl = showKlikUrl;
    }
    public int getFeedUnreadNum() {
        return feedUnreadNum;
    }
    public void setFeedUnreadNum(int feedUnreadNum) {
        this.feedUnreadNum = feedUnreadNum;
    }
    public boolean isDisplayTravelAndLogisitics() {
        return displayTravelAndLogisitics;
    }
    public void setDisplayTravelAndLogisitics(boolean displayTravelAndLogisitics) {
        this.displayTravelAndLogisitics = displayTravelAndLogisitics;
    }
    public String getTimezone() {
        return timezone;
    }
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
    public boolean isCustomerProfileTurnOn() {
        return customerProfileTurnOn;
    }
    public void setCustomerProfileTurnOn(boolean customerProfileTurnOn) {
        this.customerProfileTurnOn = customerProfileTurnOn;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getMeetingSubtitle2() {
        return meetingSubtitle2;
    }
    public void setMeetingSubtitle2(String meetingSubtitle2) {
        this.meetingSubtitle2 = meetingSubtitle2;
    }
    public boolean isIncludeAgendaTabs() {
        return includeAgendaTabs;
    }
    public void setIncludeAgendaTabs(boolean includeAgendaTabs) {
        this.includeAgendaTabs = includeAgendaTabs;
    }
    public String getPartnersPageTitleLabel() {
        return partnersPageTitleLabel;
    }
    public void setPartnersPageTitleLabel(String partnersPageTitleLabel) {
        this.partnersPageTitleLabel = partnersPageTitleLabel;
    }
    public String getBuildId() {
        return buildId;
    }
    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }
    public boolean isPromotion() {
        return promotion;
    }
    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }
    public V62Support getSupport() {
        return support;
    }
    public void setSupport(V62Support support) {
        this.support = support;
    }
    public String getPartnersPageButtonLabel() {
        return partnersPageButtonLabel;
    }
    public void setPartnersPageButtonLabel(String partnersPageButtonLabel) {
        this.partnersPageButtonLabel = partnersPageButtonLabel;
    }
    public String getBriefingInfo() {
        return briefingInfo;
    }
    public void setBriefingInfo(String briefingInfo) {
        this.briefingInfo = briefingInfo;
    }
    public String getType() {
        return type;
    }

    public boolean isCommunity() {
        // Uses an exact, case-sensitive comparison with the constant on the left, so a null type
        // gives false rather than an exception; "community" in lower case also gives false.
        return "Community".equals(getType());
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getClientLogoUrl() {
        return clientLogoUrl;
    }
    public void setClientLogoUrl(String clientLogoUrl) {
        this.clientLogoUrl = clientLogoUrl;
    }
    public boolean isHideEmailButton() {
        return hideEmailButton;
    }
    public void setHideEmailButton(boolean hideEmailButton) {
        this.hideEmailButton = hideEmailButton;
    }
    public boolean isIncludeActivityStream() {
        return includeActivityStream;
    }
    public void setIncludeActivityStream(boolean includeActivityStream) {
        this.includeActivityStream = includeActivityStream;
    }
    public boolean isAllowInvisibleUpdate() {
        return allowInvisibleUpdate;
    }
    public void setAllowInvisibleUpdate(boolean allowInvisibleUpdate) {
        this.allowInvisibleUpdate = allowInvisibleUpdate;
    }
    public String getPartnersIconLabel() {
        return partnersIconLabel;
    }
    public void setPartnersIconLabel(String partnersIconLabel) {
        this.partnersIconLabel = partnersIconLabel;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getListLogo() {
        return listLogo;
    }
    public void setListLogo(String listLogo) {
        this.listLogo = listLogo;
    }
    public String getMeetingSubtitle1() {
        return meetingSubtitle1;
    }
    public void setMeetingSubtitle1(String meetingSubtitle1) {
        this.meetingSubtitle1 = meetingSubtitle1;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getLanguage() {
        return language;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public V62SlackButton getSlackButton() {
        return slackButton;
    }
    public void setSlackButton(V62SlackButton slackButton) {
        this.slackButton = slackButton;
    }
    public V62FeedStatue getFeedStatus() {
        return feedStatus;
    }
    public void setFeedStatus(V62FeedStatue feedStatus) {
        this.feedStatus = feedStatus;
    }
    public V62Venue getVenue() {
        return venue;
    }
    public void setVenue(V62Venue venue) {
        this.venue = venue;
    }
    public boolean isInvisibleInApp() {
        return invisibleInApp;
    }
    public void setInvisibleInApp(boolean invisibleInApp) {
        this.invisibleInApp = invisibleInApp;
    }
    public boolean isAgendaExtension() {
        return agendaExtension;
    }
    public void setAgendaExtension(boolean agendaExtension) {
        this.agendaExtension = agendaExtension;
    }
    public boolean isMyAgendaTurnOn() {
        return myAgendaTurnOn;
    }
    public void setMyAgendaTurnOn(boolean myAgendaTurnOn) {
        this.myAgendaTurnOn = myAgendaTurnOn;
    }
    public boolean isReplaceRoomWithSpeaker() {
        return replaceRoomWithSpeaker;
    }
    public void setReplaceRoomWithSpeaker(boolean replaceRoomWithSpeaker) {
        this.replaceRoomWithSpeaker = replaceRoomWithSpeaker;
    }
    public boolean isDoNotConvertTimezone() {
        return doNotConvertTimezone;
    }
    public void setDoNotConvertTimezone(boolean doNotConvertTimezone) {
        this.doNotConvertTimezone = doNotConvertTimezone;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public List<V62Banner> getBanners() {
        return banners;
    }
    public void setBanners(List<V62Banner> banners) {
        this.banners = banners;
    }
    public List<V62Navigation> getNavigations() {
        return navigations;
    }
    public void setNavigations(List<V62Navigation> navigations) {
        this.navigations = navigations;
    }
    public String getNavigationTitle() {
        return navigationTitle;
    }
    public void setNavigationTitle(String navigationTitle) {
        this.navigationTitle = navigationTitle;
    }
    public String getNavigationSubTitle() {
        return navigationSubTitle;
    }
    public void setNavigationSubTitle(String navigationSubTitle) {
        this.navigationSubTitle = navigationSubTitle;
    }
    public boolean isEnableDigitalTransformation() {
        return enableDigitalTransformation;
    }
    /**
     * Same field as isEnableDigitalTransformation; the two accessors cannot disagree.
     */
    public boolean getEnableDigitalTransformation() {
        return enableDigitalTransformation;
    }
    public void setEnableDigitalTransformation(boolean enableDigitalTransformation) {
        this.enableDigitalTransformation = enableDigitalTransformation;
    }

    public boolean isIncludeMemberPosts() {
        return includeMemberPosts;
    }
    /**
     * Same field as isIncludeMemberPosts, so it also defaults to true.
     */
    public boolean getIncludeMemberPosts() {
        return includeMemberPosts;

    }
    public void setIncludeMemberPosts(boolean includeMemberPosts) {
        this.includeMemberPosts = includeMemberPosts;
    }

    public boolean isManaged2video() {
        return managed2video;
    }
    /**
     * Same field as isManaged2video.
     */
    public boolean getManaged2video() {
        return managed2video;

    }
    public void setManaged2video(boolean managed2video) {
        this.managed2video = managed2video;
    }

    public boolean isNativeSponsors() {
        return nativeSponsors;
    }
    /**
     * Same field as isNativeSponsors.
     */
    public boolean getNativeSponsors() {
        return nativeSponsors;
    }
    public void setNativeSponsors(boolean nativeSponsors) {
        this.nativeSponsors = nativeSponsors;
    }

    public String getTwitter_hashtag() {
        return twitter_hashtag;
    }
    public void setTwitter_hashtag(String twitter_hashtag) {
        this.twitter_hashtag = twitter_hashtag;
    }

    public String getNewsHeaderColor() {
        return newsHeaderColor;
    }
    public void setNewsHeaderColor(String newsHeaderColor) {
        this.newsHeaderColor = newsHeaderColor;
    }

    public String getNewsHeaderTitle() {
        return newsHeaderTitle;
    }
    public void setNewsHeaderTitle(String newsHeaderTitle) {
        this.newsHeaderTitle = newsHeaderTitle;
    }

    public String getNewsMemberPostHeaderTitle() {
        return newsMemberPostHeaderTitle;
    }
    public void setNewsMemberPostHeaderTitle(String newsMemberPostHeaderTitle) {
        this.newsMemberPostHeaderTitle = newsMemberPostHeaderTitle;
    }


    public boolean isShowDigitalStamp() {
        return showDigitalStamp;
    }
    public void setShowDigitalStamp(boolean showDigitalStamp) {
        this.showDigitalStamp = showDigitalStamp;
    }

    public boolean isShowConcierge() {
        return showConcierge;
    }
    public void setShowConcierge(boolean showConcierge) {
        this.showConcierge = showConcierge;
    }

    private String companiesUrl = "";
    private boolean useConnection;
    private boolean showSponsorAfterLogistics;

    public void setCompaniesUrl(String companiesUrl) {
        this.companiesUrl = companiesUrl;
    }

    public String getCompaniesUrl() {
        return companiesUrl;
    }

    public boolean isUseConnection() {
        return useConnection;
    }

    public boolean isShowSponsorAfterLogistics() {
        return showSponsorAfterLogistics;
    }

    public void setUseConnection(boolean useConnection) {
        this.useConnection = useConnection;
    }

    public void setShowSponsorAfterLogistics(boolean showSponsorAfterLogistics) {
        this.showSponsorAfterLogistics = showSponsorAfterLogistics;
    }

    // Map Loading 空白時的背景圖 ---
    private String spaceAvailabilityMapLoadingBG = "";

    public String getSpaceAvailabilityMapLoadingBG() {
        return spaceAvailabilityMapLoadingBG;
    }

    public void setSpaceAvailabilityMapLoadingBG(String spaceAvailabilityMapLoadingBG) {
        this.spaceAvailabilityMapLoadingBG = spaceAvailabilityMapLoadingBG;
    }
    // Map Loading 空白時的背景圖 ---

    private ArrayList<HomeIcons> homeIcons = new ArrayList<>();
    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * returned list changes this meeting and what writeToParcel later writes.
     */
    public ArrayList<HomeIcons> getHomeIcons() {
        return homeIcons;
    }
    public void setHomeIcons(ArrayList<HomeIcons> homeIcons) {
        this.homeIcons = homeIcons;
    }

    private ArrayList<HomeIcons> navMenus = new ArrayList<>();
    /**
     * Holds the same element type as homeIcons and is parcelled right after it with the same
     * HomeIcons.CREATOR, so the two lists must keep that order in both parcel methods.
     */
    public ArrayList<HomeIcons> getNavMenus() {
        return navMenus;
    }
    public void setNavMenus(ArrayList<HomeIcons> navMenus) {
        this.navMenus = navMenus;
    }

    /**
     * 格式: "緯度,經度"
     */
    public String coordinate = ",";


    /**
     * Builds a fresh Location from the coordinate field on each call; nothing is cached, so later
     * changes to coordinate show up on the next call.
     */
    public Location coordinateLocation() {

        // Latitude and longitude of a new Location start at 0.0, which is what callers get back
        // for any part that fails to parse.
        Location result = new Location("");
        // Any parse or index failure is swallowed; the method never throws and always returns a
        // Location, possibly only partly filled.
        try {
            // Example: "25.03,121.56" splits into ["25.03", "121.56"]; with the default "," split
            // drops the trailing empty strings and returns an empty array, so coord[0] throws and
            // both values stay 0.0.
            String[] coord = coordinate.split(",");
            result.setLatitude( Double.parseDouble(coord[0]) );
            // Runs only if latitude parsed; "25.03," yields a one-element array, so this index
            // fails and the result keeps latitude 25.03 with longitude 0.0.
            result.setLongitude( Double.parseDouble(coord[1]) );
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Gives the straight-line distance in meters from this meeting's coordinate to the shared
     * device location, as computed by Location.distanceTo.
     */
    public float distanceTo() {
        // Float.MAX_VALUE is returned when no device location is known, so such a meeting compares
        // as farther than any measured distance.
        float result = Float.MAX_VALUE;
        if(deviceLocation != null) {
            Location target = coordinateLocation();
            // A coordinate that failed to parse is measured from 0.0, 0.0, which still yields a
            // finite, usually large, distance rather than MAX_VALUE.
            result = target.distanceTo(deviceLocation);
        }
        return result;
    }



    public String getLeaderBoardUrl() {
        return leaderBoardUrl;
    }

    public void setLeaderBoardUrl(String leaderBoardUrl) {
        this.leaderBoardUrl = leaderBoardUrl;
    }

    /**
     * Declared below its accessors but initialized like the other fields; the parcel constructor
     * reads it last, matching its last position in writeToParcel.
     */
    private String leaderBoardUrl = "";

    // Parcelable
    public static final Creator<V62Meeting> CREATOR = new Creator<V62Meeting>() {
        @Override
        public V62Meeting createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which does all field reading.
            return new V62Meeting(in);
        }

        @Override
        public V62Meeting[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new V62Meeting[size];
        }
    };

    /**
     * Reads fields in exactly the sequence writeToParcel writes them; a Parcel holds no field
     * names, so inserting, removing or reordering one read shifts every later value into the wrong
     * field or the wrong type.
     */
    protected V62Meeting(Parcel in) {
        // The class loader of MessageInfo lets the parcel resolve the class name that
        // writeParcelable stored ahead of the object's data.
        messageInfo = in.readParcelable(MessageInfo.class.getClassLoader());
        startDate = in.readString();
        endDate = in.readString();
        clientLogo = in.readString();
        // Each boolean travels as one byte written as 1 or 0; any non-zero byte reads back as
        // true.
        agendaReminderTurnOn = in.readByte() != 0;
        defaultUseMyAgenda = in.readByte() != 0;
        showSharingLocation = in.readByte() !=0;
        specialEvent = in.readByte() != 0;
        // agendaTimeFormat and, below, feedUnreadNum are the only plain int fields, read with
        // readInt to match the writeInt calls.
        agendaTimeFormat = in.readInt();
        gameUrl =in.readString();
        klikUrl =in.readString();
        showKlikUrl =in.readByte() != 0;
        feedUnreadNum =in.readInt();
        displayTravelAndLogisitics = in.readByte() != 0;
        timezone = in.readString();
        customerProfileTurnOn = in.readByte() != 0;
        id = in.readString();
        meetingSubtitle2 = in.readString();
        includeAgendaTabs = in.readByte() != 0;
        partnersPageTitleLabel = in.readString();
        buildId = in.readString();
        wayfindingId = in.readString();
        promotion = in.readByte() != 0;
        // Nested Parcelables are read with their own class loaders; V62Support, V62SlackButton,
        // V62FeedStatue and V62Venue each read their own fields in their own fixed order.
        support = in.readParcelable(V62Support.class.getClassLoader());
        partnersPageButtonLabel = in.readString();
        briefingInfo = in.readString();
        type = in.readString();
        description = in.readString();
        clientLogoUrl = in.readString();
        hideEmailButton = in.readByte() != 0;
        includeActivityStream = in.readByte() != 0;
        allowInvisibleUpdate = in.readByte() != 0;
        partnersIconLabel = in.readString();
        startTime = in.readString();
        listLogo = in.readString();
        meetingSubtitle1 = in.readString();
        name = in.readString();
        language = in.readString();
        slackButton = in.readParcelable(V62SlackButton.class.getClassLoader());
        feedStatus = in.readParcelable(V62FeedStatue.class.getClassLoader());
        venue = in.readParcelable(V62Venue.class.getClassLoader());
        invisibleInApp = in.readByte() != 0;
        agendaExtension = in.readByte() != 0;
        myAgendaTurnOn = in.readByte() != 0;
        replaceRoomWithSpeaker = in.readByte() != 0;
        doNotConvertTimezone = in.readByte() != 0;
        endTime = in.readString();
        // createTypedArrayList returns null when the writer passed a null list, so banners and
        // navigations can be null after unparcelling even though they are lists.
        banners = in.createTypedArrayList(V62Banner.CREATOR);
        navigations = in.createTypedArrayList(V62Navigation.CREATOR);
        navigationTitle = in.readString();
        navigationSubTitle = in.readString();
        enableDigitalTransformation = in.readByte() != 0;
        includeMemberPosts = in.readByte() != 0;
        managed2video = in.readByte() != 0;
        twitter_hashtag = in.readString();
        newsHeaderColor = in.readString();
        newsHeaderTitle = in.readString();
        newsMemberPostHeaderTitle = in.readString();
        nativeSponsors = in.readByte() != 0;
        sponsorTitle = in.readString();
        sponsorText = in.readString();
        sponsorLabel = in.readString();
        showDigitalStamp = in.readByte() != 0;
        showConcierge= in.readByte() != 0;
        showPodcast = in.readByte() != 0;
        // sponsorsUrl closes one group of reads; the fields after it follow the same order as the
        // matching block after the blank line in writeToParcel.
        sponsorsUrl = in.readString();

        companiesUrl = in.readString();
        useConnection = in.readByte() != 0;
        showSponsorAfterLogistics = in.readByte() != 0;
        spaceAvailabilityMapLoadingBG = in.readString();
        // homeIcons and navMenus are replaced with the lists built here, so their empty-list
        // initializers do not survive a null written list.
        homeIcons = in.createTypedArrayList(HomeIcons.CREATOR);
        navMenus = in.createTypedArrayList(HomeIcons.CREATOR);
        showInnovationZoneOnly = in.readByte() != 0;
        useMultiLocation = in.readByte() != 0;
        agendaUsePlusOne = in.readByte() != 0;
        showMessage = in.readByte() != 0;
        // Last value in the stream; any new field must be appended after this read and after the
        // matching write at the end of writeToParcel.
        leaderBoardUrl = in.readString();
    }



    /**
     * Writes every parcelled field in the order the Parcel constructor reads them; messageInfo
     * leads and leaderBoardUrl ends the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's own data, which is why the
        // reader supplies a class loader; a null value is written as a null marker.
        dest.writeParcelable(messageInfo, flags);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(clientLogo);
        // Booleans are encoded as a single byte, 1 for true and 0 for false, matching the non-zero
        // test on the reading side.
        dest.writeByte((byte) (agendaReminderTurnOn ? 1 : 0));
        dest.writeByte((byte) (defaultUseMyAgenda ? 1 : 0));
        dest.writeByte((byte) (showSharingLocation ? 1 : 0));
        dest.writeByte((byte) (specialEvent ? 1 : 0));
        // Written as a full int so any value round-trips unchanged, including negatives.
        dest.writeInt(agendaTimeFormat);
        dest.writeString(gameUrl);
        dest.writeString(klikUrl);
        dest.writeByte((byte) (showKlikUrl ? 1 : 0));
        dest.writeInt(feedUnreadNum);
        dest.writeByte((byte) (displayTravelAndLogisitics ? 1 : 0));
        dest.writeString(timezone);
        dest.writeByte((byte) (customerProfileTurnOn ? 1 : 0));
        dest.writeString(id);
        dest.writeString(meetingSubtitle2);
        dest.writeByte((byte) (includeAgendaTabs ? 1 : 0));
        dest.writeString(partnersPageTitleLabel);
        dest.writeString(buildId);
        dest.writeString(wayfindingId);
        dest.writeByte((byte) (promotion ? 1 : 0));
        // flags are passed on unchanged to every nested writeParcelable call.
        dest.writeParcelable(support, flags);
        dest.writeString(partnersPageButtonLabel);
        dest.writeString(briefingInfo);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(clientLogoUrl);
        dest.writeByte((byte) (hideEmailButton ? 1 : 0));
        dest.writeByte((byte) (includeActivityStream ? 1 : 0));
        dest.writeByte((byte) (allowInvisibleUpdate ? 1 : 0));
        dest.writeString(partnersIconLabel);
        dest.writeString(startTime);
        dest.writeString(listLogo);
        dest.writeString(meetingSubtitle1);
        dest.writeString(name);
        dest.writeString(language);
        dest.writeParcelable(slackButton, flags);
        dest.writeParcelable(feedStatus, flags);
        dest.writeParcelable(venue, flags);
        dest.writeByte((byte) (invisibleInApp ? 1 : 0));
        dest.writeByte((byte) (agendaExtension ? 1 : 0));
        dest.writeByte((byte) (myAgendaTurnOn ? 1 : 0));
        dest.writeByte((byte) (replaceRoomWithSpeaker ? 1 : 0));
        dest.writeByte((byte) (doNotConvertTimezone ? 1 : 0));
        dest.writeString(endTime);
        // writeTypedList writes a count and then each element through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(banners);
        dest.writeTypedList(navigations);
        dest.writeString(navigationTitle);
        dest.writeString(navigationSubTitle);
        dest.writeByte((byte) (enableDigitalTransformation ? 1 : 0));
        dest.writeByte((byte) (includeMemberPosts ? 1 : 0));
        dest.writeByte((byte) (managed2video ? 1 : 0));
        dest.writeString(twitter_hashtag);
        dest.writeString(newsHeaderColor);
        dest.writeString(newsHeaderTitle);
        dest.writeString(newsMemberPostHeaderTitle);
        dest.writeByte((byte) (nativeSponsors ? 1 : 0));
        dest.writeString(sponsorTitle);
        dest.writeString(sponsorText);
        dest.writeString(sponsorLabel);
        dest.writeByte((byte) (showDigitalStamp ? 1 : 0));
        dest.writeByte((byte) (showConcierge ? 1 : 0));
        dest.writeByte((byte) (showPodcast ? 1 : 0));
        dest.writeString(sponsorsUrl);

        dest.writeString(companiesUrl);
        dest.writeByte((byte) (useConnection ? 1 : 0));
        dest.writeByte((byte) (showSponsorAfterLogistics ? 1 : 0));
        dest.writeString(spaceAvailabilityMapLoadingBG);
        // Both HomeIcons lists are written with writeTypedList, matching
        // createTypedArrayList(HomeIcons.CREATOR) on the reading side.
        dest.writeTypedList(homeIcons);
        dest.writeTypedList(navMenus);
        dest.writeByte((byte) (showInnovationZoneOnly ? 1 : 0));
        dest.writeByte((byte) (useMultiLocation ? 1 : 0));
        dest.writeByte((byte) (agendaUsePlusOne ? 1 : 0));
        dest.writeByte((byte) (showMessage ? 1 : 0));
        // Must stay the final write so it lines up with the final readString in the Parcel
        // constructor.
        dest.writeString(leaderBoardUrl);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Four strings for a support contact; its parcel methods write and read mailto, url, type and
     * subject in that order, and the outer meeting parcels it as a single nested object.
     */
    public static class V62Support implements Parcelable{
        private String mailto;
        private String url;
        private String type;
        private String subject;
        public String getMailto() {
            return mailto;
        }
        public void setMailto(String mailto) {
            this.mailto = mailto;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getSubject() {
            return subject;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }


        // Parcelable
        public static final Creator<V62Support> CREATOR = new Creator<V62Support>() {
            @Override
            public V62Support createFromParcel(Parcel in) {
                return new V62Support(in);
            }
            @Override
            public V62Support[] newArray(int size) {
                return new V62Support[size];
            }
        };

        /**
         * Public no-argument constructor, leaving all four strings null until set.
         */
        public V62Support() {}

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected V62Support(Parcel in) {
            mailto = in.readString();
            url = in.readString();
            type = in.readString();
            subject = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mailto);
            dest.writeString(url);
            dest.writeString(type);
            dest.writeString(subject);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Three strings for a button: icon, link and label, parcelled in that order.
     */
    public static class V62SlackButton implements Parcelable{
        private String icon;
        private String link;
        private String label;
        public String getIcon() {
            return icon;
        }
        public void setIcon(String icon) {
            this.icon = icon;
        }
        public String getLink() {
            return link;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public String getLabel() {
            return label;
        }
        public void setLabel(String label) {
            this.label = label;
        }



        // Parcelable
        public static final Creator<V62SlackButton> CREATOR = new Creator<V62SlackButton>() {
            @Override
            public V62SlackButton createFromParcel(Parcel in) {
                return new V62SlackButton(in);
            }
            @Override
            public V62SlackButton[] newArray(int size) {
                return new V62SlackButton[size];
            }
        };

        public V62SlackButton() {}

        /**
         * Must mirror writeToParcel: icon, then link, then label.
         */
        protected V62SlackButton(Parcel in) {
            icon = in.readString();
            link = in.readString();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(link);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }


    /**
     * Eight on/off switches, one per feed source; the outer meeting parcels it as a single nested
     * object.
     */
    public static class V62FeedStatue implements Parcelable{
        private boolean attendee;
        private boolean managed;
        private boolean instagram;
        private boolean twitter;
        private boolean linkedin;
        private boolean facebook;
        private boolean news;
        private boolean slack;
        public boolean isAttendee() {
            return attendee;
        }
        public void setAttendee(boolean attendee) {
            this.attendee = attendee;
        }
        public boolean isManaged() {
            return managed;
        }
        public void setManaged(boolean managed) {
            this.managed = managed;
        }
        public boolean isInstagram() {
            return instagram;
        }
        public void setInstagram(boolean instagram) {
            this.instagram = instagram;
        }
        public boolean isTwitter() {
            return twitter;
        }
        public void setTwitter(boolean twitter) {
            this.twitter = twitter;
        }
        public boolean isLinkedin() {
            return linkedin;
        }
        public void setLinkedin(boolean linkedin) {
            this.linkedin = linkedin;
        }
        public boolean isFacebook() {
            return facebook;
        }
        public void setFacebook(boolean facebook) {
            this.facebook = facebook;
        }
        public boolean isNews() {
            return news;
        }
        public void setNews(boolean news) {
            this.news = news;
        }
        public boolean isSlack() {
            return slack;
        }
        public void setSlack(boolean slack) {
            this.slack = slack;
        }


        // Parcelable
        public static final Creator<V62FeedStatue> CREATOR = new Creator<V62FeedStatue>() {
            @Override
            public V62FeedStatue createFromParcel(Parcel in) {
                return new V62FeedStatue(in);
            }
            @Override
            public V62FeedStatue[] newArray(int size) {
                return new V62FeedStatue[size];
            }
        };

        public V62FeedStatue() {}

        /**
         * Each switch is one byte in a fixed order from attendee to slack; reordering here without
         * changing writeToParcel would swap switches, for example twitter taking linkedin's value.
         */
        protected V62FeedStatue(Parcel in) {
            attendee = in.readByte() != 0;
            managed = in.readByte() != 0;
            instagram = in.readByte() != 0;
            twitter = in.readByte() != 0;
            linkedin = in.readByte() != 0;
            facebook = in.readByte() != 0;
            news = in.readByte() != 0;
            slack = in.readByte() != 0;
        }

        /**
         * Writes 1 for true and 0 for false, in the same order the constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (attendee ? 1 : 0));
            dest.writeByte((byte) (managed ? 1 : 0));
            dest.writeByte((byte) (instagram ? 1 : 0));
            dest.writeByte((byte) (twitter ? 1 : 0));
            dest.writeByte((byte) (linkedin ? 1 : 0));
            dest.writeByte((byte) (facebook ? 1 : 0));
            dest.writeByte((byte) (news ? 1 : 0));
            dest.writeByte((byte) (slack ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Address and display fields of a meeting venue, parcelled as fourteen strings; equality and
     * hashing use only id.
     */
    public static class V62Venue implements Parcelable{
        private String city;
        private String description;
        private String venueType;
        private String country;
        private String stateProvince;
        private String bannerUrl;
        private String zipCode;
        private String wayfindingId;
        private String address;
        private String id;
        private String name;
        private String venueSubtitle1;
        private String venueSubtitle2;
        private String listImage;

        public String getCity() {
            return city;
        }
        public void setCity(String city) {
            this.city = city;
        }
        public String getDescription() {
            return description;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public String getVenueType() {
            return venueType;
        }
        public void setVenueType(String venueType) {
            this.venueType = venueType;
        }
        public String getCountry() {
            return country;
        }
        public void setCountry(String country) {
            this.country = country;
        }
        public String getStateProvince() {
            return stateProvince;
        }
        public void setStateProvince(String stateProvince) {
            this.stateProvince = stateProvince;
        }
        public String getBannerUrl() {
            return bannerUrl;
        }
        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
        public String getZipCode() {
            return zipCode;
        }
        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
        public String getWayfindingId() {
            return wayfindingId;
        }
        public void setWayfindingId(String wayfindingId) {
            this.wayfindingId = wayfindingId;
        }
        public String getAddress() {
            return address;
        }
        public void setAddress(String address) {
            this.address = address;
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getListImage() {
            return listImage;
        }
        public String getVenueSubtitle1() {
            return venueSubtitle1;
        }

        public String getVenueSubtitle2() {
            return venueSubtitle2;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public void setVenueSubtitle1(String venueSubtitle1) {
            this.venueSubtitle1 = venueSubtitle1;
        }

        public void setVenueSubtitle2(String venueSubtitle2) {
            this.venueSubtitle2 = venueSubtitle2;
        }
        // Parcelable
        public static final Creator<V62Venue> CREATOR = new Creator<V62Venue>() {
            @Override
            public V62Venue createFromParcel(Parcel in) {
                return new V62Venue(in);
            }
            @Override
            public V62Venue[] newArray(int size) {
                return new V62Venue[size];
            }
        };

        public V62Venue() {}

        /**
         * Fourteen readString calls in the same order as the fourteen writeString calls, ending
         * with listImage.
         */
        protected V62Venue(Parcel in) {
            city = in.readString();
            description = in.readString();
            venueType = in.readString();
            country = in.readString();
            stateProvince = in.readString();
            bannerUrl = in.readString();
            zipCode = in.readString();
            wayfindingId = in.readString();
            address = in.readString();
            id = in.readString();
            name = in.readString();
            venueSubtitle1 = in.readString();
            venueSubtitle2 = in.readString();
            listImage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city);
            dest.writeString(description);
            dest.writeString(venueType);
            dest.writeString(country);
            dest.writeString(stateProvince);
            dest.writeString(bannerUrl);
            dest.writeString(zipCode);
            dest.writeString(wayfindingId);
            dest.writeString(address);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(venueSubtitle1);
            dest.writeString(venueSubtitle2);
            dest.writeString(listImage);
        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Two venues are equal when their ids match as strings, regardless of every other field.
         */
        @Override
        public boolean equals(Object obj) {
            // The instanceof test already fails for null, so both checks together return false for
            // null or for a different type.
            if(obj == null || !(obj instanceof V62Venue)) {
                return false;
            }
            // TextUtils.equals treats two null ids as equal, so two venues without ids compare
            // equal, while a null id never equals a non-null one.
            return TextUtils.equals(id, ((V62Venue) obj).id);
        }


        /**
         * Kept in step with equals: equal ids give equal hashes, and a null id hashes to 0, the
         * same as any other venue with a null id.
         */
        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }

    /**
     * One banner entry with image, link, id, name and type as strings, plus image2 and action
     * fields with their own getters and setters.
     */
    public static class V62Banner implements Parcelable {

        private String image;

        private String image2;

        private String action;

        private String type;

        private String link;

        private String id;

        private String name;

        public String getImage() {
            return image;
        }
        public void setImage(String image) {
            this.image = image;
        }
        public String getImage2() {
            return image2;
        }
        public void setImage2(String image2) {
            this.image2 = image2;
        }
        public String getLink() {
            return link;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getAction() {
            return action;
        }
        public void setAction(String action) {
            this.action = action;
        }

        /**
         *   Parcelable
         **********************************************************************/

        public static final Creator<V62Banner> CREATOR = new Creator<V62Banner>() {
            @Override
            public V62Banner createFromParcel(Parcel in) {
                return new V62Banner(in);
            }

            @Override
            public V62Banner[] newArray(int size) {
                return new V62Banner[size];
            }
        };

        public V62Banner() {}

        /**
         * Reads image, link, id, name and type in that order, the same five strings writeToParcel
         * writes.
         */
        protected V62Banner(Parcel in) {
            image = in.readString();
            link = in.readString();
            id = in.readString();
            name = in.readString();
            type = in.readString();
        }

        /**
         * Writes five strings in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(link);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }


    /**
     name                Client 定的navigation Item 名稱

     displayName         在NavigationPanel 顯示的名稱
     */
    @SuppressWarnings("WeakerAccess")
    public static class V62Navigation implements Parcelable{

        private String link;

        private String type;

        private String subtitle;

        private String name;
        private String logo;
        /**
         * bubble has no setter in this class; it stays 0 unless filled through parse, where Gson
         * sets a field from a JSON member of the same name.
         */
        private int bubble;
        /**
         * Holds the text shown for the item; getDisplayName falls back to name whenever this is
         * null or empty.
         */
        private String displayName;

        /**
         * Builds a debug string under the label "NavigationVo" from link, type, subtitle, name and
         * logo; bubble and displayName are left out.
         */
        @Override
        public String toString() {
            return "NavigationVo{" +
                    "link='" + link + '\'' +
                    ", type='" + type + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", name='" + name + '\'' +
                    ", logo='" + logo + '\'' +
                    '}';
        }

        /**
         * Returns the raw bubble count unchanged; 0 when it was never filled.
         */
        public int getBubble() {
            return bubble;
        }


        public String getLink() {
            return link;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getSubtitle() {
            return subtitle;
        }
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getLogo() {
            return logo;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**************************************
         *  Json handling
         ***************************************/
        public static String toJson(List<V62Navigation> list){
            // Gson serializes each listed item through its non-transient fields, so the JSON also
            // carries bubble and displayName.
            Gson gson=new Gson();
            return gson.toJson(list);
        }

        /**
         * Needs the TypeToken because a plain List.class would lose the element type to erasure
         * and Gson would build generic maps instead of V62Navigation objects.
         */
        public static List<V62Navigation> parse(String jsonString){
            Gson gson=new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException; there is no catch here, so
            // callers receive it.
            return gson.fromJson(jsonString,new TypeToken<List<V62Navigation>>(){}.getType());
        }


        /**
         * Runs before any setter, so displayName takes whatever name holds at construction time.
         */
        public V62Navigation() { displayName = name; }

        /**************************************
         *  Display name, [9] = name (9)
         ***************************************/
        public String getDisplayName() {
            // Lazy fallback: when displayName is null or empty it is set to the current name and
            // kept, so later calls return that cached value until setDisplayName runs.
            if(TextUtils.isEmpty(displayName)) {
                displayName = name;
            }
            return displayName;
        }

        /**
         * 設定count 未讀數字，並且顯示在Display name 上
         * @param count
         */
        public void  setDisplayName(int count) {
            // Example: with name "Agenda", a count of 0 gives "Agenda" and a count of 3 gives
            // "Agenda (3)"; any non-zero count, negatives included, is appended in parentheses.
            if(count == 0)
                displayName = name;
            else
                displayName = name + " (" + count + ")";
        }

        /**************************************
         * Parcelable
         **************************************/
        public static final Creator<V62Navigation> CREATOR = new Creator<V62Navigation>() {
            @Override
            public V62Navigation createFromParcel(Parcel in) {
                return new V62Navigation(in);
            }

            @Override
            public V62Navigation[] newArray(int size) {
                return new V62Navigation[size];
            }
        };

        /**
         * Reads link, type, subtitle, name and logo in that order to mirror writeToParcel;
         * displayName is assigned before name is read.
         */
        protected V62Navigation(Parcel in) {
            displayName = name;
            link = in.readString();
            type = in.readString();
            subtitle = in.readString();
            name = in.readString();
            logo = in.readString();

        }

        /**
         * Writes the same five strings the Parcel constructor reads, in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(type);
            dest.writeString(subtitle);
            dest.writeString(name);
            dest.writeString(logo);
        }

        @Override
        public int describeContents() {
            return 0;
        }


    }


}
