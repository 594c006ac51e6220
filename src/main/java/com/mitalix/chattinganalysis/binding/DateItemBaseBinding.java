/*
 * Holds the views of a date row: a RelativeLayout container and two TextViews. A subclass passes
 * them to the constructor, which stores each in a final public field that callers read to set
 * text.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DateItemBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout formLayout;

    public final TextView dateText;

    public final TextView messageCountText;

    protected DateItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout formLayout, TextView dateText, TextView messageCountText) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.dateText = dateText;
        this.messageCountText = messageCountText;
    }
}
