/*
 * Holds the twenty views of an analysis summary layout, which the constructor finds by id and
 * hands to the base class in that constructor's parameter order, plus the root RelativeLayout. The
 * three overrides share the dirtyFlags word under the object lock. invalidateAll() marks it and
 * requests a rebind, hasPendingBindings() reports whether it is non-zero, and executeBindings()
 * clears it. No variables or expressions are bound, so a rebind only resets the flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class AnalysisSummaryBinding extends AnalysisSummaryBaseBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Starts at -1 (every bit set) so hasPendingBindings() is true before the first invalidateAll(); the constructor then sets
     * it to 1.
     */
    private long dirtyFlags = -1L;
    /**
     * Maps each view's resource id to its index in the array that mapBindings fills. Index 0 is
     * kept for the root, so the ids use indices 1 to 20, and each index must appear only once.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lo_text, 1);
        viewIds.put(R.id.iv_share, 2);
        viewIds.put(R.id.tv_nick_name_you, 3);
        viewIds.put(R.id.tv_nick_name_me, 4);
        viewIds.put(R.id.tv_first_message_count_you, 5);
        viewIds.put(R.id.tv_first_message_count, 6);
        viewIds.put(R.id.tv_first_message_count_me, 7);
        viewIds.put(R.id.tv_first_reply_avg_minute_you, 8);
        viewIds.put(R.id.tv_first_reply_avg_minute, 9);
        viewIds.put(R.id.tv_first_reply_avg_minute_me, 10);
        viewIds.put(R.id.tv_reply_avg_minute_you, 11);
        viewIds.put(R.id.tv_reply_avg_minute, 12);
        viewIds.put(R.id.tv_reply_avg_minute_me, 13);
        viewIds.put(R.id.tv_room_first_reply_avg_minute_title, 14);
        viewIds.put(R.id.tv_room_first_reply_avg_minute, 15);
        viewIds.put(R.id.tv_room_reply_avg_minute_title, 16);
        viewIds.put(R.id.tv_room_reply_avg_minute, 17);
        viewIds.put(R.id.v_line, 18);
        viewIds.put(R.id.lo_positive, 19);
        viewIds.put(R.id.tv_positive, 20);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public AnalysisSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 21 is the 20 mapped indices plus the root at index 0. The largest index,
        // 20, needs a length of at least 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }
    private AnalysisSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts pick array indices in the base constructor's
        // parameter order, not index order. For example, index 2 (iv_share) comes first as the
        // ImageView and index 19 (lo_positive) second. A wrong index throws ClassCastException
        // here, or quietly binds the wrong view when the types match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            );
        // Index 0 is the root itself. Clearing its tag removes the layout marker used during
        // mapping, and setRootTag stores this binding on the root so it can be found again from
        // the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 1 replaces any earlier value, including the initial -1. Any non-zero value
            // counts as pending.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it now.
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
        // Snapshot and reset happen under the same lock as invalidateAll() and hasPendingBindings().
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
