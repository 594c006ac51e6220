/*
 * Holds final references to the message layout's views: a ClearEditText keyword box, the message
 * list, a count label, a notice label and the scroll-button containers. bind passes
 * fragment_analysis_per_user_view_message to the data binding library and casts the returned
 * binding; the constructor just stores what the subclass resolved.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.widget.ClearEditText;

public abstract class FragmentAnalysisPerUserViewMessageBinding extends ViewDataBinding {

	/**
	 * The parameter order lists scrollToBottomLayout before scrollToTopLayout and messageCountText
	 * before noticeText. Since each pair shares a type, swapping them compiles yet binds the wrong
	 * view.
	 */
	protected FragmentAnalysisPerUserViewMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			ClearEditText keywordEditText, LinearLayout scrollButtonLayout, LinearLayout scrollToBottomLayout,
			LinearLayout scrollToTopLayout, RecyclerView recyclerView, TextView messageCountText,
			TextView noticeText) {

		super(bindingComponent, root, localFieldCount);
		this.keywordEditText = keywordEditText;
		this.scrollButtonLayout = scrollButtonLayout;
		this.scrollToBottomLayout = scrollToBottomLayout;
		this.scrollToTopLayout = scrollToTopLayout;
		this.recyclerView = recyclerView;
		this.messageCountText = messageCountText;
		this.noticeText = noticeText;
	}

	/**
	 * Falls back to DataBindingUtil's default component.
	 */
	public static FragmentAnalysisPerUserViewMessageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentAnalysisPerUserViewMessageBinding bind(View view, DataBindingComponent component) {
		return (FragmentAnalysisPerUserViewMessageBinding) bind(component, view,
				R.layout.fragment_analysis_per_user_view_message);
	}

	public final ClearEditText keywordEditText;

	public final LinearLayout scrollButtonLayout;

	public final LinearLayout scrollToBottomLayout;

	public final LinearLayout scrollToTopLayout;

	public final RecyclerView recyclerView;

	public final TextView messageCountText;

	public final TextView noticeText;

}
