/*
 * Gives the basic analysis screen typed access to its text labels (title, period, lead time,
 * chatter, analysis and keyword counts, and a notice) and two containers. The bind methods pass
 * fragment_analysis_view_basic to the data binding library and cast the resulting binding. The
 * subclass resolves the views and feeds them to the constructor.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public abstract class FragmentAnalysisViewBasicBinding extends ViewDataBinding {

	/**
	 * coupleLayout comes before meLayout here, although the subclass finds them at slots 8 and 7.
	 * With seven TextView parameters in a row, a misordered call still compiles.
	 */
	protected FragmentAnalysisViewBasicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			LinearLayout coupleLayout, LinearLayout meLayout, TextView analysisCountText,
			TextView chatterCountText, TextView keywordCountText, TextView leadTimeText,
			TextView pcResultNoticeText, TextView periodText, TextView titleText) {

		super(bindingComponent, root, localFieldCount);
		this.coupleLayout = coupleLayout;
		this.meLayout = meLayout;
		this.analysisCountText = analysisCountText;
		this.chatterCountText = chatterCountText;
		this.keywordCountText = keywordCountText;
		this.leadTimeText = leadTimeText;
		this.pcResultNoticeText = pcResultNoticeText;
		this.periodText = periodText;
		this.titleText = titleText;
	}

	public static FragmentAnalysisViewBasicBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentAnalysisViewBasicBinding bind(View view, DataBindingComponent component) {
		return (FragmentAnalysisViewBasicBinding) bind(component, view, R.layout.fragment_analysis_view_basic);
	}

	public final LinearLayout coupleLayout;

	public final LinearLayout meLayout;

	public final TextView analysisCountText;

	public final TextView chatterCountText;

	public final TextView keywordCountText;

	public final TextView leadTimeText;

	public final TextView pcResultNoticeText;

	public final TextView periodText;

	public final TextView titleText;

}
