/*
 * Maps the basic analysis layout onto FragmentAnalysisViewBasicBinding. Nine ids take slots 1 to
 * 9, mapBindings fills a ten-slot array whose slot 0 is the root RelativeLayout, and the
 * constructor casts each slot for the base class. A single flag word, guarded by the object's
 * monitor, marks a pending rebind, which executeBindings consumes without updating views.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class FragmentAnalysisViewBasicBindingImpl extends FragmentAnalysisViewBasicBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.tv_period, 2);
		sViewsWithIds.put(R.id.tv_lead_time, 3);
		sViewsWithIds.put(R.id.tv_chatter_count, 4);
		sViewsWithIds.put(R.id.tv_analysis_count, 5);
		sViewsWithIds.put(R.id.tv_keyword_count, 6);
		sViewsWithIds.put(R.id.lo_analysis_me, 7);
		sViewsWithIds.put(R.id.lo_analysis_couple, 8);
		sViewsWithIds.put(R.id.tv_pc_result_notice, 9);
	}

	private long mDirtyFlags = -1L;

	private final RelativeLayout rootLayout;

	public FragmentAnalysisViewBasicBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Ten slots: the root plus the nine registered ids.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private FragmentAnalysisViewBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Example of the order: slot 8 (lo_analysis_couple) feeds coupleLayout, and slot 1
		// (tv_title) feeds titleText, the last parameter.
		super(bindingComponent, root, 0, (LinearLayout) bindings[8], (LinearLayout) bindings[7],
				(TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6],
				(TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[2],
				(TextView) bindings[1]);

		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// Scheduled outside the lock, so the flag monitor is not held while the rebind is posted.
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
