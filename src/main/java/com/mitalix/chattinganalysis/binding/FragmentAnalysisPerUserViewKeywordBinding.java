/*
 * Exposes the keyword pie chart, the keyword recycler list and the "more" container of
 * fragment_analysis_per_user_view_keyword as final fields. The bind methods pass the view and that
 * layout id to the data binding library and cast the result. The subclass resolves the three views
 * and supplies them to the constructor.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.mitalix.chattinganalysis.R;

public abstract class FragmentAnalysisPerUserViewKeywordBinding extends ViewDataBinding {

	/**
	 * Assigns the three views as given; the subclass passes slot 1, slot 3 and slot 2 in that
	 * order.
	 */
	protected FragmentAnalysisPerUserViewKeywordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			PieChart keywordChart, LinearLayout moreLayout, RecyclerView keywordRecyclerView) {

		super(bindingComponent, root, localFieldCount);
		this.keywordChart = keywordChart;
		this.moreLayout = moreLayout;
		this.keywordRecyclerView = keywordRecyclerView;
	}

	public static FragmentAnalysisPerUserViewKeywordBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentAnalysisPerUserViewKeywordBinding bind(View view, DataBindingComponent component) {
		return (FragmentAnalysisPerUserViewKeywordBinding) bind(component, view, R.layout.fragment_analysis_per_user_view_keyword);
	}

	public final PieChart keywordChart;

	public final LinearLayout moreLayout;

	public final RecyclerView keywordRecyclerView;

}
