/*
 * Holds two lists of picker options, participant types and link types, and carries them between
 * Android components through a Parcel. The outer class writes each list with writeTypedList and
 * reads it back with createTypedArrayList and the matching nested CREATOR, so both sides must keep
 * the same list order. Each nested bean implements PickerEntity by exposing its name and id, and
 * parcels its own fields in a fixed order that its Parcel constructor repeats exactly.
 * ParticipantTypeBean also carries a nullable selected flag that defaults to true.
 */
package com.ixrodex.api.admin;

import android.os.Parcel;
import android.os.Parcelable;

import com.v6.widget.select.PickerEntity;

import java.util.List;

public class SendNotificationInfo implements Parcelable {

    private List<ParticipantTypeBean> participantType;
    private List<LinkTypeBean> linkType;


    /**
     * Reads participantType before linkType, in the same order writeToParcel writes them. Swapping
     * either side would decode link entries with the participant creator and corrupt both lists. A
     * list written as null comes back as null, not as an empty list.
     */
    protected SendNotificationInfo(Parcel in) {
        participantType = in.createTypedArrayList(ParticipantTypeBean.CREATOR);
        linkType = in.createTypedArrayList(LinkTypeBean.CREATOR);
    }

    /**
     * Android uses this to rebuild the object from a Parcel; newArray serves callers that unparcel
     * arrays of this type.
     */
    public static final Creator<SendNotificationInfo> CREATOR = new Creator<SendNotificationInfo>() {
        @Override
        public SendNotificationInfo createFromParcel(Parcel in) {
            return new SendNotificationInfo(in);
        }

        @Override
        public SendNotificationInfo[] newArray(int size) {
            return new SendNotificationInfo[size];
        }
    };

    public List<ParticipantTypeBean> getParticipantType() {
        return participantType;
    }

    public void setParticipantType(List<ParticipantTypeBean> participantType) {
        this.participantType = participantType;
    }

    public List<LinkTypeBean> getLinkType() {
        return linkType;
    }

    public void setLinkType(List<LinkTypeBean> linkType) {
        this.linkType = linkType;
    }

    /**
     * Picker option for a link; besides name and id it carries a destination link, a destination
     * type and a flag for whether destinations exist.
     */
    public static class LinkTypeBean implements PickerEntity , Parcelable{

        private String destinationLink;
        private String destinationType;
        private String name;
        private String id;
        private boolean hasDestinations;

        public LinkTypeBean(){}
        /**
         * Reads destinationLink, destinationType, the flag byte, name, then id, matching
         * writeToParcel field for field; any change to one side must be made to the other.
         */
        protected LinkTypeBean(Parcel in) {
            destinationLink = in.readString();
            destinationType = in.readString();
            // The flag travels as a byte, and any nonzero value reads as true.
            hasDestinations = in.readByte() != 0;
            name = in.readString();
            id = in.readString();
        }

        public static final Creator<LinkTypeBean> CREATOR = new Creator<LinkTypeBean>() {
            @Override
            public LinkTypeBean createFromParcel(Parcel in) {
                return new LinkTypeBean(in);
            }

            @Override
            public LinkTypeBean[] newArray(int size) {
                return new LinkTypeBean[size];
            }
        };

        public String getDestinationLink() {
            return destinationLink;
        }

        public void setDestinationLink(String destinationLink) {
            this.destinationLink = destinationLink;
        }

        public String getDestinationType() {
            return destinationType;
        }

        public void setDestinationType(String destinationType) {
            this.destinationType = destinationType;
        }

        public boolean isHasDestinations() {
            return hasDestinations;
        }

        public void setHasDestinations(boolean hasDestinations) {
            this.hasDestinations = hasDestinations;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(destinationLink);
            dest.writeString(destinationType);
            dest.writeByte((byte) (hasDestinations ? 1 : 0));
            dest.writeString(name);
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Picker option for a participant type, with a selection flag next to its name and id.
     */
    public static class ParticipantTypeBean implements PickerEntity,Parcelable {

        private String name;
        private String id;

        public ParticipantTypeBean(){}

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        /**
         * Beans built with the no-arg constructor start selected; the Parcel constructor
         * overwrites this with whatever was written, including null.
         */
        private Boolean selected=true;

        protected ParticipantTypeBean(Parcel in) {
            name = in.readString();
            id = in.readString();
            // writeValue tags the value with its type, so readValue restores a Boolean or a null,
            // and the cast accepts both.
            selected= (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Creator<ParticipantTypeBean> CREATOR = new Creator<ParticipantTypeBean>() {
            @Override
            public ParticipantTypeBean createFromParcel(Parcel in) {
                return new ParticipantTypeBean(in);
            }

            @Override
            public ParticipantTypeBean[] newArray(int size) {
                return new ParticipantTypeBean[size];
            }
        };

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
            // writeValue, unlike writeByte, can carry a null selected flag.
            dest.writeValue(selected);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them.
        dest.writeTypedList(participantType);
        dest.writeTypedList(linkType);
    }
}
