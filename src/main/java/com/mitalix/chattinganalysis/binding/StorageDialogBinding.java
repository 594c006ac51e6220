/*
 * Concrete binding for a storage dialog layout. Four ids take array indices 1 to 4 and the root
 * LinearLayout takes index 0, and the views reach the base class in its parameter order.
 * dirtyFlags, guarded by the object lock, is set by invalidateAll(), checked by
 * hasPendingBindings() and cleared by executeBindings().
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class StorageDialogBinding extends StorageBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() sets 1.
     */
    private long dirtyFlags = -1L;
    /**
     * Indices 1 to 4, each once, below the array size 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_storage, 1);
        viewIds.put(R.id.tv_storage, 2);
        viewIds.put(R.id.tv_storage_sub, 3);
        viewIds.put(R.id.tv_ok, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public StorageDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private StorageDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 (tv_ok) is passed second, as okButton, ahead of the two texts at indices 2 and
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Index 0 is the root; setRootTag stores this binding on it.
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
        // Reports true for any non-zero flag, including the initial -1.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
