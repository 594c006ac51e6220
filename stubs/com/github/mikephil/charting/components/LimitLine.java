// Stand-in for MPAndroidChart (not served by any registry here): a marker line at one axis value, with a label.
package com.github.mikephil.charting.components;

/**
 * Holds a limit value, label and style; setLineWidth stores the width exactly as given, unlike
 * MPAndroidChart, which limits it to 0.2 through 12 and converts it to pixels.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private float mLimit;
    private String mLabel;
    private float mLineWidth = 2f;
    private float[] mDashedLine;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashedLine = new float[] {lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        mLabelPosition = pos;
    }
}
