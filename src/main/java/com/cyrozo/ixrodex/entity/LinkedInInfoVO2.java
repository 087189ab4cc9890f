/*
 * Moves between screens as a Parcel. writeToParcel writes the eight fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. Adding or moving a field therefore
 * means changing both together; otherwise the values shift into the wrong fields.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A LinkedIn member's profile as read from the LinkedIn API (v2), used to fill in the user's own
 * profile: names, photo, public profile link, summary and positions. Travels as a Parcelable
 * argument of the profile page.
 */
public class LinkedInInfoVO2 implements Parcelable {
    public String uid;
    /** "first last". */
    public String uname;
    public String firstname;
    public String lastname;
    /** The largest profile picture. */
    public String upicUri;
    public String publicProfileUrl = "";
    /** The member's own description, sent as the bio. */
    public String summary;
    /** The member's positions, the current one first. */
    public LinkedInInfoVO.LinkedinPositionInfo positions = new LinkedInInfoVO.LinkedinPositionInfo();

    public LinkedInInfoVO2() {
    }

    protected LinkedInInfoVO2(Parcel in) {
        uid = in.readString();
        uname = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        upicUri = in.readString();
        publicProfileUrl = in.readString();
        summary = in.readString();
        // readParcelable needs the class loader of the nested type to build it.
        positions = in.readParcelable(LinkedInInfoVO.LinkedinPositionInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(uname);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(upicUri);
        dest.writeString(publicProfileUrl);
        dest.writeString(summary);
        dest.writeParcelable(positions, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the contents carry no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<LinkedInInfoVO2> CREATOR = new Creator<LinkedInInfoVO2>() {
        @Override
        public LinkedInInfoVO2 createFromParcel(Parcel in) {
            return new LinkedInInfoVO2(in);
        }

        @Override
        public LinkedInInfoVO2[] newArray(int size) {
            return new LinkedInInfoVO2[size];
        }
    };
}
