// Stand-in for MPAndroidChart (not served by any registry here): the points of one line, with its line, circle and fill settings.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps a line's dash, circle, width and fill settings exactly as passed, unlike MPAndroidChart,
 * which clamps width to 0–10, converts dp to pixels and rejects radii under 1.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float[] mDashedLine;
    private float[] mDashedHighlightLine;
    private int mCircleColor;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashedLine = new float[] {lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mDashedHighlightLine = new float[] {lineLength, spaceLength, phase};
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }
}
