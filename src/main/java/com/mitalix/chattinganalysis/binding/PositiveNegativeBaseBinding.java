/*
 * Exposes the views of a layout with a message text, positive and negative frames with their
 * texts, and a divider view as final public fields. A subclass constructor assigns each of them
 * once.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

public abstract class PositiveNegativeBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout negativeLayout;
    public final android.widget.FrameLayout positiveLayout;
    public final android.widget.LinearLayout textLayout;
    public final android.widget.TextView messageText;
    public final android.widget.TextView negativeText;
    public final android.widget.TextView positiveText;
    public final android.view.View divider;

    protected PositiveNegativeBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout negativeLayout
        , android.widget.FrameLayout positiveLayout
        , android.widget.LinearLayout textLayout
        , android.widget.TextView messageText
        , android.widget.TextView negativeText
        , android.widget.TextView positiveText
        , android.view.View divider
    ) {
        // The superclass constructor runs before these final fields are set, so they are still
        // null during ViewDataBinding's own construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeLayout = negativeLayout;
        this.positiveLayout = positiveLayout;
        this.textLayout = textLayout;
        this.messageText = messageText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.divider = divider;
    }

}
