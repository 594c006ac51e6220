// Stand-in for MPAndroidChart (not served by any registry here): what every data set offers: its label and entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();
}
