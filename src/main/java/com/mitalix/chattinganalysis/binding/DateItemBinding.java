package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class DateItemBinding extends DateItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 3.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.lo_form, 1);
        sViewIds.put(R.id.tv_date, 2);
        sViewIds.put(R.id.tv_message_count, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public DateItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: the root plus the three mapped ids. Adding an id means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private DateItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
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
            // Any nonzero value makes hasPendingBindings() return true. This binding only ever sets bit 0x1.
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
            // Reads and clears under the same lock hasPendingBindings() uses. After this runs, hasPendingBindings() returns false
            // until invalidateAll() sets a bit again.
            this.dirtyFlags = 0;
        }
    }
}
