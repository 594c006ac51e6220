package com.mitalix.chattinganalysis.util.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayOfWeekAxisFormatter extends ValueFormatter {
    // Weekdays are counted from Monday (0) to Sunday (6), as the parser stores them.
    private static final String[] DAYS = {"월", "화", "수", "목", "금", "토", "일"};

    @Override
    public String getFormattedValue(float value) {
        try{
            return DAYS[(int) value];
        }catch(Exception e){
            return "";
        }
    }
}
