/*
 * Keeps final references to the views of a selection screen: an included toolbar binding and one
 * selectable item made of a RelativeLayout, an icon, a title text and a price text. A subclass
 * passes the views in, and the constructor stores each one and registers the toolbar as a
 * contained binding of this parent.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SelectItemBaseBinding extends android.databinding.ViewDataBinding {

    public final ToolbarBaseBinding includedToolbar;

    public final ImageView selectIcon;

    public final RelativeLayout selectLayout;

    public final TextView selectTitle;

    public final TextView selectPrice;

    protected SelectItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarBaseBinding includedToolbar, ImageView selectIcon, RelativeLayout selectLayout, TextView selectTitle, TextView selectPrice) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        // Must come after the assignment, because setContainedBinding(...) receives the field's value, which is
        // still null before it.
        setContainedBinding(this.includedToolbar);
        this.selectIcon = selectIcon;
        this.selectLayout = selectLayout;
        this.selectTitle = selectTitle;
        this.selectPrice = selectPrice;
    }
}
