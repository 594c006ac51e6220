/*
 * Binds a key-value row. mapBindings fills a five-slot array using the id table, and the private
 * constructor casts slots 1 to 4 into FormKeyValueBaseBinding and tags the root. The dirty flag
 * ties invalidateAll(), hasPendingBindings() and executeBindings() together under a lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitalix.chattinganalysis.R;

public class FormKeyValueBinding extends FormKeyValueBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * view2 maps to slot 4, which becomes dividerView; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means dirty. It starts at -1, invalidateAll() sets 1, and executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_form, 1);
        sViewsWithIds.put(R.id.tv_key, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }

    public FormKeyValueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FormKeyValueBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raising the flag before requestRebind() means the rebind finds work pending.
     */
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
