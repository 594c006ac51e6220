/*
 * Concrete binding for the chatting frequency layout. The constructor finds five views by id plus
 * the root LinearLayout, passes them to the base class, then marks itself dirty. invalidateAll(),
 * hasPendingBindings() and executeBindings() share the dirtyFlags word under the object lock. With
 * no bound variables, running the bindings only clears it.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class ChattingFrequencyFragmentBinding extends ChattingFrequencyBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Every bit set until the constructor's invalidateAll() sets 1.
     */
    private long dirtyFlags = -1L;
    /**
     * The ids use array indices 1 to 5; index 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.et_keyword, 1);
        viewIds.put(R.id.tv_user_count, 2);
        viewIds.put(R.id.lo_sort_by_nickname, 3);
        viewIds.put(R.id.lo_sort_by_date, 4);
        viewIds.put(R.id.recycler_view, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ChattingFrequencyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the five mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private ChattingFrequencyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not index order: index 1 (et_keyword) is the
        // keyword input, and index 4 (sort by date) is passed before index 3 (sort by nickname).
        super(bindingComponent, root, 0
            , (com.mitalix.chattinganalysis.widget.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag and storing this binding as its tag lets the root view lead back
        // to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The local snapshot lets the field be cleared at once, so hasPendingBindings() turns
        // false after one run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
