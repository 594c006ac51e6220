/*
 * Binds a day-of-week row. mapBindings finds the form layout and two text views by id and places
 * them in a four-slot array, and the private constructor casts them into DayOfWeekItemBaseBinding.
 * The three overridden methods share mDirtyFlags under a lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitalix.chattinganalysis.R;

public class DayOfWeekItemBinding extends DayOfWeekItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending: -1 sets every bit at creation, invalidateAll() stores 1
     * and executeBindings() stores 0.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_form, 1);
        sViewsWithIds.put(R.id.tv_day_of_week, 2);
        sViewsWithIds.put(R.id.tv_message_count, 3);
    }

    public DayOfWeekItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three mapped ids plus slot 0 for the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DayOfWeekItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Copies and zeroes the flags in one locked step, so an invalidateAll() from another
        // thread either lands before the copy or leaves the flag set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
