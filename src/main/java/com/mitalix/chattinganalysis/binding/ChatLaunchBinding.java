/*
 * Builds the chat-launch view binding from an inflated root. The public constructor runs
 * mapBindings to collect the root and twelve id-tagged views into a 13-slot array, and the private
 * constructor hands those slots to ChatLaunchBaseBinding. It then tags the root with this binding
 * and marks everything dirty. Its executeBindings pass only clears that dirty flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;

public class ChatLaunchBinding extends ChatLaunchBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.lo_empty, 4);
        sViewsWithIds.put(R.id.tv_help, 5);
        sViewsWithIds.put(R.id.lo_bottom, 6);
        sViewsWithIds.put(R.id.lo_launch_chatting_app, 7);
        sViewsWithIds.put(R.id.tv_launch_chatting_app, 8);
        sViewsWithIds.put(R.id.iv_launch_chatting_app, 9);
        sViewsWithIds.put(R.id.lo_ad, 10);
        sViewsWithIds.put(R.id.lo_ad_admob_banner, 11);
        sViewsWithIds.put(R.id.lo_ad_facebook_banner, 12);
    }

    /**
     * A nonzero value means a rebind is pending. It starts at -1 (all bits set), invalidateAll
     * replaces it with 0x1L, and executeBindings resets it to 0. It is read and written only while
     * holding this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public ChatLaunchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the root at 0 plus the twelve ids in sViewsWithIds. With sIncludes
        // null, no included layout is mapped as a nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChatLaunchBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields follow the argument order. topLayout is the root (slot 0) and toolbarTitle
        // gets toolbar_title (slot 1). tvLaunchChattingApp gets tv_launch_chatting_app (slot 8),
        // and loAdFacebookBanner gets lo_ad_facebook_banner (slot 12).
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[10]
                , (AdView) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[8]);
        // Drops the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view, so it can be looked up from that view later.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this monitor.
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
            // The flags are read and cleared under the lock, and no view property is set
            // afterwards, so this pass only ends the pending state.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
