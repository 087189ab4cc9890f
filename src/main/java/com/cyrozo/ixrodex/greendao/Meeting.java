/*
 * Holds one meeting row: its text id, display name and navigation title, the date it was chosen,
 * three partner-page labels and two feature flags. The id is the key and may not be null when
 * saved, while every other field may be null as read back. checkNull fills those nulls in place
 * before callers use them. choiceDate is never defaulted and stays null if it was not set.
 */
package com.cyrozo.ixrodex.greendao;

/**
 * Entity mapped to table "MEETING": the meetings the user has opened, as stored on the device.
 */
public class Meeting {

    /** Not-null value. */
    private String id;
    private String name;
    private String navigationTitle;
    /**
     * Stored by MeetingDao as the Date's milliseconds since the epoch.
     */
    private java.util.Date choiceDate;
    private String partnersIconLabel;
    private String partnersPageButtonLabel;
    private String partnersPageTitleLabel;
    /**
     * Boxed, so a column never written reads back as null; unbox only after checkNull.
     */
    private Boolean enableDigitalTransformation;
    private Boolean includeMemberPosts;

    public Meeting() {
    }

    /**
     * Leaves every field but id null, so checkNull is needed before the labels are used or the
     * flags unboxed.
     */
    public Meeting(String id) {
        this.id = id;
    }

    /**
     * Parameter order follows the table's column order; MeetingDao.readEntity calls it with values
     * read by position.
     */
    public Meeting(String id, String name, String navigationTitle, java.util.Date choiceDate, String partnersIconLabel, String partnersPageButtonLabel, String partnersPageTitleLabel, Boolean enableDigitalTransformation, Boolean includeMemberPosts) {
        this.id = id;
        this.name = name;
        this.navigationTitle = navigationTitle;
        this.choiceDate = choiceDate;
        this.partnersIconLabel = partnersIconLabel;
        this.partnersPageButtonLabel = partnersPageButtonLabel;
        this.partnersPageTitleLabel = partnersPageTitleLabel;
        this.enableDigitalTransformation = enableDigitalTransformation;
        this.includeMemberPosts = includeMemberPosts;
    }

    /** Not-null value. */
    public String getId() {
        return id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public void setNavigationTitle(String navigationTitle) {
        this.navigationTitle = navigationTitle;
    }

    public java.util.Date getChoiceDate() {
        return choiceDate;
    }

    public void setChoiceDate(java.util.Date choiceDate) {
        this.choiceDate = choiceDate;
    }

    public String getPartnersIconLabel() {
        return partnersIconLabel;
    }

    public void setPartnersIconLabel(String partnersIconLabel) {
        this.partnersIconLabel = partnersIconLabel;
    }

    public String getPartnersPageButtonLabel() {
        return partnersPageButtonLabel;
    }

    public void setPartnersPageButtonLabel(String partnersPageButtonLabel) {
        this.partnersPageButtonLabel = partnersPageButtonLabel;
    }

    public String getPartnersPageTitleLabel() {
        return partnersPageTitleLabel;
    }

    public void setPartnersPageTitleLabel(String partnersPageTitleLabel) {
        this.partnersPageTitleLabel = partnersPageTitleLabel;
    }

    public Boolean getEnableDigitalTransformation() {
        return enableDigitalTransformation;
    }

    public void setEnableDigitalTransformation(Boolean enableDigitalTransformation) {
        this.enableDigitalTransformation = enableDigitalTransformation;
    }

    public Boolean getIncludeMemberPosts() {
        return includeMemberPosts;
    }

    public void setIncludeMemberPosts(Boolean includeMemberPosts) {
        this.includeMemberPosts = includeMemberPosts;
    }

    // KEEP METHODS - put your custom methods here

    /**
     * Columns read back as NULL become their defaults, so callers can unbox the flags and use the
     * labels without null checks: the flags are false, except includeMemberPosts, which is true as
     * on the server side, and the labels are empty.
     */
    public Meeting checkNull() {
        // Only null fields change, so a stored empty string or false is kept. Returning this lets
        // a call chain straight on, as in meeting.checkNull().getName().
        if (name == null) name = "";
        if (navigationTitle == null) navigationTitle = "";
        if (partnersIconLabel == null) partnersIconLabel = "";
        if (partnersPageButtonLabel == null) partnersPageButtonLabel = "";
        if (partnersPageTitleLabel == null) partnersPageTitleLabel = "";
        if (enableDigitalTransformation == null) enableDigitalTransformation = false;
        // Unlike enableDigitalTransformation, a missing includeMemberPosts becomes true; a stored
        // false is still kept.
        if (includeMemberPosts == null) includeMemberPosts = true;
        return this;
    }
    // KEEP METHODS END

}
