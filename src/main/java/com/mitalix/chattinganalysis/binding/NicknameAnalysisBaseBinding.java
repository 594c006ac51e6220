/*
 * Holds two pie charts, two more layouts and two recycler lists for a nickname screen in public
 * final fields, filled by the protected constructor after ViewDataBinding is set up. The static
 * bind methods attach a binding to an already inflated root view. The one-argument form supplies
 * the default component, and both forms end in ViewDataBinding's bind for the
 * fragment_analysis_view_nickname layout, whose result is cast to this type.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.mitalix.chattinganalysis.R;

public abstract class NicknameAnalysisBaseBinding extends ViewDataBinding {

    public final PieChart keywordChart;
    public final PieChart nicknameChart;
    public final LinearLayout moreLayout;
    public final LinearLayout moreLayout2;
    public final RecyclerView keywordRecycler;
    public final RecyclerView nicknameRecycler;

    /**
     * Views come as two charts, two layouts, then two lists, with the keyword view first in each
     * pair; both members of a pair share a type, so a mix-up compiles and casts without error.
     */
    protected NicknameAnalysisBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , PieChart keywordChart
            , PieChart nicknameChart
            , LinearLayout moreLayout
            , LinearLayout moreLayout2
            , RecyclerView keywordRecycler
            , RecyclerView nicknameRecycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.keywordChart = keywordChart;
        this.nicknameChart = nicknameChart;
        this.moreLayout = moreLayout;
        this.moreLayout2 = moreLayout2;
        this.keywordRecycler = keywordRecycler;
        this.nicknameRecycler = nicknameRecycler;
    }

    /**
     * Uses the component returned by android.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static NicknameAnalysisBaseBinding bind(View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of bind(...) for fragment_analysis_view_nickname is cast here. Any other type throws
     * ClassCastException.
     */
    public static NicknameAnalysisBaseBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        return (NicknameAnalysisBaseBinding) bind(bindingComponent, root, R.layout.fragment_analysis_view_nickname);
    }

}
