package com.mitalix.chattinganalysis.model;

/**
 * One row of the hour list: an hour of the day (0-23) and its message count.
 */
public class HourItem {
    private int hour;
    private int count;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
