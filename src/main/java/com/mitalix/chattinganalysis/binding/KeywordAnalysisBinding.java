/*
 * Binds a keyword screen whose root is a NestedScrollView. mapBindings finds a pie chart, a
 * recycler list and a more layout, which are passed to KeywordChartBaseBinding. The constructor
 * then clears the root's tag, tags the root with this binding and calls invalidateAll(). After
 * that, the three overrides share mDirtyFlags under a lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class KeywordAnalysisBinding extends KeywordChartBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() clears it to 0.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView mRootScrollView;

    static {
        sViewsWithIds.put(R.id.chart_keyword, 1);
        sViewsWithIds.put(R.id.rv_keyword, 2);
        sViewsWithIds.put(R.id.lo_more, 3);
    }

    public KeywordAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids plus slot 0, which must hold the NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KeywordAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is chart, more layout, list, so lo_more in slot 3 comes before rv_keyword
        // in slot 2.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.PieChart) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and resets the flag in one locked step.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
