/*
 * Keeps final references to the views of a list screen whose toolbar is part of the same layout: a
 * toolbar RelativeLayout, two icons, a title text, a RecyclerView and a bottom ad area with an
 * AdView and a second banner container. A subclass passes them to the protected constructor, which
 * stores each one in its field.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class ToolbarListBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * A plain RelativeLayout, not an included binding, so no setContainedBinding(...) call is made
     * for it.
     */
    public final RelativeLayout toolbarLayout;

    public final ImageView leftIcon;

    public final ImageView settingIcon;

    public final RelativeLayout adLayout;

    public final AdView admobBanner;

    public final LinearLayout facebookBannerLayout;

    public final LinearLayout bottomLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    protected ToolbarListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout toolbarLayout, ImageView leftIcon, ImageView settingIcon, RelativeLayout adLayout, AdView admobBanner, LinearLayout facebookBannerLayout, LinearLayout bottomLayout, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.leftIcon = leftIcon;
        this.settingIcon = settingIcon;
        this.adLayout = adLayout;
        this.admobBanner = admobBanner;
        this.facebookBannerLayout = facebookBannerLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
