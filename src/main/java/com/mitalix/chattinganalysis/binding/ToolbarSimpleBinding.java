/*
 * Binds a toolbar-style layout with a RelativeLayout root, a left icon, a title and a setting
 * icon, and passes the three child views to ImageTextBaseBinding. The constructor maps four slots,
 * tags the root and schedules a rebind. The rebind pass only clears the dirty flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class ToolbarSimpleBinding extends ImageTextBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public ToolbarSimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarSimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to fit the superclass signature: iv_left (1), then
        // iv_setting (3), then toolbar_title (2).
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]);
        // The root is kept privately in mRoot, and the superclass gets only the three child views.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with the locked write in invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
