/*
 * Holds typed references to the views of the chat-launch screen, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass maps the inflated layout and passes each
 * view to the constructor, which only stores them. The fields are final, so they stay fixed for
 * the life of the binding.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class ChatLaunchBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout adLayout;

    /**
     * ChatLaunchBinding fills this from the view with id lo_ad_admob_banner.
     */
    public final AdView adView;

    public final LinearLayout loAdFacebookBanner;

    public final LinearLayout loBottom;

    public final LinearLayout loEmpty;

    public final LinearLayout loLaunchChattingApp;

    public final RecyclerView recyclerView;

    public final ImageView ivLaunchChattingApp;

    public final ImageView ivMore;

    public final TextView toolbarTitle;

    public final TextView tvHelp;

    public final TextView tvLaunchChattingApp;

    public final RelativeLayout topLayout;

    /**
     * The view parameters are ordered differently from the field declarations (topLayout is first
     * here but last among the fields), so a subclass must match this signature position by
     * position. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ChatLaunchBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout topLayout
            , ImageView ivLaunchChattingApp
            , ImageView ivMore
            , RelativeLayout adLayout
            , AdView adView
            , LinearLayout loAdFacebookBanner
            , LinearLayout loBottom
            , LinearLayout loEmpty
            , LinearLayout loLaunchChattingApp
            , RecyclerView recyclerView
            , TextView toolbarTitle
            , TextView tvHelp
            , TextView tvLaunchChattingApp) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.ivLaunchChattingApp = ivLaunchChattingApp;
        this.ivMore = ivMore;
        this.adLayout = adLayout;
        this.adView = adView;
        this.loAdFacebookBanner = loAdFacebookBanner;
        this.loBottom = loBottom;
        this.loEmpty = loEmpty;
        this.loLaunchChattingApp = loLaunchChattingApp;
        this.recyclerView = recyclerView;
        this.toolbarTitle = toolbarTitle;
        this.tvHelp = tvHelp;
        this.tvLaunchChattingApp = tvLaunchChattingApp;
    }
}
