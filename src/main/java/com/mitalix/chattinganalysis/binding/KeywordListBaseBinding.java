/*
 * Keeps final references to the views of a keyword list screen: an included toolbar binding, a
 * ClearEditText, a RecyclerView, two LinearLayouts, eight TextViews and a bottom ad area with an
 * AdView and a second banner container. A subclass passes them in. The constructor stores each one
 * and registers the toolbar as a contained binding, so the data binding library links it to this
 * parent.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.widget.ClearEditText;

public abstract class KeywordListBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * This is a binding object, not a view. Its own views are reached through it, and its
     * lifecycle follows this binding once it is registered as contained.
     */
    public final ToolbarBaseBinding includedToolbar;

    public final ClearEditText keywordInput;

    public final RelativeLayout adLayout;

    public final AdView admobBanner;

    /**
     * Only a LinearLayout container is kept for this banner, unlike admobBanner, which is the
     * AdView itself.
     */
    public final LinearLayout facebookBannerLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout formLayout;

    public final RecyclerView recyclerView;

    public final TextView dateText;

    public final TextView dotText;

    public final TextView keyText;

    public final TextView noticeText;

    public final TextView rankText;

    public final TextView totalCountText;

    public final TextView userCountText;

    public final TextView valueText;

    /**
     * Sixteen views arrive in this parameter order. The toolbar comes first so setContainedBinding(...) can receive
     * it right after assignment.
     */
    protected KeywordListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarBaseBinding includedToolbar, ClearEditText keywordInput, RelativeLayout adLayout, AdView admobBanner, LinearLayout facebookBannerLayout, LinearLayout bottomLayout, LinearLayout formLayout, RecyclerView recyclerView, TextView dateText, TextView dotText, TextView keyText, TextView noticeText, TextView rankText, TextView totalCountText, TextView userCountText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        setContainedBinding(this.includedToolbar);
        this.keywordInput = keywordInput;
        this.adLayout = adLayout;
        this.admobBanner = admobBanner;
        this.facebookBannerLayout = facebookBannerLayout;
        this.bottomLayout = bottomLayout;
        this.formLayout = formLayout;
        this.recyclerView = recyclerView;
        this.dateText = dateText;
        this.dotText = dotText;
        this.keyText = keyText;
        this.noticeText = noticeText;
        this.rankText = rankText;
        this.totalCountText = totalCountText;
        this.userCountText = userCountText;
        this.valueText = valueText;
    }
}
