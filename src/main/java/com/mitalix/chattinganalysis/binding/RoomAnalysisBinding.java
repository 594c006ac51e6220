/*
 * Binds a room analysis layout. Fifteen ids take array indices 1 to 15 and the root LinearLayout
 * takes index 0, and the constructor passes the views to AnalysisProgressBinding in that
 * constructor's parameter order before marking itself dirty. invalidateAll(), hasPendingBindings()
 * and executeBindings() share dirtyFlags under the object lock; nothing else is bound, so
 * executing only clears it.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class RoomAnalysisBinding extends AnalysisProgressBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * All bits set until the constructor's invalidateAll() narrows it to 1; hasPendingBindings() reports true while any bit is
     * set.
     */
    private long dirtyFlags = -1L;
    /**
     * Each id gets a unique index from 1 to 15, below the array size 16 passed to mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_room_name, 1);
        viewIds.put(R.id.iv_close, 2);
        viewIds.put(R.id.lo_select_date, 3);
        viewIds.put(R.id.textView2, 4);
        viewIds.put(R.id.lo_date, 5);
        viewIds.put(R.id.lo_from_date, 6);
        viewIds.put(R.id.tv_from_date, 7);
        viewIds.put(R.id.iv_from_remove, 8);
        viewIds.put(R.id.lo_to_date, 9);
        viewIds.put(R.id.tv_to_date, 10);
        viewIds.put(R.id.iv_to_remove, 11);
        viewIds.put(R.id.tv_start, 12);
        viewIds.put(R.id.lo_analysising, 13);
        viewIds.put(R.id.tv_lead_time, 14);
        viewIds.put(R.id.tv_stop, 15);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public RoomAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is fifteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    private RoomAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three ImageViews lead (indices 2, 8 and 11: iv_close, iv_from_remove and iv_to_remove),
        // then layouts, then texts. This order must match AnalysisProgressBinding's constructor,
        // because the argument position alone decides which field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Index 0 is the root. Clearing its tag and calling setRootTag lets the root view lead
        // back to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 overwrites any earlier value; hasPendingBindings() then reports true until
            // executeBindings() runs.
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
        // Reading and resetting in one locked block means an invalidateAll() that arrives
        // afterwards stays pending.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
