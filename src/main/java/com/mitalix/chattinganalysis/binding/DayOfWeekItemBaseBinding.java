/*
 * Holds the three views of a day-of-week row, a form layout and the day and message count text, in
 * public final fields set once by the protected constructor after ViewDataBinding is initialized
 * with the component, root and field count.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DayOfWeekItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout formLayout;
    public final TextView dayOfWeekText;
    public final TextView messageCountText;

    protected DayOfWeekItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout formLayout
            , TextView dayOfWeekText
            , TextView messageCountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.dayOfWeekText = dayOfWeekText;
        this.messageCountText = messageCountText;
    }
}
