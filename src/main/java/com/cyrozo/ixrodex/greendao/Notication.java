/*
 * Holds one notification row of the greenDAO table NOTICATION. It combines fields received from a
 * server (id, message, link, read and survey state) with local_* fields that record which user and
 * meeting the row belongs to on this device. uuid is the primary key, and setupAsNew or bindLocal
 * derive it and reconcile the flags before a save. bindLocal merges a freshly received copy with
 * the one already stored, so read and survey-complete states kept locally survive a refresh.
 * setIsRead also writes local_has_read, so the two read flags move together unless local_has_read
 * is set afterwards.
 */
package com.cyrozo.ixrodex.greendao;

import com.v6.utils.CXGlobalTools;

/**
 * Entity mapped to table "NOTICATION".
 */
public class Notication {
    /**
     * Primary key of the table, composed from id and other values by setupAsNew or bindLocal;
     * NoticationDao binds it without a null check, so it must be set before any save.
     */
    private String uuid;
    /**
     * Not-null value.
     */
    private String id;
    private String userId;
    private String linkType;
    private String sentDateTime;
    private String linkTo;
    private String message;
    private String source;
    private String action;
    private String name;
    private Boolean isRead;
    private Boolean isPost;
    private String meetingId;
    private String surveylink;
    private String completed;
    /**
     * Read flag kept on the device; bindLocal treats it as sticky by OR-ing the stored copy's
     * value with the incoming isRead.
     */
    private Boolean local_has_read;
    private java.util.Date local_update_time;
    private String local_meetingId;
    private String local_userEmail;
    private String local_from;
    /**
     * Text flag that bindLocal sets to "1" or "0" in step with completed.
     */
    private String local_survey_complete;

    public Notication() {
    }

    public Notication(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Parameters follow column positions 0 to 19 in NoticationDao, which has no column for action,
     * so readEntity can fill an object from one row with this single call.
     */
    public Notication(String uuid, String id, String userId, String linkType, String sentDateTime, String linkTo, String message, String source, String name, Boolean isRead, Boolean isPost, String meetingId, String surveylink, String completed, Boolean local_has_read, java.util.Date local_update_time, String local_meetingId, String local_userEmail, String local_from, String local_survey_complete) {
        this.uuid = uuid;
        this.id = id;
        this.userId = userId;
        this.linkType = linkType;
        this.sentDateTime = sentDateTime;
        this.linkTo = linkTo;
        this.message = message;
        this.source = source;
        this.name = name;
        this.isRead = isRead;
        this.isPost = isPost;
        this.meetingId = meetingId;
        this.surveylink = surveylink;
        this.completed = completed;
        this.action = action;
        this.local_has_read = local_has_read;
        this.local_update_time = local_update_time;
        this.local_meetingId = local_meetingId;
        this.local_userEmail = local_userEmail;
        this.local_from = local_from;
        this.local_survey_complete = local_survey_complete;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Not-null value.
     */
    public String getId() {
        return id;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getSentDateTime() {
        return sentDateTime;
    }

    public void setSentDateTime(String sentDateTime) {
        this.sentDateTime = sentDateTime;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    /**
     * Also copies the value into local_has_read, so a caller that needs the two flags to differ
     * must call setLocal_has_read after this.
     */
    public void setIsRead(Boolean isRead) {
        local_has_read = isRead;
        this.isRead = isRead;
    }

    public Boolean getIsPost() {
        return isPost;
    }

    public void setIsPost(Boolean isPost) {
        this.isPost = isPost;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getSurveylink() {
        return surveylink;
    }

    public void setSurveylink(String surveylink) {
        this.surveylink = surveylink;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public Boolean getLocal_has_read() {
        return local_has_read;
    }

    public void setLocal_has_read(Boolean local_has_read) {
        this.local_has_read = local_has_read;
    }

    public java.util.Date getLocal_update_time() {
        return local_update_time;
    }

    public void setLocal_update_time(java.util.Date local_update_time) {
        this.local_update_time = local_update_time;
    }

    public String getLocal_meetingId() {
        return local_meetingId;
    }

    public void setLocal_meetingId(String local_meetingId) {
        this.local_meetingId = local_meetingId;
    }

    public String getLocal_userEmail() {
        return local_userEmail;
    }

    public void setLocal_userEmail(String local_userEmail) {
        this.local_userEmail = local_userEmail;
    }

    public String getLocal_from() {
        return local_from;
    }

    public void setLocal_from(String local_from) {
        this.local_from = local_from;
    }

    public String getLocal_survey_complete() {
        return local_survey_complete;
    }

    public void setLocal_survey_complete(String local_survey_complete) {
        this.local_survey_complete = local_survey_complete;
    }

    /**
     * Prepares a newly received notification for its first insert. uuid becomes id, meetingId and
     * userEmail joined with no separator: id "n7", meetingId "m2" and userEmail "u3" give
     * "n7m2u3". isPost is forced to false, and a null isRead becomes false in both read flags.
     */
    public void setupAsNew(String userEmail, String id, String meetingId, String from) {
        setUuid(id + meetingId + userEmail);
        setIsPost(false);
        setLocal_meetingId(meetingId);
        setLocal_userEmail(userEmail);
        setLocal_from(from);
        setLocal_has_read(getIsRead() != null ? getIsRead() : false);
        setIsRead(getIsRead() != null ? getIsRead() : false);
    }

    /**
     * Merges this incoming notification with local, the copy already stored for it, or null when
     * there is none. With a local copy, uuid, isPost, local_meetingId, local_userEmail and
     * local_from are taken from it. Without one, uuid is id followed by the current user's email
     * with no meetingId, local_meetingId copies meetingId, local_userEmail is the current user's
     * email, and local_from keeps its own value.
     */
    public void bindLocal(Notication local) {
        User currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
        setUuid(local != null ? local.getUuid() : (getId() + currentUser.getUseremail()));
        // A null isPost on the local copy counts as false, as does a missing local copy.
        setIsPost(local != null && local.getIsPost() != null && local.getIsPost());
        setLocal_meetingId(local != null ? local.getLocal_meetingId() : this.meetingId);
        setLocal_userEmail(local != null ? local.getLocal_userEmail() : currentUser.getUseremail());
        setLocal_from(local != null ? local.getLocal_from() : this.local_from);
        // Survey completion is sticky: a "1" on either copy keeps it "1", so local "1" with
        // incoming "0" gives "1". With local null the whole expression is false, and completed and
        // local_survey_complete both become "0".
        boolean surver_complete = local != null &&
                ((local.getCompleted() != null && local.getCompleted().equals("1")) ||
                        (getCompleted() != null && getCompleted().equals("1")));
        setCompleted(surver_complete ? "1" : "0");
        setLocal_survey_complete(surver_complete ? "1" : "0");

        // Read state follows the same rule but uses the stored copy's local_has_read, not its
        // isRead; with local null both read flags end up false.
        boolean has_read = local != null &&
                ((local.getLocal_has_read() != null && local.getLocal_has_read()) ||
                        (getIsRead() != null && getIsRead()));
        setLocal_has_read(has_read);
        setIsRead(has_read);
    }
}
