/*
 * Holds a list screen's views and its nested toolbar binding as final fields. A subclass maps the
 * layout and passes them in through this constructor.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ListBaseBinding extends android.databinding.ViewDataBinding {

    public final ToolbarBaseBinding toolbarBinding;

    public final TextView tvHeader;

    public final View viewDivider;

    public final RecyclerView recyclerView;

    protected ListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBaseBinding toolbarBinding
            , RecyclerView recyclerView
            , TextView tvHeader
            , View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as a child of this one, so the toolbar's rebind requests
        // are routed to this binding's pass instead of running on their own.
        setContainedBinding(this.toolbarBinding);
        this.recyclerView = recyclerView;
        this.tvHeader = tvHeader;
        this.viewDivider = viewDivider;
    }
}
