/*
 * Holds a title and a contents text view in public final fields, set by the protected constructor
 * after ViewDataBinding receives the component, root and observable-field count.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TitleContentsBaseBinding extends ViewDataBinding {

    public final TextView contentsText;
    public final TextView titleText;

    protected TitleContentsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView contentsText
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentsText = contentsText;
        this.titleText = titleText;
    }
}
