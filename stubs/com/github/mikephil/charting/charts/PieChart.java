// Stand-in for MPAndroidChart (not served by any registry here): pie chart view that keeps its PieData and look settings; nothing is drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Stores the pie's hole, circle, rotation and entry-label settings in fields and does nothing
 * more; MPAndroidChart instead hands the label colour and text size to its renderer's paints, and
 * nothing here reads these fields back.
 */
public class PieChart extends Chart<PieData> {

    protected boolean mUsePercentValues = false;
    protected boolean mDrawHole = true;
    protected int mHoleColor;
    protected int mTransparentCircleColor;
    protected int mTransparentCircleAlpha = 100;
    protected float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    protected boolean mDrawCenterText = true;
    protected float mRotationAngle = 270f;
    protected boolean mRotateEnabled = true;
    protected int mEntryLabelColor;
    protected float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }
}
