/*
 * A keyword with its count and rank that can pass through a Parcel. KeywordFragment fills only
 * keyword and count, which leaves rank at 0.
 */
package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordCount implements android.os.Parcelable {

    // Model Field
    private int rank;
    private String keyword;
    private int count;

    // Parcelling part
    public KeywordCount() { }

    /**
     * The order rank, keyword, count must match the reads in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeString(keyword);
        dest.writeInt(count);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    public KeywordCount(Parcel parcel) {
        rank = parcel.readInt();
        keyword = parcel.readString();
        count = parcel.readInt();
    }

    // Accessors
    public String getKeyword() { return keyword; }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public int getRank() { return rank; }

    public void setRank(int rank) { this.rank = rank; }

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<KeywordCount> CREATOR = new Parcelable.Creator<KeywordCount>() {
        public KeywordCount createFromParcel(Parcel parcel) {
            return new KeywordCount(parcel);
        }

        public KeywordCount[] newArray(int size) {
            return new KeywordCount[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
