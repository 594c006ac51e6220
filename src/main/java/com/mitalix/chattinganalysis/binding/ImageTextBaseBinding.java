/*
 * Holds typed references to a left icon, a setting icon and a title text as final fields for a
 * subclass that maps a layout. The constructor only stores them.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView ivLeft;

    public final ImageView ivSetting;

    public final TextView tvTitle;

    /**
     * ToolbarSimpleBinding passes iv_left, iv_setting and toolbar_title in that order.
     */
    protected ImageTextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivLeft
            , ImageView ivSetting
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount
        );
        this.ivLeft = ivLeft;
        this.ivSetting = ivSetting;
        this.tvTitle = tvTitle;
    }
}
