package com.v6.data.response;

/**
 * A special event of the meeting (a reception, a promotion) as the calendar shows it.
 */
public class SpeacilEventRes {
    public String id;
    public String title;
    public String subtitle;
    public String description;
    public String promoImage;
    /** "yyyy-MM-dd HH:mm:ss". */
    public String startDateTime;
    public String endDateTime;
    public String location;
}
