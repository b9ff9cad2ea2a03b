/*
 * A latitude and longitude pair that can travel through a Parcel, such as in Intent extras. Both
 * coordinates are boxed Doubles, so either may be null, and writeValue and readValue carry that
 * null across the parcel.
 */
package com.dorlalio.library.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position on the map.
 */
public class LocationBean implements Parcelable {
    private Double latitude;
    private Double longitude;

    public LocationBean() {
    }

    /**
     * Reads latitude then longitude, the order writeToParcel writes them; changing one order
     * without the other swaps the coordinates.
     */
    protected LocationBean(Parcel in) {
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the bean from a Parcel, and newArray gives an array of nulls.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
