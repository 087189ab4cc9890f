/*
 * Holds one content entry (title, description, link, file type, source, type, id and access
 * settings) and copies it through a Parcel. writeToParcel and the Parcel constructor use the same
 * field order: a byte for each boolean and a nullable string for each text field.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrodex.legacy.entity.TagVo;

import java.util.List;

public class EcontentItemVo implements Parcelable {

    public boolean restrictAccess;
    public String restrictAccessEmail;
    public String description;
    public String title;
    public String fileType;
    public boolean share;
    public String source;
    public String link;
    public String type;
    public String id;
    public List<TagVo> tags;

    /**
     * Every field keeps its default, false for booleans and null for references, until the caller
     * sets the public fields.
     */
    public EcontentItemVo() {

    }

    public static final Creator<EcontentItemVo> CREATOR = new Creator<EcontentItemVo>() {
        @Override
        public EcontentItemVo createFromParcel(Parcel in) {
            return new EcontentItemVo(in);
        }

        @Override
        public EcontentItemVo[] newArray(int size) {
            return new EcontentItemVo[size];
        }
    };

    /**
     * Must mirror writeToParcel exactly; moving one read shifts every value after it.
     */
    protected EcontentItemVo(Parcel in) {
        restrictAccess = in.readByte() != 0;
        restrictAccessEmail = in.readString();
        description = in.readString();
        title = in.readString();
        fileType = in.readString();
        share = in.readByte() != 0;
        source = in.readString();
        link = in.readString();
        type = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (restrictAccess ? 1 : 0));
        dest.writeString(restrictAccessEmail);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(fileType);
        dest.writeByte((byte) (share ? 1 : 0));
        dest.writeString(source);
        dest.writeString(link);
        dest.writeString(type);
        dest.writeString(id);
    }
}
