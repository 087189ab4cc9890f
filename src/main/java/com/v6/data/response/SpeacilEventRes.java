/*
 * Carries one special event's texts, times and promo image as plain public strings.
 */
package com.v6.data.response;

/**
 * A special event of the meeting's calendar.
 */
public class SpeacilEventRes {
    public String title;
    public String subtitle;
    public String description;
    public String startDateTime;
    public String endDateTime;
    public String promoImage;
}
