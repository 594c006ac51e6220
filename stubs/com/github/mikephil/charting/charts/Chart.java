// Stand-in for MPAndroidChart (not served by any registry here): base chart view that keeps its data, description, legend and listener; nothing is drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps the chart's data, description, legend, gesture listener and highlights, and each setter
 * only stores its value; unlike MPAndroidChart, setData does not recalculate offsets or trigger a
 * redraw, and nothing is ever measured or drawn.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartGestureListener mGestureListener;
    protected Highlight[] mIndicesToHighlight;

    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    // Nothing is drawn, so there is nothing to recalculate.
    public void notifyDataSetChanged() {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets = new float[] {left, top, right, bottom};
    }
}
