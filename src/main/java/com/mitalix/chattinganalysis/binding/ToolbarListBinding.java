/*
 * Builds the toolbar list binding from an inflated layout without includes. mapBindings fills a
 * ten-slot array using only sViewIds, and the constructor casts the slots into the base class
 * fields, clears the root's tag and marks everything dirty. State is a single dirty flag word
 * guarded by this object's lock, and nothing is passed on to a child binding.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;

public class ToolbarListBinding extends ToolbarListBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // R.id.common_toolbar is mapped as an ordinary view in slot 1 and cast to RelativeLayout,
        // so the toolbar here has no binding of its own.
        sViewIds.put(R.id.common_toolbar, 1);
        sViewIds.put(R.id.iv_left, 2);
        sViewIds.put(R.id.toolbar_title, 3);
        sViewIds.put(R.id.iv_setting, 4);
        sViewIds.put(R.id.recycler_view, 5);
        sViewIds.put(R.id.lo_bottom, 6);
        sViewIds.put(R.id.lo_ad, 7);
        sViewIds.put(R.id.lo_ad_admob_banner, 8);
        sViewIds.put(R.id.lo_ad_facebook_banner, 9);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ToolbarListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the sViewIds indexes 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private ToolbarListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, and invalidateAll() below has no included binding to invalidate, only its own
        // bit 0x1.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[7]
                , (AdView) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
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
            // Bit 0x1 here, as in the other bindings without an include; those with an included
            // toolbar use 0x2.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock pairs with hasPendingBindings(), which reads the same field
            // under the same lock.
            this.dirtyFlags = 0;
        }
    }
}
