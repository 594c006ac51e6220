/*
 * Pairs a name with a count and lets Android pass it between components through a Parcel.
 * writeToParcel writes the name and then the count, and the Parcel constructor reached through
 * CREATOR reads them back in that same order, so changing only one side would misread the fields.
 */
package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LabeledCount implements Parcelable {
    private String name;
    private int count;

    public LabeledCount() {}

    //don't forget to write order should be same as reading
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(count);
    }

    public static final Creator<LabeledCount> CREATOR = new Creator<LabeledCount>() {
        @Override
        public LabeledCount createFromParcel(Parcel in) {
            return new LabeledCount(in);
        }

        @Override
        public LabeledCount[] newArray(int size) {
            return new LabeledCount[size];
        }
    };

    public LabeledCount(Parcel in) {
        name = in.readString();
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        // A name never set, or read back from the parcel as null, becomes "" here, so getName
        // never returns null.
        if (this.name == null) this.name = "";

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
