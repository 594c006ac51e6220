/*
 * Forwards its constructor arguments to ViewDataBinding and adds no view fields, so subclasses map
 * only their root.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

public abstract class ViewBaseBinding extends android.databinding.ViewDataBinding {

    protected ViewBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
