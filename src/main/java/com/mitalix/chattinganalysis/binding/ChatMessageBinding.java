/*
 * Binds the chat message layout by looking up its views once and exposing them through
 * ChatMessageBaseBinding. The public constructor collects the views with mapBindings into an array
 * indexed by the id table in the static block. The private constructor casts each slot into the
 * base fields, tags the root and marks the binding dirty. mDirtyFlags is the only mutable state;
 * invalidateAll(), hasPendingBindings() and executeBindings() share it under a lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mitalix.chattinganalysis.R;

public class ChatMessageBinding extends ChatMessageBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is kept for
     * the root, so ids use slots 1 through 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1; invalidateAll() sets 1 and executeBindings() clears to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_date, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.lo_form_left, 3);
        sViewsWithIds.put(R.id.tv_nick_name_left, 4);
        sViewsWithIds.put(R.id.tv_contents_left, 5);
        sViewsWithIds.put(R.id.tv_date_left, 6);
        sViewsWithIds.put(R.id.lo_form_right, 7);
        sViewsWithIds.put(R.id.tv_nick_name_right, 8);
        sViewsWithIds.put(R.id.tv_date_right, 9);
        sViewsWithIds.put(R.id.tv_contents_right, 10);
    }

    public ChatMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten mapped ids plus slot 0 for the root, so a new id needs a new slot
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, so indexes jump around:
        // leftContentsText takes bindings[5], the slot of tv_contents_left, and rightContentsText
        // takes bindings[10]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        mRootLayout = (LinearLayout) bindings[0];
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
