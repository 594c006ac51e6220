package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them.
 */
public class StringPair2 implements Parcelable {
    private String first;
    private String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    //don't forget to write order should be same as reading
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    /**
     * Null strings come back as null. So getFirst and getSecond can return null here or after the
     * two-argument constructor; only the no-arg constructor and reset guarantee "".
     */
    public StringPair2(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    public static final Creator<StringPair2> CREATOR = new Creator<StringPair2>() {
        @Override
        public StringPair2 createFromParcel(Parcel in) {
            return new StringPair2(in);
        }

        @Override
        public StringPair2[] newArray(int size) {
            return new StringPair2[size];
        }
    };

    public StringPair2() {
        reset();
    }

    public void reset() {
        first = "";
        second = "";
    }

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
