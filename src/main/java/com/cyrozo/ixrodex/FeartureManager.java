/*
 * Static switches, read through the getters by the older screens. The fields are package-private
 * so that AppFlavorManeger, in the same package, can write them. The getters return the last
 * stored value and take no lock.
 */
package com.cyrozo.ixrodex;

/**
 * Which optional parts of the older screens this build shows. The values are set by
 * {@link AppFlavorManeger#refreshConfig()} at start; until then every part is off.
 */
public class FeartureManager {

    static boolean hasSponsors = false;
    static boolean klik = false;
    static boolean alwaysShowStreamFooter = false;
    /**
     * useSocialMapping and hasContentTypes are the two flags that refreshConfig sets.
     */
    static boolean useSocialMapping = false;
    static boolean useFindFriend = false;
    static boolean hasContentTypes = false;

    /** The sponsors entry on the meeting's home page. */
    public static boolean isHasSponsors() {
        return hasSponsors;
    }

    /** The Klik link of meetings that have one. */
    public static boolean isKlik() {
        return klik;
    }

    /** The activity stream's footer even when it has three posts or fewer. */
    public static boolean isAlwaysShowStreamFooter() {
        return alwaysShowStreamFooter;
    }

    /** Social mapping in the user's and attendees' profiles. */
    public static boolean isUseSocialMapping() {
        return useSocialMapping;
    }

    /** Finding friends when completing the profile. */
    public static boolean isUseFindFriend() {
        return useFindFriend;
    }

    /** Content types among the news preferences. */
    public static boolean isHasContentTypes() {
        return hasContentTypes;
    }
}
