/*
 * Holds two strings and carries them between Android components as a Parcelable. writeToParcel
 * writes first and then second, and the Parcel constructor used by CREATOR reads them back in that
 * same order.
 */
package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LicenseItem implements Parcelable {
    private String first;
    private String second;

    public LicenseItem(String first, String second) {
        this.first = first;
        this.second = second;
    }

    //don't forget to write order should be same as reading
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    public LicenseItem(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    public static final Creator<LicenseItem> CREATOR = new Creator<LicenseItem>() {
        @Override
        public LicenseItem createFromParcel(Parcel in) {
            return new LicenseItem(in);
        }

        @Override
        public LicenseItem[] newArray(int size) {
            return new LicenseItem[size];
        }
    };

    /**
     * Calls reset, so both fields start as empty strings rather than null. reset can also be
     * called later to clear an existing item.
     */
    public LicenseItem() {
        reset();
    }

    public void reset() {
        first = "";
        second = "";
    }

    /**
     * These getters do not replace null, so values given to the two-string constructor or read
     * from a parcel come back exactly as stored.
     */
    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
