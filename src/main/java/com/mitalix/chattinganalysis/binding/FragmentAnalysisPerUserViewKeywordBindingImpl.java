/*
 * Resolves the keyword layout's views for FragmentAnalysisPerUserViewKeywordBinding. mapBindings
 * fills a four-slot array from the id table, with slot 0 holding the root NestedScrollView, and
 * the private constructor casts the slots into the base constructor. With no bound values, the
 * dirty flag only signals whether a pass is pending, and executeBindings merely resets it.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.mitalix.chattinganalysis.R;

public class FragmentAnalysisPerUserViewKeywordBindingImpl extends FragmentAnalysisPerUserViewKeywordBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.chart_keyword, 1);
		sViewsWithIds.put(R.id.rv_keyword, 2);
		sViewsWithIds.put(R.id.lo_more, 3);
	}

	private long mDirtyFlags = -1L;

	private final NestedScrollView rootScrollView;

	public FragmentAnalysisPerUserViewKeywordBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root plus chart_keyword, rv_keyword and lo_more.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private FragmentAnalysisPerUserViewKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0, (PieChart) bindings[1], (LinearLayout) bindings[3],
				(RecyclerView) bindings[2]);

		// Clears the root's plain tag, then setRootTag attaches this binding to the root view.
		this.rootScrollView = (NestedScrollView) bindings[0];
		this.rootScrollView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and zeroing together under the lock keeps a concurrent invalidateAll from
			// being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// batch finished
	}

}
