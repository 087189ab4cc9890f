/*
 * Holds one inbox entry: fields such as names, latest message and unread count, plus fields
 * prefixed local_ that are kept on the device. bindLocal copies the uuid and three of the local
 * fields from another item onto this one and leaves local_update_time, local_draft and every other
 * field unchanged. setupAsNew gives an item a uuid built from an attendee id and a meeting id,
 * records that meeting id and an email, and marks it unread. Apart from these two methods the
 * class only stores and returns its fields.
 */
package com.cyrozo.ixrodex.greendao;

import java.util.Date;

public class InboxItem {

    /**
     * setupAsNew fills this with attendeeId and meetingId joined together.
     */
    private String uuid;
    private String attendeeId;
    private String firstName;
    private String lastName;
    private String title;
    private String image;
    private String linkedInURL;
    private String latestMessage;
    private String latestMessageTime;
    private String company;
    /**
     * Boxed, so an unknown count can be held as null, distinct from 0.
     */
    private Integer messageUnreadNum;
    private Boolean local_has_read;

    private Date local_update_time;
    private String local_user_email;
    private String local_meeting_id;
    private String local_draft;

    public InboxItem() {
    }

    /**
     * Sets only the uuid; every other field stays null.
     */
    public InboxItem(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Assigns all sixteen fields in declaration order; callers must pass the arguments in that
     * same order, since most of them share the type String.
     */
    public InboxItem(String uuid, String attendeeId, String firstName, String lastName, String title, String image, String linkedInURL, String latestMessage, String latestMessageTime, String company, Integer messageUnreadNum, Boolean local_has_read, Date local_update_time, String local_user_email, String local_meeting_id, String local_draft) {
        this.uuid = uuid;
        this.attendeeId = attendeeId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.image = image;
        this.linkedInURL = linkedInURL;
        this.latestMessage = latestMessage;
        this.latestMessageTime = latestMessageTime;
        this.company = company;
        this.messageUnreadNum = messageUnreadNum;
        this.local_has_read = local_has_read;
        this.local_update_time = local_update_time;
        this.local_user_email = local_user_email;
        this.local_meeting_id = local_meeting_id;
        this.local_draft = local_draft;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public void setAttendeeId(String attendeeId) {
        this.attendeeId = attendeeId;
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

    public String getLinkedInURL() {
        return linkedInURL;
    }

    public void setLinkedInURL(String linkedInURL) {
        this.linkedInURL = linkedInURL;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getLatestMessageTime() {
        return latestMessageTime;
    }

    public void setLatestMessageTime(String latestMessageTime) {
        this.latestMessageTime = latestMessageTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getMessageUnreadNum() {
        return messageUnreadNum;
    }

    public void setMessageUnreadNum(Integer messageUnreadNum) {
        this.messageUnreadNum = messageUnreadNum;
    }

    public Boolean getLocal_has_read() {
        return local_has_read;
    }

    public void setLocal_has_read(Boolean local_has_read) {
        this.local_has_read = local_has_read;
    }

    public Date getLocal_update_time() {
        return local_update_time;
    }

    public void setLocal_update_time(Date local_update_time) {
        this.local_update_time = local_update_time;
    }

    public String getLocal_user_email() {
        return local_user_email;
    }

    public void setLocal_user_email(String local_user_email) {
        this.local_user_email = local_user_email;
    }

    public String getLocal_meeting_id() {
        return local_meeting_id;
    }

    public void setLocal_meeting_id(String local_meeting_id) {
        this.local_meeting_id = local_meeting_id;
    }

    public String getLocal_draft() {
        return local_draft;
    }

    public void setLocal_draft(String local_draft) {
        this.local_draft = local_draft;
    }
    
    /*
     * Copies the uuid and the local-device fields (read flag, meeting id,
     * user email) from the given InboxItem into this object.
     */
    public void bindLocal(InboxItem temp) {
        // temp must not be null. Taking temp's uuid gives this object the same key as temp, while
        // local_update_time, local_draft and the fields not prefixed local_ keep this object's
        // values.
        this.setUuid(temp.getUuid());
        this.setLocal_has_read(temp.getLocal_has_read());
        this.setLocal_meeting_id(temp.getLocal_meeting_id());
        this.setLocal_user_email(temp.getLocal_user_email());
    }

    public void setupAsNew(String attendeeId, String meetingId, String myEmail) {
        // Plain string concatenation with no separator: attendeeId "A7" and meetingId "M2" give
        // uuid "A7M2", and a null part is written as the text "null".
        this.setUuid(attendeeId + meetingId);
        this.setLocal_meeting_id(meetingId);
        this.setLocal_user_email(myEmail);
        
        // A new item always starts unread; the other fields are left as they were.
        this.setLocal_has_read(false);
    }

}
