/*
 * Binds a layout with a LinearLayout root that holds a toolbar and its title. It maps three slots
 * and passes slots 1 and 2 to ToolbarBaseBinding. Like the other single-layout bindings here, it
 * tags its root, marks itself dirty on construction and clears the flag in its rebind pass.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class ToolbarBinding extends ToolbarBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, toolbar 1, toolbar_title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (TextView) bindings[2]);
        // The root is kept only in this class. The superclass receives just the toolbar and the
        // title.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass that calls executeBindings. When this binding is
        // contained in another one, the request goes to the containing binding instead.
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
            // Clears the pending state, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
