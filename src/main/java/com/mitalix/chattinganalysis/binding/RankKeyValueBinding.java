package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitalix.chattinganalysis.R;

public class RankKeyValueBinding extends RankKeyValueBaseBinding {

    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit. c() narrows it to 1 and b() clears it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_form, 1);
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.tv_dot, 3);
        sViewsWithIds.put(R.id.tv_key, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
    }

    public RankKeyValueBinding(android.databinding.d bindingComponent, View root) {
        // 6 is the root slot plus five mapped ids.
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankKeyValueBinding(android.databinding.d bindingComponent, View root, Object[] bindings) {
        // dotText takes slot 3 (tv_dot) and rankText takes slot 2 (tv_rank), so slot order differs
        // from parameter order.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Slot 0 is never mapped and holds the root RelativeLayout.
        mRootLayout = (RelativeLayout) bindings[0];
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
