/*
 * Holds the date, export type and title text views of an export row in public final fields,
 * assigned by the protected constructor after it passes the component, root and observable-field
 * count to ViewDataBinding.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ExportItemBaseBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView exportTypeText;
    public final TextView titleText;

    protected ExportItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView dateText
            , TextView exportTypeText
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.exportTypeText = exportTypeText;
        this.titleText = titleText;
    }
}
