/*
 * A flat row of attendee data: every field is an object type that starts as null. The getters and
 * setters just read and write the fields, with no checks or defaults. The no-argument and id-only
 * constructors leave the rest null, while the full constructor takes all 32 values in field order.
 */
package com.cyrozo.ixrodex.greendao;

/**
 * Entity mapped to table "ATTENDEE".
 */
public class Attendee {

    /**
     * The row's key; the one-argument constructor sets only this field.
     */
    private String id;
    /**
     * Kept as a String, not a parsed date.
     */
    private String updateTime;
    /**
     * Like the other text fields, bio is stored as given, with no length or format check.
     */
    private String bio;
    private String name;
    private String image;
    private String updateBy;
    private String city;
    private String title;
    private String location;
    private String email;
    private String companySize;
    private String company;
    /**
     * Integer rather than int, so it can be null; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer mapping;
    /**
     * schools and skills are single Strings, not lists; any splitting of them happens outside this
     * class.
     */
    private String schools;
    private String companyIndustry;
    private String skills;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String linkedInURL;
    private String phoneNumber;
    /**
     * The flags are Boolean objects, so each has three states: true, false, and null for never
     * set.
     */
    private Boolean receiveNotifications;
    private Boolean isLinkedInShown;
    private Boolean isEmailDisappear;
    private Boolean isSocialMapping;
    private Boolean isPhoneShown;
    private Boolean showCustomProfile;
    private Boolean notifyComments;
    private Boolean isCustomer;
    private Boolean notifyLikes;
    private Boolean isFollow;
    private Boolean allowEmail;
    private String regionId;
    private String region;
    /**
     * Typed as String, not Boolean, so it cannot be tested directly as a condition.
     */
    private String followingMe;

    /**
     * Leaves every field null, id included.
     */
    public Attendee() {
    }

    public Attendee(String id) {
        // Only id is set; every other field stays null until its setter runs.
        this.id = id;
    }

    /**
     * Arguments are assigned in field order. Many neighbours share a type, so swapping two Strings
     * or two Booleans still compiles and silently stores the values in the wrong fields.
     */
    public Attendee(String id, String updateTime, String bio, String name, String image, String updateBy, String city, String title, String location, String email, String companySize, String company, Integer mapping, String schools, String companyIndustry, String skills, String linkedInURL, String phoneNumber, Boolean receiveNotifications, Boolean isLinkedInShown, Boolean isEmailDisappear, Boolean isSocialMapping, Boolean isPhoneShown, Boolean showCustomProfile, Boolean notifyComments, Boolean isCustomer, Boolean notifyLikes, Boolean isFollow, Boolean allowEmail, String regionId, String region, String followingMe) {
        this.id = id;
        this.updateTime = updateTime;
        this.bio = bio;
        this.name = name;
        this.image = image;
        this.updateBy = updateBy;
        this.city = city;
        this.title = title;
        this.location = location;
        this.email = email;
        this.companySize = companySize;
        this.company = company;
        this.mapping = mapping;
        this.schools = schools;
        this.companyIndustry = companyIndustry;
        this.skills = skills;
        this.linkedInURL = linkedInURL;
        this.phoneNumber = phoneNumber;
        this.receiveNotifications = receiveNotifications;
        this.isLinkedInShown = isLinkedInShown;
        this.isEmailDisappear = isEmailDisappear;
        this.isSocialMapping = isSocialMapping;
        this.isPhoneShown = isPhoneShown;
        this.showCustomProfile = showCustomProfile;
        this.notifyComments = notifyComments;
        this.isCustomer = isCustomer;
        this.notifyLikes = notifyLikes;
        this.isFollow = isFollow;
        this.allowEmail = allowEmail;
        this.regionId = regionId;
        this.region = region;
        this.followingMe = followingMe;
    }

    public String getId() {
        return id;
    }

    /**
     * Accepts any value, null included, for the key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    /**
     * May return null; assigning the result to an int throws NullPointerException.
     */
    public Integer getMapping() {
        return mapping;
    }

    public void setMapping(Integer mapping) {
        this.mapping = mapping;
    }

    public String getSchools() {
        return schools;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getLinkedInURL() {
        return linkedInURL;
    }

    public void setLinkedInURL(String linkedInURL) {
        this.linkedInURL = linkedInURL;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns null when never set. Writing if (getReceiveNotifications()) unboxes it and throws
     * NullPointerException on null; Boolean.TRUE.equals avoids that.
     */
    public Boolean getReceiveNotifications() {
        return receiveNotifications;
    }

    /**
     * Stores the value as given, null included, with no check.
     */
    public void setReceiveNotifications(Boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    public Boolean getIsLinkedInShown() {
        return isLinkedInShown;
    }

    public void setIsLinkedInShown(Boolean isLinkedInShown) {
        this.isLinkedInShown = isLinkedInShown;
    }

    public Boolean getIsEmailDisappear() {
        return isEmailDisappear;
    }

    public void setIsEmailDisappear(Boolean isEmailDisappear) {
        this.isEmailDisappear = isEmailDisappear;
    }

    public Boolean getIsSocialMapping() {
        return isSocialMapping;
    }

    public void setIsSocialMapping(Boolean isSocialMapping) {
        this.isSocialMapping = isSocialMapping;
    }

    public Boolean getIsPhoneShown() {
        return isPhoneShown;
    }

    public void setIsPhoneShown(Boolean isPhoneShown) {
        this.isPhoneShown = isPhoneShown;
    }

    public Boolean getShowCustomProfile() {
        return showCustomProfile;
    }

    public void setShowCustomProfile(Boolean showCustomProfile) {
        this.showCustomProfile = showCustomProfile;
    }

    public Boolean getNotifyComments() {
        return notifyComments;
    }

    public void setNotifyComments(Boolean notifyComments) {
        this.notifyComments = notifyComments;
    }

    public Boolean getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(Boolean isCustomer) {
        this.isCustomer = isCustomer;
    }

    public Boolean getNotifyLikes() {
        return notifyLikes;
    }

    public void setNotifyLikes(Boolean notifyLikes) {
        this.notifyLikes = notifyLikes;
    }

    /**
     * Like every Boolean getter here, this can return null, which matches neither
     * Boolean.TRUE.equals nor Boolean.FALSE.equals.
     */
    public Boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Boolean isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * allowEmail is separate from isEmailDisappear. Each is set and read on its own, so the two
     * can disagree.
     */
    public Boolean getAllowEmail() {
        return allowEmail;
    }

    public void setAllowEmail(Boolean allowEmail) {
        this.allowEmail = allowEmail;
    }

    /**
     * regionId and region are separate fields; setting one leaves the other as it was.
     */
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

    /**
     * Returns the raw String stored, or null if it was never set.
     */
    public String getFollowingMe() {
        return followingMe;
    }

    /**
     * No check or conversion: any String, null included, is stored.
     */
    public void setFollowingMe(String followingMe) {
        this.followingMe = followingMe;
    }

}
