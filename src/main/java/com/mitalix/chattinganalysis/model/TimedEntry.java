/*
 * A text entry with an index, date, tag and start and end times, ordered by its date string. Only
 * the text goes through a Parcel, so a rebuilt copy has default index and times and null date and
 * tag. Getters replace null strings with empty ones.
 */
package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TimedEntry implements android.os.Parcelable, Comparable<Object> {

    // Model Field
    private int index;
    private String text;

    private String date;

    private String tag;
    private long startTime;
    private long endTime;

    // Parcelling part
    public TimedEntry() {
        // reset sets text to an empty string, so getText returns "" even before setText.
        reset();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the text alone. The Parcel constructor reads only that one string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);

    }

    public TimedEntry(Parcel parcel) {
        text = parcel.readString();

    }

    public static final Parcelable.Creator<TimedEntry> CREATOR = new Parcelable.Creator<TimedEntry>() {
        public TimedEntry createFromParcel(Parcel parcel) {
            return new TimedEntry(parcel);
        }

        public TimedEntry[] newArray(int size) {
            return new TimedEntry[size];
        }
    };

    // Accessors
    public int getIndex() { return index; }

    public void setIndex(int index) { this.index = index; }

    public String getText() {
        if (text == null) text = "";
        return text;
    }

    public void setText(String text) { this.text = text; }

    public String getDate() {
        if (date == null) date = "";
        return date;
    }

    public void setDate(String date) { this.date = date; }

    public String getTag() {
        if (tag == null) tag = "";
        return tag;
    }

    public void setTag(String tag) { this.tag = tag; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }


    // Public Method
    public void reset() { text = ""; }

    /**
     * Compares the date strings lexicographically and maps the result to -1, 0 or 1, so "b"
     * against "a" gives 1. It reads the fields directly rather than through getDate, so both dates
     * must have been set.
     */
    public int compareByDate(TimedEntry other) {
        int result = date.compareTo(other.date);
        if (result > 0) return 1;
        if (result == 0) return 0;
        return -1;
    }

    /**
     * Casts the argument, so comparing with anything but a TimedEntry throws ClassCastException.
     */
    public int compareTo(Object o) {
        return compareByDate((TimedEntry) o);
    }
}
