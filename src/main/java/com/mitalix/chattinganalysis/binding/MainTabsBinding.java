/*
 * Builds the tabbed main screen binding from an inflated layout. mapBindings fills a 22-slot
 * array, and the constructor casts the slots into the superclass parameters and marks everything
 * dirty. There are four tabs, each a RelativeLayout with a TextView and an indicator View, plus a
 * divider, a NoSideDragViewPager and a bottom ad area. The common_toolbar include is held as the
 * toolbar field, and all three binding methods pass their work on to it.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.widget.NoSideDragViewPager;

public class MainTabsBinding extends AnalysisTabsBaseBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(22);
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The include sits directly in the root, slot 0, and its binding fills slot 1. The tab
        // views start at slot 2.
        sIncludes.setIncludes(0
                , new String[] {"common_toolbar"}
                , new int[] {1}
                , new int[] {R.layout.common_toolbar});
        sViewIds.put(R.id.lo_tab, 2);
        sViewIds.put(R.id.lo_tab1, 3);
        sViewIds.put(R.id.tv_tab1, 4);
        sViewIds.put(R.id.v_indi_tab1, 5);
        sViewIds.put(R.id.lo_tab2, 6);
        sViewIds.put(R.id.tv_tab2, 7);
        sViewIds.put(R.id.v_indi_tab2, 8);
        sViewIds.put(R.id.lo_tab3, 9);
        sViewIds.put(R.id.tv_tab3, 10);
        sViewIds.put(R.id.v_indi_tab3, 11);
        sViewIds.put(R.id.lo_tab4, 12);
        sViewIds.put(R.id.tv_tab4, 13);
        sViewIds.put(R.id.v_indi_tab4, 14);
        sViewIds.put(R.id.v_divider, 15);
        sViewIds.put(R.id.lo_view_pager, 16);
        sViewIds.put(R.id.view_pager, 17);
        sViewIds.put(R.id.lo_bottom, 18);
        sViewIds.put(R.id.lo_ad, 19);
        sViewIds.put(R.id.lo_ad_admob_banner, 20);
        sViewIds.put(R.id.lo_ad_facebook_banner, 21);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public MainTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root at 0, the toolbar binding at 1 and the sViewIds indexes 2 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewIds));
    }
    private MainTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tab views are passed by group, not by tab. The RelativeLayouts come from slots 3, 6, 9
        // and 12, then the TextViews from 4, 7, 10 and 13, then the divider from 15 and the
        // indicators from 5, 8, 11 and 14.
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding) bindings[1]
                , (RelativeLayout) bindings[19]
                , (AdView) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (View) bindings[15]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[11]
                , (View) bindings[14]
                , (NoSideDragViewPager) bindings[17]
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
            // After construction, 0x2 is the only nonzero value this class writes.
            // hasPendingBindings() tests for any nonzero value, so the exact bit does not change
            // its answer.
            this.dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind(), so both report pending work together.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the result is true if either this binding or the
        // toolbar has pending work.
        if (this.toolbar.hasPendingBindings()) {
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
        // Passes execution on to the toolbar after this binding's own flags are cleared.
        executeBindingsOn(this.toolbar);
    }
}
