package com.cyrozo.ixrodex.entity;

/**
 * A special event of a meeting (keynote, party, ...) as listed on its page.
 */
public class SpeEventVo {
    private String _id;
    private String title;
    private String subtitle;
    private String description;
    private String startDateTime;
    private String endDateTime;
    private String type;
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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getPromoImage() {
        return promoImage;
    }
}
