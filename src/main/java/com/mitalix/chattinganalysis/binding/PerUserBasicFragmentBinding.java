/*
 * Concrete binding for the per-user basic layout. Five text views take array indices 1 to 5 and
 * the root LinearLayout takes index 0, and they reach the base class in its parameter order. A
 * shared dirtyFlags word, read and written under the object lock, drives invalidateAll(),
 * hasPendingBindings() and executeBindings(). With nothing bound, executing only clears the flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class PerUserBasicFragmentBinding extends PerUserBasicBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * -1 keeps every bit set until invalidateAll() in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;
    /**
     * tv_nick_name through tv_keyword_count take indices 1 to 5, each once.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_nick_name, 1);
        viewIds.put(R.id.tv_period, 2);
        viewIds.put(R.id.tv_lead_time, 3);
        viewIds.put(R.id.tv_analysis_count, 4);
        viewIds.put(R.id.tv_keyword_count, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public PerUserBasicFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private PerUserBasicFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order starts with analysisCountText, so index 4 (tv_analysis_count) is passed
        // first and index 1 (tv_nick_name) fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Index 0 is the root; setRootTag lets the root view lead back to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending, so 1 is enough to mark a rebind.
            dirtyFlags = 0x1L;
        }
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
        // Reading and clearing in one locked block keeps a concurrent invalidateAll() from being
        // wiped out unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
