package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class DateItemBinding extends DateItemBaseBinding {

    private static final b_2 sIncludes = null;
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
     * Starts with every bit set, so d() reports pending work until b() first clears it.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public DateItemBinding(android.databinding.d bindingComponent, View root) {
        // The 4 is the array length: the root plus the three mapped ids. Adding an id means
        // raising it.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private DateItemBinding(android.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        // initialize
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        a(root);

        // invalidate all
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            // Any nonzero value makes d() return true. This binding only ever sets bit 0x1.
            this.dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    protected void b() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reads and clears under the same lock d() uses. After this runs, d() returns false
            // until c() sets a bit again.
            this.dirtyFlags = 0;
        }
    }
}
