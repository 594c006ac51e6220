/*
 * Exposes a LinearLayout container and a RecyclerView as final public fields, set once by a
 * subclass constructor.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

public abstract class RecyclerBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout container;
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected RecyclerBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        // _localFieldCount goes to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

}
