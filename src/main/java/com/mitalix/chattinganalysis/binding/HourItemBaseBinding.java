/*
 * Holds an hour row's form layout and its hour and message count text views in public final
 * fields, set by the protected constructor once ViewDataBinding has the component, root and
 * observable-field count.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class HourItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout formLayout;
    public final TextView hourText;
    public final TextView messageCountText;

    protected HourItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout formLayout
            , TextView hourText
            , TextView messageCountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.hourText = hourText;
        this.messageCountText = messageCountText;
    }
}
