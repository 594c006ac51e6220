/*
 * Concrete binding for a layout with a container and a RecyclerView under a RelativeLayout root.
 * Two ids take array indices 1 and 2 and the root takes 0. The dirtyFlags word, guarded by the
 * object lock, is set by invalidateAll(), tested by hasPendingBindings() and cleared by
 * executeBindings(), which binds nothing else.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class RecyclerFragmentBinding extends RecyclerBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll()
     * sets 1.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lo_text, 1);
        viewIds.put(R.id.recycler_view, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public RecyclerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the two mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private RecyclerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 (lo_text) becomes the container and index 2 the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // Index 0 is the root; setRootTag ties this binding to it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a flag written or cleared on another thread visible here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock means a invalidateAll() arriving afterwards leaves its flag
        // pending.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
