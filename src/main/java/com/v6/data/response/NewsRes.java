/*
 * One page of news items with its index, size and total count, passed between components as a
 * Parcelable.
 */
package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsRes implements Parcelable {
    public int pageIndex;
    public int pageSize;
    public int total;
    public List<NewsItem> data;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
        // Written after the three ints and read back after them; NewsItem.CREATOR rebuilds each
        // element.
        dest.writeTypedList(this.data);
    }

    /**
     * The only constructor here is this parcel one, used by CREATOR.
     */
    protected NewsRes(Parcel in) {
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readInt();
        this.data = in.createTypedArrayList(NewsItem.CREATOR);
    }

    public static final Creator<NewsRes> CREATOR = new Creator<NewsRes>() {
        @Override
        public NewsRes createFromParcel(Parcel source) {
            return new NewsRes(source);
        }

        @Override
        public NewsRes[] newArray(int size) {
            return new NewsRes[size];
        }
    };
}
