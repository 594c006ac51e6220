/*
 * Concrete binding for the positive/negative layout. Seven ids take array indices 1 to 7, the root
 * RelativeLayout takes index 0, and the constructor hands the views to the base class in its
 * parameter order. invalidateAll(), hasPendingBindings() and executeBindings() coordinate through
 * dirtyFlags under the object lock. Since nothing is bound, a rebind only clears that flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class PositiveNegativeBinding extends PositiveNegativeBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * All bits set until invalidateAll() in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;
    /**
     * Indices 1 to 7, unique and below the array size 8.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lo_text, 1);
        viewIds.put(R.id.tv_message, 2);
        viewIds.put(R.id.v_line, 3);
        viewIds.put(R.id.lo_negative, 4);
        viewIds.put(R.id.tv_negative, 5);
        viewIds.put(R.id.lo_positive, 6);
        viewIds.put(R.id.tv_positive, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public PositiveNegativeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private PositiveNegativeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor starts with the negative frame, so index 4 (lo_negative) comes
        // before index 6 (lo_positive), and index 3 (v_line) is passed last as the divider.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Clearing the root's tag and storing this binding on it makes the binding reachable from
        // the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 replaces the initial -1; requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Snapshot and reset under the same lock that invalidateAll() uses.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
