/*
 * Holds a list of participant types and a list of link types, each entry usable as a PickerEntity.
 * The outer object parcels both lists in a fixed order through their CREATORs, and each bean
 * writes and reads its own fields in a matching order. Participant entries also carry a selected
 * flag.
 */
package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.v6.widget.select.PickerEntity;

import java.util.List;

public class SendNotificationInfo implements Parcelable {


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
    /**
     * Both lists are null until set or read from a parcel.
     */
    private List<ParticipantTypeBean> participantType;
    private List<LinkTypeBean> linkType;

    /**
     * The only constructor here; it reads participant types before link types, the same order
     * writeToParcel uses, so swapping either side hands each list the wrong element type.
     */
    protected SendNotificationInfo(Parcel in) {
        participantType = in.createTypedArrayList(ParticipantTypeBean.CREATOR);
        linkType = in.createTypedArrayList(LinkTypeBean.CREATOR);
    }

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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(participantType);
        dest.writeTypedList(linkType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Link option with a destination link and type, a hasDestinations flag, a name and an id; the
     * five fields are parceled in that order.
     */
    public static class LinkTypeBean implements PickerEntity,Parcelable {

        private String destinationLink;
        private String destinationType;
        private boolean hasDestinations;
        private String name;
        private String id;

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

        /**
         * Order must match writeToParcel exactly: link, type, flag byte, name, id.
         */
        protected LinkTypeBean(Parcel in) {
            destinationLink = in.readString();
            destinationType = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
            hasDestinations = in.readByte() != 0;
            name = in.readString();
            id = in.readString();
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

        /**
         * Implements PickerEntity's getName with the stored name.
         */
        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Leaves every field at its Java default: null strings and hasDestinations false.
         */
        public LinkTypeBean() {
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
     * Participant option with a name, an id and a boxed selected flag.
     */
    public static class ParticipantTypeBean implements PickerEntity , Parcelable {
        private String name;
        private String id;
        /**
         * Starts true for new beans; as a Boolean it can also hold null, which getSelected returns
         * unchanged.
         */
        private Boolean selected = true;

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

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Leaves name and id null and selected at true.
         */
        public ParticipantTypeBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
            // writeValue stores a type tag with the value, so null, true and false all survive;
            // e.g. setSelected(null) reads back as null rather than true.
            dest.writeValue(selected);
        }
        protected ParticipantTypeBean(Parcel in) {
            name = in.readString();
            id = in.readString();
            // readValue returns Object, hence the cast; Boolean's class loader is passed for
            // resolving the stored type.
            selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
