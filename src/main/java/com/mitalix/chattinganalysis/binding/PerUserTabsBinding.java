/*
 * Binds the per-user tab screen: a root RelativeLayout, an included common_toolbar layout, four
 * tabs each made of a container, a label and an indicator view, a view pager and an ad area.
 * mapBindings fills a 22-slot array using two static tables, one for the include and one for ids.
 * The private constructor casts the slots into AnalysisTabsBaseBinding. Invalidation, pending
 * checks and rebinding all reach into the included toolbar binding as well as this object's own
 * flag word.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.widget.NoSideDragViewPager;

public class PerUserTabsBinding extends AnalysisTabsBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Size 22 matches the slot array. setIncludes says the root (slot 0) contains
		// common_toolbar, whose binding goes to slot 1.
		sIncludes = new ViewDataBinding.IncludedLayouts(22);
		sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 1 },
				new int[] { R.layout.common_toolbar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lo_tab, 2);
		sViewsWithIds.put(R.id.lo_tab1, 3);
		sViewsWithIds.put(R.id.tv_tab1, 4);
		sViewsWithIds.put(R.id.v_indi_tab1, 5);
		sViewsWithIds.put(R.id.lo_tab2, 6);
		sViewsWithIds.put(R.id.tv_tab2, 7);
		sViewsWithIds.put(R.id.v_indi_tab2, 8);
		sViewsWithIds.put(R.id.lo_tab3, 9);
		sViewsWithIds.put(R.id.tv_tab3, 10);
		sViewsWithIds.put(R.id.v_indi_tab3, 11);
		sViewsWithIds.put(R.id.lo_tab4, 12);
		sViewsWithIds.put(R.id.tv_tab4, 13);
		sViewsWithIds.put(R.id.v_indi_tab4, 14);
		sViewsWithIds.put(R.id.v_divider, 15);
		sViewsWithIds.put(R.id.lo_view_pager, 16);
		sViewsWithIds.put(R.id.view_pager, 17);
		sViewsWithIds.put(R.id.lo_bottom, 18);
		sViewsWithIds.put(R.id.lo_ad, 19);
		sViewsWithIds.put(R.id.lo_ad_admob_banner, 20);
		sViewsWithIds.put(R.id.lo_ad_facebook_banner, 21);
	}

	private long mDirtyFlags = -1L;

	private final RelativeLayout rootLayout;

	public PerUserTabsBinding(DataBindingComponent bindingComponent, View root) {
		// 22 slots: the root, the toolbar binding and 20 ids.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
	}

	private PerUserTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 1, (ToolbarBaseBinding) bindings[1],
				(RelativeLayout) bindings[19], (AdView) bindings[20], (LinearLayout) bindings[21],
				(LinearLayout) bindings[18], (LinearLayout) bindings[2],
				(RelativeLayout) bindings[3], (RelativeLayout) bindings[6],
				(RelativeLayout) bindings[9], (RelativeLayout) bindings[12],
				(LinearLayout) bindings[16], (TextView) bindings[4], (TextView) bindings[7],
				(TextView) bindings[10], (TextView) bindings[13], (View) bindings[15],
				(View) bindings[5], (View) bindings[8], (View) bindings[11],
				(View) bindings[14], (NoSideDragViewPager) bindings[17]);

		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 1 for this binding; the toolbar keeps its own flags and is invalidated on
			// the next line.
			mDirtyFlags = 0x2L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar also counts, so this returns true if either this
		// object or the toolbar still needs a pass.
		if (toolbar.hasPendingBindings()) {
			return true;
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
		// Runs the toolbar's own pending bindings as part of this pass.
		executeBindingsOn(toolbar);

		// batch finished
	}

}
