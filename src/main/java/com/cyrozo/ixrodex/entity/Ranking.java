/*
 * Parcels no data: writeToParcel writes nothing and the Parcel constructor reads nothing, so a
 * Ranking always unparcels as an empty object. Any field added later needs matching write and read
 * calls, in the same order.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attendee's ranking as the server sends it with the attendee; no part of it is read on the
 * device.
 */
public class Ranking implements Parcelable {

    public Ranking() {
    }

    protected Ranking(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel in) {
            return new Ranking(in);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };
}
