/*
 * Binds a layout whose only mapped view is its RelativeLayout root and adds no fields beyond those
 * of ViewBaseBinding. The constructor maps one slot, tags the root and schedules a rebind, and the
 * rebind pass only clears the dirty flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class SimpleRootBinding extends ViewBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both maps are null, so mapBindings registers nothing but the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public SimpleRootBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleRootBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the tag used while mapping, before setRootTag ties this binding to the root view.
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
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
