/*
 * Holds one chat message as a plain bean: who sent it, the text, the send time as text, the
 * meeting it belongs to, and three nullable flags for read, own and sent state. Every field is
 * reached through a getter and setter with no checks or conversions, so a null Boolean stays null
 * until a caller tests it.
 */
package com.cyrozo.ixrodex.greendao;

/**
 * Entity mapped to table "CHAT_ITEM".
 */
public class ChatItem {

    /**
     * A primitive long, so a ChatItem built with the no-argument constructor has id 0 rather than
     * null, and an unset id can't be told apart from a real id of 0.
     */
    private long id;
    private String userId;
    private String message;
    private String sentTime;
    private String local_meeting_id;
    /**
     * The three flags are boxed and may be null. Unboxing one directly, as in if (item.getIsMe()),
     * throws NullPointerException when it was never set.
     */
    private Boolean local_has_read;
    private Boolean isMe;
    private Boolean isSent;

    // KEEP FIELDS - put your custom fields here
    /** The message id as text, as the server sends it; not stored. */
    private String strId;
    // KEEP FIELDS END

    public ChatItem() {
    }

    /**
     * Sets only the id; every other field, including the three flags, stays null.
     */
    public ChatItem(long id) {
        this.id = id;
    }

    /**
     * Sets every stored field in one call, in the order the fields are declared. strId is left
     * null and has to be set separately.
     */
    public ChatItem(long id, String userId, String message, String sentTime, String local_meeting_id, Boolean local_has_read, Boolean isMe, Boolean isSent) {
        this.id = id;
        this.userId = userId;
        this.message = message;
        this.sentTime = sentTime;
        this.local_meeting_id = local_meeting_id;
        this.local_has_read = local_has_read;
        this.isMe = isMe;
        this.isSent = isSent;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public String getLocal_meeting_id() {
        return local_meeting_id;
    }

    public void setLocal_meeting_id(String local_meeting_id) {
        this.local_meeting_id = local_meeting_id;
    }

    public Boolean getLocal_has_read() {
        return local_has_read;
    }

    public void setLocal_has_read(Boolean local_has_read) {
        this.local_has_read = local_has_read;
    }

    public Boolean getIsMe() {
        return isMe;
    }

    public void setIsMe(Boolean isMe) {
        this.isMe = isMe;
    }

    public Boolean getIsSent() {
        return isSent;
    }

    public void setIsSent(Boolean isSent) {
        this.isSent = isSent;
    }

    // KEEP METHODS - put your custom methods here
    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }
    // KEEP METHODS END

}
