package com.mitalix.chattinganalysis.binding;

import android.databinding.g;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.mitalix.chattinganalysis.R;

/**
 * Two charts, two more layouts and two recyclers. Swapping same-typed arguments compiles without
 * error but binds the wrong view, so their order matters.
 */
public abstract class NicknameAnalysisBaseBinding extends g {

    public final PieChart keywordChart;
    public final PieChart nicknameChart;
    public final LinearLayout moreLayout;
    public final LinearLayout moreLayout2;
    public final RecyclerView keywordRecycler;
    public final RecyclerView nicknameRecycler;

    protected NicknameAnalysisBaseBinding(android.databinding.d bindingComponent, View root, int localFieldCount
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
     * Uses the component returned by android.databinding.e.a().
     */
    public static NicknameAnalysisBaseBinding bind(View root) {
        return bind(root, android.databinding.e.a());
    }

    /**
     * The result of a(...) for fragment_analysis_view_nickname is cast here. Any other type throws
     * ClassCastException.
     */
    public static NicknameAnalysisBaseBinding bind(View root, android.databinding.d bindingComponent) {
        return (NicknameAnalysisBaseBinding) a(bindingComponent, root, R.layout.fragment_analysis_view_nickname);
    }

}
