package com.mitalix.chattinganalysis.model;

/**
 * One row of the weekday list: a weekday index (0 = Monday to 6 = Sunday) and its message count.
 */
public class DayOfWeekItem {
    private int dayOfWeek;
    private int count;

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
