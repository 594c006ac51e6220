/*
 * Holds the four views of a key and value row: a RelativeLayout container, a key TextView, a value
 * TextView and a plain separator View. The constructor stores each passed view in a final public
 * field after the superclass call.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class KeyValueItemBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout formLayout;

    public final TextView keyText;

    public final TextView valueText;

    public final View separatorView;

    protected KeyValueItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout formLayout, TextView keyText, TextView valueText, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.keyText = keyText;
        this.valueText = valueText;
        this.separatorView = separatorView;
    }
}
