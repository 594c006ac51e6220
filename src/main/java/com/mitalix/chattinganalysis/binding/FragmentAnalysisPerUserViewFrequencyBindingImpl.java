/*
 * Fills FragmentAnalysisPerUserViewFrequencyBinding for an inflated per-user frequency layout. A
 * static table maps view ids to array slots, mapBindings walks the view tree once to fill a
 * 23-slot array, and the private constructor casts each slot to the type its base-class parameter
 * expects. Slot 0 holds the root LinearLayout and slots 1 to 22 hold the ids in the table. One
 * dirty-flag word records whether a rebind is pending; executeBindings clears it and updates no
 * views, since nothing in this layout takes bound values.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.mitalix.chattinganalysis.R;

public class FragmentAnalysisPerUserViewFrequencyBindingImpl extends FragmentAnalysisPerUserViewFrequencyBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Each entry maps a view id to its slot index. Indices must be distinct and fall between 1
		// and 22, inside the array size passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lo_day, 1);
		sViewsWithIds.put(R.id.tv_day, 2);
		sViewsWithIds.put(R.id.lo_time, 3);
		sViewsWithIds.put(R.id.tv_time, 4);
		sViewsWithIds.put(R.id.lo_day_of_week, 5);
		sViewsWithIds.put(R.id.tv_day_of_week, 6);
		sViewsWithIds.put(R.id.nested_scroll_view, 7);
		sViewsWithIds.put(R.id.lo_day_view, 8);
		sViewsWithIds.put(R.id.rg_date, 9);
		sViewsWithIds.put(R.id.rb_date_year, 10);
		sViewsWithIds.put(R.id.rb_date_month, 11);
		sViewsWithIds.put(R.id.rb_date_day, 12);
		sViewsWithIds.put(R.id.chart_date, 13);
		sViewsWithIds.put(R.id.tv_avg_title, 14);
		sViewsWithIds.put(R.id.tv_avg_value, 15);
		sViewsWithIds.put(R.id.rv_date, 16);
		sViewsWithIds.put(R.id.lo_time_view, 17);
		sViewsWithIds.put(R.id.chart_time, 18);
		sViewsWithIds.put(R.id.rv_hour, 19);
		sViewsWithIds.put(R.id.lo_day_of_week_view, 20);
		sViewsWithIds.put(R.id.chart_day_of_week, 21);
		sViewsWithIds.put(R.id.rv_day_of_week, 22);
	}

	/**
	 * Starts with all bits set, so the binding counts as pending until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;

	private final LinearLayout rootLayout;

	public FragmentAnalysisPerUserViewFrequencyBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 23 slots: the root at 0 plus the 22 ids registered above.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
	}

	private FragmentAnalysisPerUserViewFrequencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Casts follow the base constructor's parameter order. For example, slot 13 (chart_date)
		// becomes dateChart and slot 12 (rb_date_day) becomes dayRadio.
		super(bindingComponent, root, 0, (BarChart) bindings[13], (BarChart) bindings[21],
				(LineChart) bindings[18], (LinearLayout) bindings[1], (LinearLayout) bindings[5],
				(LinearLayout) bindings[20], (LinearLayout) bindings[8], (LinearLayout) bindings[3],
				(LinearLayout) bindings[17], (NestedScrollView) bindings[7], (RadioButton) bindings[12],
				(RadioButton) bindings[11], (RadioButton) bindings[10], (RadioGroup) bindings[9],
				(RecyclerView) bindings[16], (RecyclerView) bindings[22], (RecyclerView) bindings[19],
				(TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[2],
				(TextView) bindings[6], (TextView) bindings[4]);

		// The root is not a field of the base class, so it is kept here. Its plain tag is cleared
		// before setRootTag records this binding on the root view.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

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
			// Taking and zeroing the flags in one locked step means an invalidateAll that arrives
			// during this pass sets them again and is handled on the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// batch finished
	}

}
