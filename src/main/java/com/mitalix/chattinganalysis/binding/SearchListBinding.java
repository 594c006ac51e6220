/*
 * Builds the search list binding from an inflated layout. mapBindings fills an eleven-slot array,
 * placing plain views by the ids in sViewIds and the common_toolbar include by sIncludes. The
 * constructor casts the slots into the base class fields, clears the tags of the root and content
 * layouts and marks everything dirty. Invalidation, the pending check and execution each cover
 * both this binding and the included toolbar.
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

public class SearchListBinding extends SearchListBaseBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The include is inside slot 1, the content LinearLayout, and its binding takes slot 2,
        // which leaves slots 3 to 10 for sViewIds.
        sIncludes.setIncludes(1
                , new String[] {"common_toolbar"}
                , new int[] {2}
                , new int[] {R.layout.common_toolbar});
        sViewIds.put(R.id.et_keyword, 3);
        sViewIds.put(R.id.tv_total_count, 4);
        sViewIds.put(R.id.recycler_view, 5);
        sViewIds.put(R.id.tv_notice, 6);
        sViewIds.put(R.id.lo_bottom, 7);
        sViewIds.put(R.id.lo_ad, 8);
        sViewIds.put(R.id.lo_ad_admob_banner, 9);
        sViewIds.put(R.id.lo_ad_facebook_banner, 10);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;

    public SearchListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private SearchListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 8, lo_ad, becomes adLayout, and slot 6, tv_notice, becomes noticeText.
        // The order here is the base constructor's, not the slot order.
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding) bindings[2]
                , (ClearEditText) bindings[3]
                , (RelativeLayout) bindings[8]
                , (AdView) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );

        // initialize
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        // The content layout is held only in this private field; callers reach its children
        // through the base class fields.
        this.contentLayout.setTag(null);

        setRootTag(root);

        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Evaluated outside this object's lock, after this binding's own flags were found clear.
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
        executeBindingsOn(this.includedToolbar);
    }
}
