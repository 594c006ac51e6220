package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mitalix.chattinganalysis.R;

public class ExportItemBinding extends ExportItemBaseBinding {

    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.tv_export_type, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
    }

    public ExportItemBinding(android.databinding.d bindingComponent, View root) {
        // 4 is the root slot plus three mapped ids.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExportItemBinding(android.databinding.d bindingComponent, View root, Object[] bindings) {
        // dateText takes slot 3 (tv_date), though it comes first here. Export type is slot 1 and
        // title is slot 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The root must be a LinearLayout for this cast.
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
