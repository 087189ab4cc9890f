/*
 * Read-only holders: the fields have getters but no setters or constructors, so their values come
 * from outside. Each getter returns null for anything never filled.
 */
package com.cyrozo.ixrodex.entity;

import java.util.List;

/**
 * A section of an attendee's custom profile (e.g. "Interests") and its fields.
 */
public class CustomProfileVo {
    private String name;
    /**
     * The getter hands out this same list rather than a copy, so changes made through getFields
     * show here too.
     */
    private List<Fields> fields;

    public String getName() {
        return name;
    }

    public List<Fields> getFields() {
        return fields;
    }

    /**
     * One field of the section; textType "bullet" shows the value as a bullet point.
     */
    public static class Fields {
        private String id;
        private String name;
        private String value;
        private String textType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getTextType() {
            return textType;
        }
    }
}
