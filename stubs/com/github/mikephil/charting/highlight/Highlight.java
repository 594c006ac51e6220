// Stand-in for MPAndroidChart (not served by any registry here): marks one highlighted value of a chart.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
