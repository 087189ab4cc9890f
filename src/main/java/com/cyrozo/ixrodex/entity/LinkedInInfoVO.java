/*
 * Models a LinkedIn profile: names, summary, picture URL, positions with their companies, and
 * picture URLs. Each class is both Serializable and Parcelable. The outer writeToParcel writes its
 * strings, then hands positions and pictureUrls to their own writeToParcel through
 * writeParcelable, and each Parcel constructor reads back in the same order. New instances start
 * with non-null positions and values, while pictureUrls starts as null.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LinkedInInfoVO implements Serializable, Parcelable{

    public String firstName;
    public String lastName;
    /**
     * The "" default holds only for the no-arg constructor; readString can restore a null.
     */
    public String publicProfileUrl = "";
    public String id;
    public String summary;
    public String pictureUrl;
    /**
     * Created up front so callers can read positions.values on a new instance without a null
     * check. A null written to the Parcel still comes back as null.
     */
    public LinkedinPositionInfo positions = new LinkedinPositionInfo();
    public PictureUrls pictureUrls;

    public static class LinkedinPositionInfo implements Parcelable, Serializable{
        /**
         * Carried as written and never compared with values.size().
         */
        public int _total;
        public List<LinkedinPositionItem> values = new LinkedList<>();

        public LinkedinPositionInfo(){}

        protected LinkedinPositionInfo(Parcel in) {
            _total = in.readInt();
            // After unparcelling, values is an ArrayList instead of a LinkedList. readList appends
            // into it and uses the item class loader to rebuild each LinkedinPositionItem through
            // its CREATOR.
            values = new ArrayList<>();
            in.readList(values, LinkedinPositionItem.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(_total);
            // writeList tags each element by type, so each item is written as a Parcelable
            // together with its class name.
            dest.writeList(values);
        }

        public static final Parcelable.Creator<LinkedinPositionInfo> CREATOR = new Parcelable.Creator<LinkedinPositionInfo>() {
            @Override
            public LinkedinPositionInfo createFromParcel(Parcel in) {
                return new LinkedinPositionInfo(in);
            }

            @Override
            public LinkedinPositionInfo[] newArray(int size) {
                return new LinkedinPositionInfo[size];
            }
        };
    }

    /**
     * This is a static nested class, so instances hold no reference to an outer
     * LinkedInInfoVO.
     */
    public static class LinkedinPositionItem implements Parcelable, Serializable{
        public int id;
        public String summary = "";
        public String title = "";
        public LinkedinPositionCompany company = new LinkedinPositionCompany();

        public LinkedinPositionItem(){}

        /**
         * Reads two strings and then the int, in the same order as writeToParcel.
         */
        protected LinkedinPositionItem(Parcel in) {
            summary = in.readString();
            title = in.readString();
            id = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(summary);
            dest.writeString(title);
            dest.writeInt(id);
        }

        /**
         * This CREATOR is a static field.
         */
        public static final Parcelable.Creator<LinkedinPositionItem> CREATOR = new Parcelable.Creator<LinkedinPositionItem>() {
            @Override
            public LinkedinPositionItem createFromParcel(Parcel in) {
                return new LinkedinPositionItem(in);
            }

            @Override
            public LinkedinPositionItem[] newArray(int size) {
                return new LinkedinPositionItem[size];
            }
        };
    }

    /**
     * Also a static nested class, not tied to an outer LinkedInInfoVO instance.
     */
    public static class LinkedinPositionCompany implements Parcelable, Serializable {
        /**
         * readString can replace this default with null.
         */
        public String name = "";

        public LinkedinPositionCompany() {

        }

        protected LinkedinPositionCompany(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<LinkedinPositionCompany> CREATOR = new Creator<LinkedinPositionCompany>() {
            @Override
            public LinkedinPositionCompany createFromParcel(Parcel in) {
                return new LinkedinPositionCompany(in);
            }

            @Override
            public LinkedinPositionCompany[] newArray(int size) {
                return new LinkedinPositionCompany[size];
            }
        };
    }

    public static class PictureUrls implements Parcelable, Serializable{
        public int _total;
        /**
         * Has no default, so it is null until set or read from a Parcel.
         */
        public List<String> values;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(_total);
            dest.writeStringList(values);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<PictureUrls> CREATOR = new Parcelable.Creator<PictureUrls>() {
            @Override
            public PictureUrls createFromParcel(Parcel in) {
                return new PictureUrls(in);
            }

            @Override
            public PictureUrls[] newArray(int size) {
                return new PictureUrls[size];
            }
        };

        public PictureUrls() {}

        protected PictureUrls(Parcel in) {
            _total = in.readInt();
            // createStringArrayList returns null if a null list was written, and a new ArrayList
            // otherwise.
            values = in.createStringArrayList();
        }
    }

    public LinkedInInfoVO() {}

    protected LinkedInInfoVO(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        publicProfileUrl = in.readString();
        id = in.readString();
        summary = in.readString();
        pictureUrl = in.readString();
        // Each nested readParcelable needs the class loader of the concrete class and returns null
        // when null was written.
        positions = in.readParcelable(LinkedinPositionInfo.class.getClassLoader());
        pictureUrls = in.readParcelable(PictureUrls.class.getClassLoader());
    }

    public static final Creator<LinkedInInfoVO> CREATOR = new Creator<LinkedInInfoVO>() {
        @Override
        public LinkedInInfoVO createFromParcel(Parcel in) {
            return new LinkedInInfoVO(in);
        }

        @Override
        public LinkedInInfoVO[] newArray(int size) {
            return new LinkedInInfoVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(publicProfileUrl);
        dest.writeString(id);
        dest.writeString(summary);
        dest.writeString(pictureUrl);
        // writeParcelable writes the class name and then the object's own data, or a null marker
        // when the field is null.
        dest.writeParcelable(positions, flags);
        dest.writeParcelable(pictureUrls, flags);
    }

}
