/*
 * Binds the nickname screen rooted at a NestedScrollView. mapBindings fills a seven-slot array
 * from the id table, and the private constructor casts six slots into NicknameAnalysisBaseBinding,
 * clears and then sets the root's tag, and calls invalidateAll(). The three overrides share only
 * mDirtyFlags, read and written under a lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class NicknameAnalysisBinding extends NicknameAnalysisBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Nickname views take slots 1 to 3 and keyword views slots 4 to 6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Initial -1 reads as dirty. The constructor's invalidateAll() call sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView mRootScrollView;

    static {
        sViewsWithIds.put(R.id.chart_nickname, 1);
        sViewsWithIds.put(R.id.rv_nickname, 2);
        sViewsWithIds.put(R.id.lo_more, 3);
        sViewsWithIds.put(R.id.chart_keyword, 4);
        sViewsWithIds.put(R.id.rv_keyword, 5);
        sViewsWithIds.put(R.id.lo_more2, 6);
    }

    public NicknameAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NicknameAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: keywordChart takes slot 4 and nicknameChart slot
        // 1, while moreLayout takes slot 3 and moreLayout2 slot 6.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
                , (com.github.mikephil.charting.charts.PieChart) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        mRootScrollView = (NestedScrollView) bindings[0];
        mRootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true, whatever nonzero value the flag holds, until executeBindings() has zeroed it.
     */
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
