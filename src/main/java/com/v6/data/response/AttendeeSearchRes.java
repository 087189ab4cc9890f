/*
 * Wraps the attendees a search returns as read-only AttendeesBean entries, which have no setters
 * and are only filled reflectively.
 */
package com.v6.data.response;

import java.util.List;

/**
 * Attendees found by a search (e.g. to share a location with).
 */
public class AttendeeSearchRes {

    private List<AttendeesBean> attendees;

    /**
     * Returns the stored list itself, which is null when the field was never filled.
     */
    public List<AttendeesBean> getAttendees() {
        return attendees;
    }

    public static class AttendeesBean {
        private String id;
        private String name;
        private String title;
        private String company;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public String getImage() {
            return image;
        }
    }
}
