/*
 * Holds a pie chart, a more linear layout and a recycler list in public final fields. The
 * protected constructor hands the component, root and observable-field count to ViewDataBinding
 * before storing them, and subclasses must pass the views in that parameter order.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;

public abstract class KeywordChartBaseBinding extends ViewDataBinding {

    public final PieChart keywordChart;
    public final LinearLayout moreLayout;
    public final RecyclerView keywordRecycler;

    protected KeywordChartBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , PieChart keywordChart
            , LinearLayout moreLayout
            , RecyclerView keywordRecycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.keywordChart = keywordChart;
        this.moreLayout = moreLayout;
        this.keywordRecycler = keywordRecycler;
    }
}
