/*
 * Exposes a toolbar and its title text as final fields for a subclass to fill from a mapped
 * layout. The constructor only stores them.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class ToolbarBaseBinding extends android.databinding.ViewDataBinding {

    public final Toolbar toolbar;

    public final TextView tvTitle;

    /**
     * ToolbarBinding passes the toolbar view and then toolbar_title.
     */
    protected ToolbarBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , Toolbar toolbar
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount
        );
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
