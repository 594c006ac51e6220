/*
 * Binds a ranked key-value row. mapBindings collects five views by id into a six-slot array, and
 * the private constructor casts them into RankKeyValueBaseBinding, clears and resets the root's
 * tag and calls invalidateAll(). After that, invalidateAll(), hasPendingBindings() and
 * executeBindings() coordinate through mDirtyFlags under a lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitalix.chattinganalysis.R;

public class RankKeyValueBinding extends RankKeyValueBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit. invalidateAll() narrows it to 1 and executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_form, 1);
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.tv_dot, 3);
        sViewsWithIds.put(R.id.tv_key, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
    }

    public RankKeyValueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankKeyValueBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the form, the base takes dot, key, rank, value, so the slots arrive as 3, 4, 2, 5,
        // and rankText gets tv_rank from slot 2. All four are TextViews, so a wrong index would
        // assign the wrong view without any error.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
