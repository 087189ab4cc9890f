package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.v6.widget.select.PickerEntity;

import java.util.List;

/**
 * The notification templates of a venue: each fills in the recipients, the link and the texts of
 * a notification to send.
 */
public class NotificationTemplate {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements PickerEntity {
        public String _id;
        private String name;
        private String participantType;
        private String linkType;
        private String linkTo;
        private String subject;
        private String message;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            _id = in.readString();
            name = in.readString();
            participantType = in.readString();
            linkType = in.readString();
            linkTo = in.readString();
            subject = in.readString();
            message = in.readString();
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getId() {
            return _id;
        }

        public String getParticipantType() {
            return participantType;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(name);
            dest.writeString(participantType);
            dest.writeString(linkType);
            dest.writeString(linkTo);
            dest.writeString(subject);
            dest.writeString(message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
    }
}
