/*
 * Holds one page of a feed together with its paging numbers, plus the per-entry model FeedsEntity
 * with its embedded comments and liker list. Every field is set and read through plain setters and
 * getters that store and return references as they are, with no validation or copying. getContent
 * alone substitutes a value, turning a null content into an empty string.
 */
package com.cyrozo.ixrodex.ui.main;

import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of feed entries: total, index and pageSize are kept exactly as set, and nothing here
 * checks them against each other or against the size of feeds.
 */
public class Feed {
    private int total;
    private int index;
    private int pageSize;
    /**
     * Null until setFeeds is called; getFeeds returns whatever list was stored, so changes to it
     * are visible to every holder of this Feed.
     */
    private List<FeedsEntity> feeds;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFeeds(List<FeedsEntity> feeds) {
        this.feeds = feeds;
    }

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<FeedsEntity> getFeeds() {
        return feeds;
    }

    /**
     * One feed entry. Counters such as numLike and numComment are independent fields: nothing here
     * keeps them in step with the sizes of likers or comments.
     */
    public static class FeedsEntity {

        private String _id;
        private int __v;
        private String timestamp;
        private int numLike;
        private int max;
        private String targetUrl;
        private String target;
        private String assetUrl;
        private String content;
        private boolean include;
        /**
         * Declared as ArrayList rather than List, so setComments only accepts an ArrayList and
         * getComments hands back that concrete type.
         */
        private ArrayList<CommentsEntity> comments;
        private List<String> likers;
        private String meeting;
        private String type;
        private int numComment;
        private String username;
        private String useremail;
        private String streamType;
        private String thumbnail;
        private String userTitle;
        private String attendeeId;

        public String getAttendeeId() {
            return attendeeId;
        }

        public void setAttendeeId(String attendeeId) {
            this.attendeeId = attendeeId;
        }

        public int getNumComment() {
            return numComment;
        }

        public void setNumComment(int numComment) {
            this.numComment = numComment;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public void setUseremail(String useremail) {
            this.useremail = useremail;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMeeting(String meeting) {
            this.meeting = meeting;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setNumLike(int numLike) {
            this.numLike = numLike;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setAssetUrl(String assetUrl) {
            this.assetUrl = assetUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInclude(boolean include) {
            this.include = include;
        }

        public void setComments(ArrayList<CommentsEntity> comments) {
            this.comments = comments;
        }

        public void setLikers(List<String> likers) {
            this.likers = likers;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getStreamType() {
            return streamType;
        }

        public String getUseremail() {
            return useremail;
        }

        public String getUsername() {
            return username;
        }

        public String getMeeting() {
            return meeting;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public int get__v() {
            return __v;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public int getNumLike() {
            return numLike;
        }

        public int getMax() {
            return max;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTarget() {
            return target;
        }

        public String getAssetUrl() {
            return assetUrl;
        }

        /**
         * The only getter with a fallback: null content yields "", so callers can concatenate or
         * measure it without a null check, while every other String getter can return null.
         */
        public String getContent() {
            return content == null ? "" : content;
        }

        public boolean isInclude() {
            return include;
        }

        /**
         * Returns the stored list itself, which stays null if setComments was never called.
         */
        public ArrayList<CommentsEntity> getComments() {
            return comments;
        }

        /**
         * Like getComments, this is the stored list or null.
         */
        public List<String> getLikers() {
            return likers;
        }
    }
}
