/*
 * Builds the user row binding from an inflated layout without includes. mapBindings fills an
 * eleven-slot array from sViewIds, and the constructor casts the slots into the base class fields,
 * clears the root's tag and marks everything dirty. A single dirty flag word, guarded by this
 * object's lock, records whether a rebind is pending.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class UserItemBinding extends UserItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.lo_form, 1);
        sViewIds.put(R.id.lo_top, 2);
        sViewIds.put(R.id.tv_nick_name, 3);
        sViewIds.put(R.id.tv_messages_count, 4);
        sViewIds.put(R.id.lo_middle, 5);
        sViewIds.put(R.id.tv_first_message_date, 6);
        sViewIds.put(R.id.tv_first_message_before_today, 7);
        sViewIds.put(R.id.tv_last_message_date, 8);
        sViewIds.put(R.id.tv_last_message_before_today, 9);
        sViewIds.put(R.id.view2, 10);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public UserItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 and the sViewIds indexes 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private UserItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's. Slot 7, tv_first_message_before_today, comes before
        // slot 6, tv_first_message_date, and likewise 9 comes before 8. All are TextViews, so a
        // swapped pair would still pass the casts.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[10]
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
            // Overwrites the initial -1 from the field declaration; any later invalidateAll() sets
            // the same value.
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
            this.dirtyFlags = 0;
        }
    }
}
