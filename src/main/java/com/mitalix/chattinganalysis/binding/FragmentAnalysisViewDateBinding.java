/*
 * Holds final references to the date analysis layout's views: year, month and day containers, a
 * top container, the scroll-button containers, the result list and a notice label. Instances come
 * from the subclass, which resolves the views and passes them once into the protected constructor.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentAnalysisViewDateBinding extends ViewDataBinding {

	/**
	 * Seven LinearLayout parameters appear in a row, so argument order is the only thing tying
	 * each container to its field.
	 */
	protected FragmentAnalysisViewDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			LinearLayout dayLayout, LinearLayout monthLayout, LinearLayout yearLayout,
			LinearLayout scrollButtonLayout, LinearLayout scrollToBottomLayout, LinearLayout scrollToTopLayout,
			LinearLayout topLayout, RecyclerView recyclerView, TextView noticeText) {

		super(bindingComponent, root, localFieldCount);
		this.dayLayout = dayLayout;
		this.monthLayout = monthLayout;
		this.yearLayout = yearLayout;
		this.scrollButtonLayout = scrollButtonLayout;
		this.scrollToBottomLayout = scrollToBottomLayout;
		this.scrollToTopLayout = scrollToTopLayout;
		this.topLayout = topLayout;
		this.recyclerView = recyclerView;
		this.noticeText = noticeText;
	}

	public final LinearLayout dayLayout;

	public final LinearLayout monthLayout;

	public final LinearLayout yearLayout;

	public final LinearLayout scrollButtonLayout;

	public final LinearLayout scrollToBottomLayout;

	public final LinearLayout scrollToTopLayout;

	public final LinearLayout topLayout;

	public final RecyclerView recyclerView;

	public final TextView noticeText;

}
