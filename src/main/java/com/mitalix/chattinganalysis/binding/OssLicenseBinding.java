/*
 * Builds the binding for a list screen whose root is a LinearLayout and which includes the common
 * toolbar as a nested binding. mapBindings fills a five-slot array: the root at 0, the toolbar's
 * own binding at 1, and three id-tagged views at 2 to 4. Invalidation, pending checks and
 * rebinding are all forwarded to the toolbar binding, so the two stay in step.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;

public class OssLicenseBinding extends ListBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include tagged common_toolbar inside the root (index 0) is inflated from
        // R.layout.common_toolbar. Its binding goes into slot 1, which the constructor casts to
        // ToolbarBaseBinding.
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.rv_oss_license_item, 4);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public OssLicenseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, the included toolbar 1, and tv_header, view and rv_oss_license_item
        // at 2, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OssLicenseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[3]);
        // The root LinearLayout is kept only here and is not handed to ListBaseBinding.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2L where the bindings without includes use 0x1L. Any nonzero value counts as
            // pending.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind also covers the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included toolbar still has some.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, because the contained toolbar
        // routes its rebind requests here.
        executeBindingsOn(toolbarBinding);
    }
}
