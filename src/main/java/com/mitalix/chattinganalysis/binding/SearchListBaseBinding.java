/*
 * Keeps final references to the views of a search list screen: an included toolbar binding, a
 * ClearEditText for the keyword, a RecyclerView, notice and total count texts and a bottom ad area
 * with an AdView and a second banner container. A subclass passes them to the protected
 * constructor, which stores each one and registers the toolbar as a contained binding.
 */
package com.mitalix.chattinganalysis.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.widget.ClearEditText;

public abstract class SearchListBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * Unlike the other fields, this is a binding object rather than a view, and
     * setContainedBinding(...) ties its lifecycle to this one.
     */
    public final ToolbarBaseBinding includedToolbar;

    public final ClearEditText keywordInput;

    public final RelativeLayout adLayout;

    public final AdView admobBanner;

    public final LinearLayout facebookBannerLayout;

    public final LinearLayout bottomLayout;

    public final RecyclerView recyclerView;

    public final TextView noticeText;

    public final TextView totalCountText;

    protected SearchListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarBaseBinding includedToolbar, ClearEditText keywordInput, RelativeLayout adLayout, AdView admobBanner, LinearLayout facebookBannerLayout, LinearLayout bottomLayout, RecyclerView recyclerView, TextView noticeText, TextView totalCountText) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        // Passed to setContainedBinding(...) only after the assignment. Calling it earlier would hand over null.
        setContainedBinding(this.includedToolbar);
        this.keywordInput = keywordInput;
        this.adLayout = adLayout;
        this.admobBanner = admobBanner;
        this.facebookBannerLayout = facebookBannerLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.noticeText = noticeText;
        this.totalCountText = totalCountText;
    }
}
