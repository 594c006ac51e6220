/*
 * Builds the keyword list binding from an inflated layout. mapBindings fills an eighteen-slot
 * array, using sViewIds for plain views and sIncludes for the common_toolbar include. The
 * constructor casts each slot into the base class fields, clears the tags on the two layouts it
 * keeps itself and marks everything dirty. Pending work lives in dirtyFlags under this object's
 * lock and is also passed on to the included toolbar.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.widget.ClearEditText;

public class KeywordListBinding extends KeywordListBaseBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slot 1, the content LinearLayout, holds one include of common_toolbar whose binding goes
        // into slot 2. The three arrays pair by position.
        sIncludes.setIncludes(1
                , new String[] {"common_toolbar"}
                , new int[] {2}
                , new int[] {R.layout.common_toolbar});
        sViewIds.put(R.id.tv_date, 3);
        sViewIds.put(R.id.et_keyword, 4);
        sViewIds.put(R.id.lo_form, 5);
        sViewIds.put(R.id.tv_rank, 6);
        sViewIds.put(R.id.tv_dot, 7);
        sViewIds.put(R.id.tv_key, 8);
        sViewIds.put(R.id.tv_value, 9);
        sViewIds.put(R.id.tv_user_count, 10);
        sViewIds.put(R.id.tv_total_count, 11);
        sViewIds.put(R.id.recycler_view, 12);
        sViewIds.put(R.id.tv_notice, 13);
        sViewIds.put(R.id.lo_bottom, 14);
        sViewIds.put(R.id.lo_ad, 15);
        sViewIds.put(R.id.lo_ad_admob_banner, 16);
        sViewIds.put(R.id.lo_ad_facebook_banner, 17);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;

    public KeywordListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIds));
    }
    private KeywordListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 15 is
        // lo_ad and becomes adLayout, and slot 16 is the AdView. A slot paired with the wrong type
        // fails its cast when the binding is built.
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding) bindings[2]
                , (ClearEditText) bindings[4]
                , (RelativeLayout) bindings[15]
                , (AdView) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
        );

        // initialize
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        setRootTag(root);

        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1, with a localFieldCount of 1 passed above. This class
            // writes only -1, 0x2 and 0 to dirtyFlags.
            this.dirtyFlags = 0x2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, so a binding whose own flags are clear still
        // reports pending work while the toolbar has some.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.includedToolbar);
    }
}
