/*
 * Declares typed final fields for every view of the frequency analysis layout: bar charts for
 * dates and days of the week, a line chart for time, three radio buttons and a radio group, three
 * recycler lists, six container layouts and five text labels. The bind methods give an inflated
 * view and fragment_analysis_view_frequency to the data binding library and cast the binding it
 * returns. A subclass locates the views and passes them once through the protected constructor,
 * after which no field can change.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.mitalix.chattinganalysis.R;

public abstract class FragmentAnalysisViewFrequencyBinding extends ViewDataBinding {

	/**
	 * Each argument is stored as given, including null. The six LinearLayout and five TextView
	 * parameters make order errors invisible to the compiler, so any caller must follow this exact
	 * sequence. localFieldCount is forwarded unchanged to ViewDataBinding.
	 */
	protected FragmentAnalysisViewFrequencyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			BarChart dateChart, BarChart dayOfWeekChart, LineChart timeChart, LinearLayout dayLayout,
			LinearLayout dayOfWeekLayout, LinearLayout dayOfWeekViewLayout, LinearLayout dayViewLayout,
			LinearLayout timeLayout, LinearLayout timeViewLayout, NestedScrollView scrollView,
			RadioButton dayRadio, RadioButton monthRadio, RadioButton yearRadio,
			RadioGroup dateRadioGroup, RecyclerView dateRecyclerView,
			RecyclerView dayOfWeekRecyclerView, RecyclerView hourRecyclerView, TextView avgTitleText,
			TextView avgValueText, TextView dayText, TextView dayOfWeekText, TextView timeText) {

		super(bindingComponent, root, localFieldCount);
		this.dateChart = dateChart;
		this.dayOfWeekChart = dayOfWeekChart;
		this.timeChart = timeChart;
		this.dayLayout = dayLayout;
		this.dayOfWeekLayout = dayOfWeekLayout;
		this.dayOfWeekViewLayout = dayOfWeekViewLayout;
		this.dayViewLayout = dayViewLayout;
		this.timeLayout = timeLayout;
		this.timeViewLayout = timeViewLayout;
		this.scrollView = scrollView;
		this.dayRadio = dayRadio;
		this.monthRadio = monthRadio;
		this.yearRadio = yearRadio;
		this.dateRadioGroup = dateRadioGroup;
		this.dateRecyclerView = dateRecyclerView;
		this.dayOfWeekRecyclerView = dayOfWeekRecyclerView;
		this.hourRecyclerView = hourRecyclerView;
		this.avgTitleText = avgTitleText;
		this.avgValueText = avgValueText;
		this.dayText = dayText;
		this.dayOfWeekText = dayOfWeekText;
		this.timeText = timeText;
	}

	public static FragmentAnalysisViewFrequencyBinding bind(View view) {
		// Uses the default component held by DataBindingUtil.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentAnalysisViewFrequencyBinding bind(View view, DataBindingComponent component) {
		// The layout id picks the binding the library creates; the cast expects it to be this
		// frequency layout's binding.
		return (FragmentAnalysisViewFrequencyBinding) bind(component, view,
				R.layout.fragment_analysis_view_frequency);
	}

	public final BarChart dateChart;

	public final BarChart dayOfWeekChart;

	public final LineChart timeChart;

	public final LinearLayout dayLayout;

	public final LinearLayout dayOfWeekLayout;

	public final LinearLayout dayOfWeekViewLayout;

	public final LinearLayout dayViewLayout;

	public final LinearLayout timeLayout;

	public final LinearLayout timeViewLayout;

	public final NestedScrollView scrollView;

	public final RadioButton dayRadio;

	public final RadioButton monthRadio;

	public final RadioButton yearRadio;

	public final RadioGroup dateRadioGroup;

	public final RecyclerView dateRecyclerView;

	public final RecyclerView dayOfWeekRecyclerView;

	public final RecyclerView hourRecyclerView;

	public final TextView avgTitleText;

	public final TextView avgValueText;

	public final TextView dayText;

	public final TextView dayOfWeekText;

	public final TextView timeText;

}
