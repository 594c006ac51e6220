/*
 * Binds a question-answer row. mapBindings puts the question layout and two text views into a
 * four-slot array by id, and the private constructor casts them into QuestionAnswerBaseBinding,
 * tags the root and marks the binding dirty. The three overrides then share mDirtyFlags under a
 * lock on this.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mitalix.chattinganalysis.R;

public class QuestionAnswerBinding extends QuestionAnswerBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1; invalidateAll() sets 1 and executeBindings() clears to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.lo_question, 1);
        sViewsWithIds.put(R.id.tv_question, 2);
        sViewsWithIds.put(R.id.tv_answer, 3);
    }

    public QuestionAnswerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionAnswerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // answerText is the second parameter, so it takes bindings[3] (tv_answer) while
        // questionText takes bindings[2]; both are TextViews, so swapping the indexes would not
        // raise an error.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is raised under the lock, and requestRebind() runs after the lock is released.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
