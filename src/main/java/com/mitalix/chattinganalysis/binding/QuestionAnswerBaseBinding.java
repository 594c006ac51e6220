/*
 * Holds a question layout and the answer and question text views in public final fields, which the
 * protected constructor assigns after passing the component, root and observable-field count to
 * ViewDataBinding.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class QuestionAnswerBaseBinding extends ViewDataBinding {

    public final LinearLayout questionLayout;
    public final TextView answerText;
    public final TextView questionText;

    protected QuestionAnswerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout questionLayout
            , TextView answerText
            , TextView questionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.questionLayout = questionLayout;
        this.answerText = answerText;
        this.questionText = questionText;
    }
}
