/*
 * Labels a chart axis by taking the LabeledCount at the axis value's index and inserting dashes
 * into its name.
 */
package com.mitalix.chattinganalysis.util.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.mitalix.chattinganalysis.model.LabeledCount;

import java.util.ArrayList;

public class DateAxisFormatter extends ValueFormatter{
    private ArrayList<LabeledCount> chats;

    public DateAxisFormatter(ArrayList<LabeledCount> chats) {
        this.chats = chats;
    }

    // Turns yyyyMM and yyyyMMdd labels into yyyy-MM and yyyy-MM-dd
    @Override
    public String getFormattedValue(float value) {
        StringBuilder s;
        try{
            // The float is truncated to a list index; an out-of-range index or a null name yields
            // an empty label.
            s = new StringBuilder(chats.get((int) value).getName());
            switch(s.length()) {
                case 8:
                    s.insert(4, "-");
                    // The second dash goes at index 7 because the first one shifted the text, so
                    // 12345678 becomes 1234-56-78.
                    s.insert(7, "-");
                    break;
                case 6:
                    s.insert(4, "-");
                    break;
            }
            return s.toString();
        }catch(Exception e){
            return "";
        }
    }
}
