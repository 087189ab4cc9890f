package com.cyrozo.ixrodex.entity;

/**
 * A LinkedIn member's profile as read from the LinkedIn API (v2), used to fill in the user's own
 * profile: names, photo, public profile link and positions.
 */
public class LinkedInInfoVO2 {
    public String uid;
    /** "first last". */
    public String uname;
    public String firstname;
    public String lastname;
    /** The largest profile picture. */
    public String upicUri;
    public String publicProfileUrl = "";
    /** The member's positions, the current one first. */
    public LinkedInInfoVO.LinkedinPositionInfo positions = new LinkedInInfoVO.LinkedinPositionInfo();
}
