/*
 * Resolves the date analysis layout for FragmentAnalysisViewDateBinding. Nine view ids map to
 * slots 1 to 9, mapBindings fills a ten-slot array with the root RelativeLayout at slot 0, and the
 * private constructor casts each slot into its base parameter. One dirty-flag word records a
 * pending rebind. executeBindings takes and clears it and sets no view values, since the layout
 * binds none.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class FragmentAnalysisViewDateBindingImpl extends FragmentAnalysisViewDateBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lo_top, 1);
		sViewsWithIds.put(R.id.lo_analysis_year, 2);
		sViewsWithIds.put(R.id.lo_analysis_month, 3);
		sViewsWithIds.put(R.id.lo_analysis_day, 4);
		sViewsWithIds.put(R.id.recycler_view, 5);
		sViewsWithIds.put(R.id.lo_scroll_button, 6);
		sViewsWithIds.put(R.id.lo_scroll_to_top, 7);
		sViewsWithIds.put(R.id.lo_scroll_to_bottom, 8);
		sViewsWithIds.put(R.id.tv_notice, 9);
	}

	private long mDirtyFlags = -1L;

	private final RelativeLayout rootLayout;

	public FragmentAnalysisViewDateBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private FragmentAnalysisViewDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The year, month and day containers sit at slots 2, 3 and 4 but are passed day first,
		// matching the base constructor's order.
		super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[3],
				(LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[8],
				(LinearLayout) bindings[7], (LinearLayout) bindings[1], (RecyclerView) bindings[5],
				(TextView) bindings[9]);

		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Narrows the flag to bit 0 and asks for a rebind, so hasPendingBindings reports true
		// until that pass runs.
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// batch finished
	}

}
