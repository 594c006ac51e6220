/*
 * Holds a key-value row's form layout, its key and value text and a divider in public final
 * fields, stored by the protected constructor once ViewDataBinding is set up. The divider is typed
 * as plain View, so any view class may fill that slot.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FormKeyValueBaseBinding extends ViewDataBinding {

    public final RelativeLayout formLayout;
    public final TextView keyText;
    public final TextView valueText;
    public final View dividerView;

    protected FormKeyValueBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout formLayout
            , TextView keyText
            , TextView valueText
            , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.keyText = keyText;
        this.valueText = valueText;
        this.dividerView = dividerView;
    }
}
