/*
 * Read-only values with getters only. They are filled from outside, for example by Gson, whose
 * annotation the id field uses.
 */
package com.cyrozo.ixrodex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A special event of a meeting (keynote, party, ...) as listed on its page.
 */
public class SpeEventVo {
    /**
     * Gson reads the id from either "_id" or "id", so both key spellings fill the same field.
     */
    @SerializedName(value = "_id", alternate = {"id"})
    private String _id;
    private String title;
    private String subtitle;
    private String description;
    /**
     * Start and end are kept as the raw strings, unparsed.
     */
    private String startDateTime;
    private String endDateTime;
    /**
     * A primitive, so an absent type reads as 0.
     */
    private int type;
    private String url;
    private String promoImage;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getPromoImage() {
        return promoImage;
    }
}
