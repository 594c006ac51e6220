/*
 * A key and value string pair with no setters, so its values come only from the two-argument or
 * the Parcel constructor. The no-argument constructor leaves both null.
 */
package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StringPair implements Parcelable {

    // Model Field
    private String key;
    private String value;

    // Constructor
    public StringPair() { }

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    // Parcel 속성 순서와 일치
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes key then value, the order the Parcel constructor reads them in.
        dest.writeString(key);
        dest.writeString(value);
    }

    // Parcel 생성자
    public StringPair(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    // Accessors
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StringPair> CREATOR = new Parcelable.Creator<StringPair>() {
        @Override
        public StringPair createFromParcel(Parcel in) {
            return new StringPair(in);
        }

        @Override
        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };
}
