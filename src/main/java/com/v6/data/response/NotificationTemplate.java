/*
 * Holds a venue's notification templates and makes each one pickable and parcelable. getData never
 * returns null: on first use it stores a new empty list, so later calls and callers share that one
 * list object until setData replaces it. Each DataBean crosses Parcel boundaries through CREATOR
 * and the protected Parcel constructor, which write and read its seven strings in one fixed order.
 */
package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.v6.widget.select.PickerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification templates of a venue (/m/venueNotificationtemplates): each one fills in the
 * subject, message, link and participants of a notification the admin sends.
 */
public class NotificationTemplate {
    private List<DataBean> data;

    /** The templates; an empty list when the venue has none. */
    public List<DataBean> getData() {
        // The new list is kept in the field, so anything a caller adds to it stays in the template
        // set.
        if (data == null) data = new ArrayList<>();
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements PickerEntity {
        public String _id;
        private String name;
        private String subject;
        private String message;
        private String linkType;
        private String linkTo;
        private String participantType;

        /**
         * Rebuilds a DataBean from a Parcel; newArray lets the platform allocate typed arrays of
         * it.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: _id, name, subject, message, linkType,
         * linkTo, participantType. Adding a field in one place but not the other shifts every
         * later value.
         */
        protected DataBean(Parcel in) {
            _id = in.readString();
            name = in.readString();
            subject = in.readString();
            message = in.readString();
            linkType = in.readString();
            linkTo = in.readString();
            participantType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(name);
            dest.writeString(subject);
            dest.writeString(message);
            dest.writeString(linkType);
            dest.writeString(linkTo);
            dest.writeString(participantType);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are written.
            return 0;
        }

        @Override
        public String getId() {
            return _id;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public String getParticipantType() {
            return participantType;
        }
    }
}
