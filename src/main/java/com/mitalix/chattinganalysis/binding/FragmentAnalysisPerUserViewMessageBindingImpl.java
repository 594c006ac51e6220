/*
 * Builds the message-view binding from an inflated layout. Seven ids map to slots 1 to 7,
 * mapBindings fills an eight-slot array with the root LinearLayout at slot 0, and the private
 * constructor casts those slots into the base class. invalidateAll, hasPendingBindings and
 * executeBindings share one flag word under the object's lock. executeBindings resets the flag
 * without touching any view, because the layout binds no values.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.widget.ClearEditText;

public class FragmentAnalysisPerUserViewMessageBindingImpl extends FragmentAnalysisPerUserViewMessageBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.et_keyword, 1);
		sViewsWithIds.put(R.id.tv_message_count, 2);
		sViewsWithIds.put(R.id.recycler_view, 3);
		sViewsWithIds.put(R.id.lo_scroll_button, 4);
		sViewsWithIds.put(R.id.lo_scroll_to_top, 5);
		sViewsWithIds.put(R.id.lo_scroll_to_bottom, 6);
		sViewsWithIds.put(R.id.tv_notice, 7);
	}

	private long mDirtyFlags = -1L;

	private final LinearLayout rootLayout;

	public FragmentAnalysisPerUserViewMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private FragmentAnalysisPerUserViewMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Slot 6 (lo_scroll_to_bottom) comes before slot 5 (lo_scroll_to_top) here because the
		// base constructor takes the bottom container first.
		super(bindingComponent, root, 0, (ClearEditText) bindings[1], (LinearLayout) bindings[4],
				(LinearLayout) bindings[6], (LinearLayout) bindings[5], (RecyclerView) bindings[3],
				(TextView) bindings[2], (TextView) bindings[7]);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Called last, after the root tag is set, so the first scheduled rebind finds a fully
		// built binding.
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
