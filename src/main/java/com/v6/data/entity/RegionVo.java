/*
 * Parcelable list of regions, each a DataVo holding a logo, id and name and usable as a
 * PickerEntity. The outer object parcels its list through DataVo's CREATOR, and each DataVo writes
 * and reads its three strings in one fixed order.
 */
package com.v6.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.v6.widget.select.PickerEntity;

import java.util.List;

public class RegionVo implements Parcelable {


    public static final Creator<RegionVo> CREATOR = new Creator<RegionVo>() {
        @Override
        public RegionVo createFromParcel(Parcel in) {
            return new RegionVo(in);
        }

        @Override
        public RegionVo[] newArray(int size) {
            return new RegionVo[size];
        }
    };
    /**
     * Null until set or restored from a parcel; getData hands out this same list.
     */
    private List<DataVo> data;

    /**
     * Leaves data null until setData is called.
     */
    public RegionVo() {

    }

    protected RegionVo(Parcel in) {
        // createTypedArrayList mirrors writeTypedList: a list written as null comes back null, and
        // an empty one comes back empty.
        data = in.createTypedArrayList(DataVo.CREATOR);
    }

    public List<DataVo> getData() {
        return data;
    }

    public void setData(List<DataVo> data) {
        this.data = data;
    }

    public static class DataVo implements PickerEntity, Parcelable {
        public static final Creator<DataVo> CREATOR = new Creator<DataVo>() {
            @Override
            public DataVo createFromParcel(Parcel in) {
                return new DataVo(in);
            }

            @Override
            public DataVo[] newArray(int size) {
                return new DataVo[size];
            }
        };
        private String logo;
        private String id;
        private String name;

        public DataVo() {
        }

        /**
         * Reads logo, id, name in the same order writeToParcel writes them; reordering either side
         * swaps the values.
         */
        protected DataVo(Parcel in) {
            logo = in.readString();
            id = in.readString();
            name = in.readString();
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Satisfies PickerEntity's getName with the region name as stored.
         */
        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are allowed and come back as null.
            dest.writeString(logo);
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
