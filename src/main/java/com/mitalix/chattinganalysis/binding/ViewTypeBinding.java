/*
 * Builds the view-type screen binding. mapBindings collects the root and 14 id-tagged views into
 * 15 slots, and the private constructor passes those 14 views to IconListBaseBinding as typed
 * arguments while keeping the root itself. The toolbar pieces, the mobile and pc rows with their
 * labels, a help icon and the ad containers are all found by id, since sIncludes is null.
 * Construction ends by tagging the root and requesting a rebind, which only clears the dirty flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;

public class ViewTypeBinding extends IconListBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.lo_view_type, 5);
        sViewsWithIds.put(R.id.lo_mobile, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.lo_pc, 8);
        sViewsWithIds.put(R.id.tv_pc, 9);
        sViewsWithIds.put(R.id.iv_help, 10);
        sViewsWithIds.put(R.id.lo_bottom, 11);
        sViewsWithIds.put(R.id.lo_ad, 12);
        sViewsWithIds.put(R.id.lo_ad_admob_banner, 13);
        sViewsWithIds.put(R.id.lo_ad_facebook_banner, 14);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public ViewTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: root 0 plus ids 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass signature, not slot numbers: iv_help (slot 10) comes
        // second, before iv_left (2). The three text views close the list as toolbar_title (3),
        // tv_mobile (7) and tv_pc (9). Each cast must match the view's type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[12]
                , (AdView) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]);
        // Slot 0 is the root, and only this class holds it.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released, so the request does not run while holding this
        // monitor.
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // The flag is reset under the lock, and nothing else happens in this pass.
            mDirtyFlags = 0;
        }
    }
}
