/*
 * Holds a user's account and profile as a bean: ids, email and token, name and job details,
 * location, school and skill text, a set of privacy and notification flags, admin status, creation
 * date and the meridian fields. The all-fields constructor sets only the persisted fields.
 * isStudent, resume, showCustomProfile and building are filled separately through their setters or
 * public fields. All flags except isStudent are boxed and may be null, and makeBoolean2False turns
 * them to false before they are unboxed. getName builds a display name from the two name parts.
 */
package com.cyrozo.ixrodex.greendao;

/**
 * Entity mapped to table "USER".
 */
public class User {

    /**
     * Setters store values as given, null included; nothing in this class checks or converts them.
     */
    private String userId;
    private String useremail;
    private String linkedInURL;
    /**
     * The boxed flags from here to notifyFollowingLikes, plus isAppAdmin and
     * shareMeridianLocation, are exactly the twelve that makeBoolean2False defaults to false. A
     * new Boolean field must be added there too, or it can stay null.
     */
    private Boolean isPhoneShown;
    private Boolean isLinkedInShown;
    private Boolean allowEmail;
    private Boolean receiveNotifications;
    private Boolean notifyComments;
    private Boolean notifyLikes;
    private Boolean beaconMsgToggle;
    private Boolean socialMappingToggle;
    private Boolean notifyFollowingComments;
    private Boolean notifyFollowingLikes;
    private String result;
    private String token;
    private String firstName;
    private String lastName;
    private String attendeeId;
    private String title;
    private String image;
    private String location;
    private String countryFileName;
    private String state;
    private String city;
    private String companySize;
    private String company;
    private String companyIndustry;
    private String schools;
    private String skills;
    private String bio;
    private String phoneNumber;
    private String regionId;
    private String region;
    private Boolean isAppAdmin;
    /**
     * The all-fields constructor and setter keep the Date reference they are given, so later
     * changes to that Date object show through here.
     */
    private java.util.Date create_date;
    private String meridianInviteCode;
    /** Whether the user signed in with a student address (recruiter mode); not stored in the table. */
    private boolean isStudent;
    /** Path of the student's uploaded resume (recruiter mode); sent with the profile, not stored. */
    private String resume;
    /**
     * Declared after isStudent and resume, but in the all-fields constructor it follows
     * meridianInviteCode directly, because those two are not constructor parameters.
     */
    private String meridianUserID;
    private Boolean shareMeridianLocation;
    /**
     * A String, not a Boolean, so makeBoolean2False leaves it untouched and it may stay null.
     */
    private String followingMe;

    // KEEP FIELDS - put your custom fields here
    /** The meeting shows this user's custom profile; sent with the profile, not stored. */
    public boolean showCustomProfile;
    /** The building the user works in, as the profile reply sends it; not stored. */
    public String building;
    // KEEP FIELDS END

    public User() {
    }

    /**
     * Sets only userId; every flag stays null until it is set or defaulted.
     */
    public User(String userId) {
        this.userId = userId;
    }

    /**
     * Parameters follow the persisted field order with isStudent and resume skipped. Passing null
     * for a Boolean leaves that flag null.
     */
    public User(String userId, String useremail, String linkedInURL, Boolean isPhoneShown, Boolean isLinkedInShown, Boolean allowEmail, Boolean receiveNotifications, Boolean notifyComments, Boolean notifyLikes, Boolean beaconMsgToggle, Boolean socialMappingToggle, Boolean notifyFollowingComments, Boolean notifyFollowingLikes, String result, String token, String firstName, String lastName, String attendeeId, String title, String image, String location, String countryFileName, String state, String city, String companySize, String company, String companyIndustry, String schools, String skills, String bio, String phoneNumber, String regionId, String region, Boolean isAppAdmin, java.util.Date create_date, String meridianInviteCode, String meridianUserID, Boolean shareMeridianLocation, String followingMe) {
        this.userId = userId;
        this.useremail = useremail;
        this.linkedInURL = linkedInURL;
        this.isPhoneShown = isPhoneShown;
        this.isLinkedInShown = isLinkedInShown;
        this.allowEmail = allowEmail;
        this.receiveNotifications = receiveNotifications;
        this.notifyComments = notifyComments;
        this.notifyLikes = notifyLikes;
        this.beaconMsgToggle = beaconMsgToggle;
        this.socialMappingToggle = socialMappingToggle;
        this.notifyFollowingComments = notifyFollowingComments;
        this.notifyFollowingLikes = notifyFollowingLikes;
        this.result = result;
        this.token = token;
        this.firstName = firstName;
        this.lastName = lastName;
        this.attendeeId = attendeeId;
        this.title = title;
        this.image = image;
        this.location = location;
        this.countryFileName = countryFileName;
        this.state = state;
        this.city = city;
        this.companySize = companySize;
        this.company = company;
        this.companyIndustry = companyIndustry;
        this.schools = schools;
        this.skills = skills;
        this.bio = bio;
        this.phoneNumber = phoneNumber;
        this.regionId = regionId;
        this.region = region;
        this.isAppAdmin = isAppAdmin;
        this.create_date = create_date;
        this.meridianInviteCode = meridianInviteCode;
        this.meridianUserID = meridianUserID;
        this.shareMeridianLocation = shareMeridianLocation;
        this.followingMe = followingMe;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getLinkedInURL() {
        return linkedInURL;
    }

    public void setLinkedInURL(String linkedInURL) {
        this.linkedInURL = linkedInURL;
    }

    public Boolean getIsPhoneShown() {
        return isPhoneShown;
    }

    public void setIsPhoneShown(Boolean isPhoneShown) {
        this.isPhoneShown = isPhoneShown;
    }

    public Boolean getIsLinkedInShown() {
        return isLinkedInShown;
    }

    public void setIsLinkedInShown(Boolean isLinkedInShown) {
        this.isLinkedInShown = isLinkedInShown;
    }

    public Boolean getAllowEmail() {
        return allowEmail;
    }

    public void setAllowEmail(Boolean allowEmail) {
        this.allowEmail = allowEmail;
    }

    public Boolean getReceiveNotifications() {
        return receiveNotifications;
    }

    public void setReceiveNotifications(Boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    public Boolean getNotifyComments() {
        return notifyComments;
    }

    public void setNotifyComments(Boolean notifyComments) {
        this.notifyComments = notifyComments;
    }

    public Boolean getNotifyLikes() {
        return notifyLikes;
    }

    public void setNotifyLikes(Boolean notifyLikes) {
        this.notifyLikes = notifyLikes;
    }

    public Boolean getBeaconMsgToggle() {
        return beaconMsgToggle;
    }

    public void setBeaconMsgToggle(Boolean beaconMsgToggle) {
        this.beaconMsgToggle = beaconMsgToggle;
    }

    public Boolean getSocialMappingToggle() {
        return socialMappingToggle;
    }

    public void setSocialMappingToggle(Boolean socialMappingToggle) {
        this.socialMappingToggle = socialMappingToggle;
    }

    public Boolean getNotifyFollowingComments() {
        return notifyFollowingComments;
    }

    public void setNotifyFollowingComments(Boolean notifyFollowingComments) {
        this.notifyFollowingComments = notifyFollowingComments;
    }

    public Boolean getNotifyFollowingLikes() {
        return notifyFollowingLikes;
    }

    public void setNotifyFollowingLikes(Boolean notifyFollowingLikes) {
        this.notifyFollowingLikes = notifyFollowingLikes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public void setAttendeeId(String attendeeId) {
        this.attendeeId = attendeeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCountryFileName() {
        return countryFileName;
    }

    public void setCountryFileName(String countryFileName) {
        this.countryFileName = countryFileName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanySize() {
        return companySize;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getSchools() {
        return schools;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Boolean getIsAppAdmin() {
        return isAppAdmin;
    }

    public void setIsAppAdmin(Boolean isAppAdmin) {
        this.isAppAdmin = isAppAdmin;
    }

    public java.util.Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(java.util.Date create_date) {
        this.create_date = create_date;
    }

    /**
     * A primitive boolean, so it is false for any User not marked otherwise and never null. Its
     * accessors are named isStudent and setStudent rather than the getIs and setIs pairs used for
     * the boxed flags.
     */
    public boolean isStudent() {
        return isStudent;
    }

    public void setStudent(boolean student) {
        isStudent = student;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getMeridianInviteCode() {
        return meridianInviteCode;
    }

    public void setMeridianInviteCode(String meridianInviteCode) {
        this.meridianInviteCode = meridianInviteCode;
    }

    public String getMeridianUserID() {
        return meridianUserID;
    }

    public void setMeridianUserID(String meridianUserID) {
        this.meridianUserID = meridianUserID;
    }

    public Boolean getShareMeridianLocation() {
        return shareMeridianLocation;
    }

    public void setShareMeridianLocation(Boolean shareMeridianLocation) {
        this.shareMeridianLocation = shareMeridianLocation;
    }

    public String getFollowingMe() {
        return followingMe;
    }

    public void setFollowingMe(String followingMe) {
        this.followingMe = followingMe;
    }

    // KEEP METHODS - put your custom methods here

    /** "first last", leaving out a missing part. */
    public String getName() {
        // Missing parts become empty strings so that no literal "null" is concatenated.
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        // trim drops the space left by a missing part and any spaces at the outer ends: first
        // "Ann" and last null give "Ann", and both null give "". Inner spaces stay, so "Ann " and
        // "Lee" give "Ann  Lee".
        return (first + " " + last).trim();
    }

    /**
     * Flags read back as NULL (never set on the server or locally) are turned into false, so
     * callers can unbox them directly; returns this user.
     */
    public User makeBoolean2False() {
        // Only null flags change, so a stored true or false is kept. Returning this allows
        // chaining, as in user.makeBoolean2False().getAllowEmail(), which then never returns null.
        if (isPhoneShown == null) isPhoneShown = false;
        if (isLinkedInShown == null) isLinkedInShown = false;
        if (allowEmail == null) allowEmail = false;
        if (receiveNotifications == null) receiveNotifications = false;
        if (notifyComments == null) notifyComments = false;
        if (notifyLikes == null) notifyLikes = false;
        if (beaconMsgToggle == null) beaconMsgToggle = false;
        if (socialMappingToggle == null) socialMappingToggle = false;
        if (notifyFollowingComments == null) notifyFollowingComments = false;
        if (notifyFollowingLikes == null) notifyFollowingLikes = false;
        if (isAppAdmin == null) isAppAdmin = false;
        if (shareMeridianLocation == null) shareMeridianLocation = false;
        return this;
    }
    // KEEP METHODS END

}
