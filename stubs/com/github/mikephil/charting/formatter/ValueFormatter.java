// Stand-in for MPAndroidChart (not served by any registry here): turns a chart or axis value into the text shown for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
