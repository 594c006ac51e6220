/*
 * Builds the selection screen binding from an inflated layout. mapBindings fills a six-slot array,
 * and the constructor casts the slots into the base class fields, clears the root's tag and marks
 * everything dirty. The included common_toolbar binding shares this binding's lifecycle: it is
 * invalidated, checked for pending work and executed from the same three methods.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class SelectItemBinding extends SelectItemBaseBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The include sits in the root, slot 0, and its binding takes slot 1. The four item views
        // use slots 2 to 5.
        sIncludes.setIncludes(0
                , new String[] {"common_toolbar"}
                , new int[] {1}
                , new int[] {R.layout.common_toolbar});
        sViewIds.put(R.id.lo_select1, 2);
        sViewIds.put(R.id.iv_select1, 3);
        sViewIds.put(R.id.tv_select1, 4);
        sViewIds.put(R.id.tv_select1_price, 5);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public SelectItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private SelectItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the ImageView and slot 2 its RelativeLayout. They are passed in the base
        // constructor's order rather than slot order.
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );

        // initialize
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidating this binding also invalidates the toolbar. hasPendingBindings() stays true until both have
        // been cleared.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; the toolbar's answer then decides
        // the result.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's bindings after this binding's flags are cleared.
        executeBindingsOn(this.includedToolbar);
    }
}
