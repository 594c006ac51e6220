/*
 * Builds the key and value row binding from an inflated view tree. mapBindings fills a five-slot
 * array, and the constructor casts the slots into the base class fields and then marks everything
 * dirty. The dirty flag word is the only state, and it is guarded by this object's lock.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class KeyValueItemBinding extends KeyValueItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.lo_form, 1);
        sViewIds.put(R.id.tv_key, 2);
        sViewIds.put(R.id.tv_value, 3);
        sViewIds.put(R.id.view2, 4);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public KeyValueItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root and 1 to 4 come from sViewIds, so the count must exceed
        // the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private KeyValueItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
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
            // Reading and zeroing under one lock means a concurrent invalidateAll() lands either
            // before, and is consumed here, or after, and stays pending.
            this.dirtyFlags = 0;
        }
    }
}
