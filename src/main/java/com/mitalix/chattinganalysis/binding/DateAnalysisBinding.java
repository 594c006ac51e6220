/*
 * Binds a date analysis screen of 22 mapped views, including three charts, three recycler lists
 * and a radio group with three buttons, and hands them to FragmentAnalysisViewFrequencyBinding.
 * The public constructor gathers the views with mapBindings into a 23-slot array keyed by the id
 * table in the static block. The private constructor casts each slot into the superclass
 * constructor, clears the root's tag, tags the root with this binding and marks it dirty.
 * invalidateAll(), hasPendingBindings() and executeBindings() coordinate only through mDirtyFlags,
 * guarded by the object's own lock.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mitalix.chattinganalysis.R;

public class DateAnalysisBinding extends FragmentAnalysisViewFrequencyBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_day, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
        sViewsWithIds.put(R.id.lo_time, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.lo_day_of_week, 5);
        sViewsWithIds.put(R.id.tv_day_of_week, 6);
        sViewsWithIds.put(R.id.nested_scroll_view, 7);
        sViewsWithIds.put(R.id.lo_day_view, 8);
        sViewsWithIds.put(R.id.rg_date, 9);
        sViewsWithIds.put(R.id.rb_date_year, 10);
        sViewsWithIds.put(R.id.rb_date_month, 11);
        sViewsWithIds.put(R.id.rb_date_day, 12);
        sViewsWithIds.put(R.id.chart_date, 13);
        sViewsWithIds.put(R.id.tv_avg_title, 14);
        sViewsWithIds.put(R.id.tv_avg_value, 15);
        sViewsWithIds.put(R.id.rv_date, 16);
        sViewsWithIds.put(R.id.lo_time_view, 17);
        sViewsWithIds.put(R.id.chart_time, 18);
        sViewsWithIds.put(R.id.rv_hour, 19);
        sViewsWithIds.put(R.id.lo_day_of_week_view, 20);
        sViewsWithIds.put(R.id.chart_day_of_week, 21);
        sViewsWithIds.put(R.id.rv_day_of_week, 22);
    }

    public DateAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the 22 ids in the static block plus the root slot, so adding an id means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DateAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order rather than slot order, so the BarChart
        // slots 13 and 21 come before the LineChart at 18, and the three RadioButtons run from
        // slot 12 down to 10. A wrong index fails with ClassCastException only where the types
        // differ; two views of the same type would be swapped without any error.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[13]
                , (com.github.mikephil.charting.charts.BarChart) bindings[21]
                , (com.github.mikephil.charting.charts.LineChart) bindings[18]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[17]
                , (android.support.v4.widget.NestedScrollView) bindings[7]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioGroup) bindings[9]
                , (android.support.v7.widget.RecyclerView) bindings[16]
                , (android.support.v7.widget.RecyclerView) bindings[22]
                , (android.support.v7.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // The root comes from slot 0 and must be a LinearLayout, or this cast throws.
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        // The root field is set before setRootTag(root) and invalidateAll() run. invalidateAll() runs last, so the binding starts
        // marked dirty.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock, then calls requestRebind() outside it, so the scheduled
     * rebind finds work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts, so both the starting -1 and the 1 from invalidateAll() give true;
     * only a completed executeBindings() makes this false.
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
        // Reads and clears the flags in one locked step, so hasPendingBindings() returns false until invalidateAll() runs
        // again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
