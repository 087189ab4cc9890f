/*
 * Holds an attendee profile as public fields and carries it between Android components in a
 * Parcel. The Parcel constructor reads values in the exact order writeToParcel writes them, so
 * adding, removing or moving a field needs the same change in both methods. Booleans travel as one
 * byte each (1 or 0), text as nullable strings, and ranking and orgStructure as nested
 * Parcelables. isStudent and isRecruiter derive their answer from role.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrodex.attendees.source.entities.OrgStructureData;

import java.util.List;

public class AttendeeItemVo implements Parcelable {

    public String updateTime;
    public boolean allowEmail;
    public String bio;
    public String image;
    public String regionId;
    public boolean notifyLikes;
    public String meridianInviteCode;
    public boolean shareMeridianLocation;
    public String meridianUserID;
    public String updateBy;
    public String id;
    public String city;
    public String entitlement;
    public String title;
    public boolean isLinkedInShown;
    public boolean isFollow;
    public String state;
    public String phoneNumber;
    public List<?> tags;
    public String location;
    public String followingMe;
    public String email;
    public boolean notifyFollowingComments;
    public String companySize;
    public boolean isEmailDisappear;
    public String company;
    public String mapping;
    public boolean notifyFollowingLikes;
    public String schools;
    public boolean isSocialMapping;
    public boolean isPhoneShown;
    public String name;
    public String firstName;
    public String companyIndustry;
    public String lastName;
    public String region;
    public String skills;
    public String linkedInURL;
    public boolean showCustomProfile;
    public boolean isCustomer;
    public boolean notifyComments;
    public boolean isConnect;
    public boolean isConnectPending;
    public String role;
    public String notes;
    public String resume;
    public Ranking ranking;
    public OrgStructureData orgStructure;
    public String confidanielDomain;

    /**
     * Null means not set. After a Parcel round trip a null comes back as false, because
     * writeToParcel writes 0 for it and the reader yields only true or false.
     */
    public Boolean receiveNotifications = null;

    public boolean isStudent(){
        // Calling equals on the literal makes a null role return false instead of throwing. The
        // match is case sensitive, so "Student" does not count.
        return "student".equals(role);
    }

    public boolean isRecruiter(){
        return "recruiter".equals(role);
    }

    /**
     * Android finds this static field to rebuild instances. newArray only allocates, so every slot
     * is null.
     */
    public static final Creator<AttendeeItemVo> CREATOR = new Creator<AttendeeItemVo>() {
        @Override
        public AttendeeItemVo createFromParcel(Parcel in) {
            return new AttendeeItemVo(in);
        }

        @Override
        public AttendeeItemVo[] newArray(int size) {
            return new AttendeeItemVo[size];
        }
    };

    /**
     * Each read must match the type and position of its write. One mismatch, such as reading a
     * byte where a string was written, shifts every later value.
     */
    protected AttendeeItemVo(Parcel in) {
        updateTime = in.readString();
        allowEmail = in.readByte() != 0;
        bio = in.readString();
        image = in.readString();
        regionId = in.readString();
        notifyLikes = in.readByte() != 0;
        meridianInviteCode = in.readString();
        shareMeridianLocation = in.readByte() != 0;
        meridianUserID = in.readString();
        updateBy = in.readString();
        id = in.readString();
        city = in.readString();
        entitlement = in.readString();
        title = in.readString();
        // Read between title and isLinkedInShown, the same position it has in writeToParcel.
        receiveNotifications = in.readByte() != 0;
        isLinkedInShown = in.readByte() != 0;
        isFollow = in.readByte() != 0;
        state = in.readString();
        phoneNumber = in.readString();
        location = in.readString();
        followingMe = in.readString();
        email = in.readString();
        notifyFollowingComments = in.readByte() != 0;
        companySize = in.readString();
        isEmailDisappear = in.readByte() != 0;
        company = in.readString();
        mapping = in.readString();
        notifyFollowingLikes = in.readByte() != 0;
        schools = in.readString();
        isSocialMapping = in.readByte() != 0;
        isPhoneShown = in.readByte() != 0;
        name = in.readString();
        firstName = in.readString();
        companyIndustry = in.readString();
        lastName = in.readString();
        region = in.readString();
        skills = in.readString();
        linkedInURL = in.readString();
        showCustomProfile = in.readByte() != 0;
        notifyComments = in.readByte() != 0;
        isCustomer = in.readByte() != 0;
        isConnect = in.readByte() != 0;
        isConnectPending = in.readByte() != 0;
        role = in.readString();
        notes = in.readString();
        resume = in.readString();
        // readParcelable needs a class loader that can see the concrete class, and it returns null
        // when null was written.
        ranking = in.readParcelable(Ranking.class.getClassLoader());
        orgStructure = in.readParcelable(OrgStructureData.class.getClassLoader());
        confidanielDomain = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updateTime);
        dest.writeByte((byte) (allowEmail ? 1 : 0));
        dest.writeString(bio);
        dest.writeString(image);
        dest.writeString(regionId);
        dest.writeByte((byte) (notifyLikes ? 1 : 0));
        dest.writeString(meridianInviteCode);
        dest.writeByte((byte) (shareMeridianLocation ? 1 : 0));
        dest.writeString(meridianUserID);
        dest.writeString(updateBy);
        dest.writeString(id);
        dest.writeString(city);
        dest.writeString(entitlement);
        dest.writeString(title);
        // null and false both write 0.
        dest.writeByte((byte) (receiveNotifications != null && receiveNotifications ? 1 : 0));
        dest.writeByte((byte) (isLinkedInShown ? 1 : 0));
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeString(state);
        dest.writeString(phoneNumber);
        dest.writeString(location);
        dest.writeString(followingMe);
        dest.writeString(email);
        dest.writeByte((byte) (notifyFollowingComments ? 1 : 0));
        dest.writeString(companySize);
        dest.writeByte((byte) (isEmailDisappear ? 1 : 0));
        dest.writeString(company);
        dest.writeString(mapping);
        dest.writeByte((byte) (notifyFollowingLikes ? 1 : 0));
        dest.writeString(schools);
        dest.writeByte((byte) (isSocialMapping ? 1 : 0));
        dest.writeByte((byte) (isPhoneShown ? 1 : 0));
        dest.writeString(name);
        dest.writeString(firstName);
        dest.writeString(companyIndustry);
        dest.writeString(lastName);
        dest.writeString(region);
        dest.writeString(skills);
        dest.writeString(linkedInURL);
        dest.writeByte((byte) (showCustomProfile ? 1 : 0));
        dest.writeByte((byte) (notifyComments ? 1 : 0));
        dest.writeByte((byte) (isCustomer ? 1 : 0));
        dest.writeByte((byte) (isConnect ? 1 : 0));
        dest.writeByte((byte) (isConnectPending ? 1 : 0));
        dest.writeString(role);
        dest.writeString(notes);
        dest.writeString(resume);
        dest.writeParcelable(ranking, flags);
        dest.writeParcelable(orgStructure, flags);
        dest.writeString(confidanielDomain);
    }
}
