package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Shared holder for the recycler screen's views. Subclasses pass each view by position, so the
 * subclass alone decides which view a field holds, whatever the field is called.
 */
public abstract class ChatLaunchBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout adLayout;

    public final AdView adView;

    public final LinearLayout loBottom;

    public final LinearLayout loMobile;

    public final LinearLayout loPc;

    public final LinearLayout loViewType;

    public final RecyclerView recyclerView;

    public final ImageView ivHelp;

    public final ImageView ivLeft;

    public final TextView tvHelp;

    public final TextView tvLaunch;

    public final TextView tvTitle;

    public final RelativeLayout topLayout;

    protected ChatLaunchBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout topLayout
            , ImageView ivHelp
            , ImageView ivLeft
            , RelativeLayout adLayout
            , AdView adView
            , LinearLayout loBottom
            , LinearLayout loMobile
            , LinearLayout loPc
            , LinearLayout loViewType
            , RecyclerView recyclerView
            , TextView tvHelp
            , TextView tvLaunch
            , TextView tvTitle) {
        // The views are stored without null checks. A view absent from the layout arrives as null,
        // and because the fields are final it stays null.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.ivHelp = ivHelp;
        this.ivLeft = ivLeft;
        this.adLayout = adLayout;
        this.adView = adView;
        this.loBottom = loBottom;
        this.loMobile = loMobile;
        this.loPc = loPc;
        this.loViewType = loViewType;
        this.recyclerView = recyclerView;
        this.tvHelp = tvHelp;
        this.tvLaunch = tvLaunch;
        this.tvTitle = tvTitle;
    }
}
