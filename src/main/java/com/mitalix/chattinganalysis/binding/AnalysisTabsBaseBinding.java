/*
 * Shared base for the two tab screens. It holds a nested toolbar binding, four tab slots
 * (container, text and indicator each), a pager and the ad views. Subclasses such as
 * PerUserTabsBinding map their own layout slots onto these parameters in this order. The toolbar
 * is registered as a contained binding, so rebinds of the toolbar run together with the outer
 * screen's rebinds.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.widget.NoSideDragViewPager;

/**
 * Base of the two tab screens (activity_analysis_view and activity_analysis_per_user_view): the
 * toolbar include, four tabs with their text and indicator, the pager and the ad area.
 */
public abstract class AnalysisTabsBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * A nested binding, not a View. Its views are reached as toolbar's own fields, and it is bound
     * by the parent's executeBindings pass.
     */
    public final ToolbarBaseBinding toolbar;

    public final RelativeLayout adLayout;

    /**
     * AdsTest expects exactly one AdMob AdView per tab screen, and expects it to be shown.
     */
    public final AdView admobBanner;

    public final LinearLayout facebookBannerLayout;

    public final LinearLayout loBottom;

    public final LinearLayout loTab;

    public final RelativeLayout loTab1;

    public final RelativeLayout loTab2;

    public final RelativeLayout loTab3;

    public final RelativeLayout loTab4;

    public final LinearLayout loViewPager;

    public final TextView tabText1;

    public final TextView tabText2;

    public final TextView tabText3;

    public final TextView tabText4;

    public final View vDivider;

    public final View tabIndicator1;

    public final View tabIndicator2;

    public final View tabIndicator3;

    public final View tabIndicator4;

    /**
     * Pages change only through setCurrentItem, because NoSideDragViewPager consumes no touch
     * events itself.
     */
    public final NoSideDragViewPager viewPager;

    /**
     * Positional, like the other bases. PerUserTabsBinding, for example, passes bindings[20] as
     * admobBanner and bindings[17] as viewPager.
     */
    protected AnalysisTabsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBaseBinding toolbar
            , RelativeLayout adLayout
            , AdView admobBanner
            , LinearLayout facebookBannerLayout
            , LinearLayout loBottom
            , LinearLayout loTab
            , RelativeLayout loTab1
            , RelativeLayout loTab2
            , RelativeLayout loTab3
            , RelativeLayout loTab4
            , LinearLayout loViewPager
            , TextView tabText1
            , TextView tabText2
            , TextView tabText3
            , TextView tabText4
            , View vDivider
            , View tabIndicator1
            , View tabIndicator2
            , View tabIndicator3
            , View tabIndicator4
            , NoSideDragViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Must follow the toolbar assignment. Registering the toolbar lets rebind requests from it
        // go through this binding, and PerUserTabsBinding then runs them with
        // executeBindingsOn(toolbar).
        setContainedBinding(this.toolbar);
        this.adLayout = adLayout;
        this.admobBanner = admobBanner;
        this.facebookBannerLayout = facebookBannerLayout;
        this.loBottom = loBottom;
        this.loTab = loTab;
        this.loTab1 = loTab1;
        this.loTab2 = loTab2;
        this.loTab3 = loTab3;
        this.loTab4 = loTab4;
        this.loViewPager = loViewPager;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.vDivider = vDivider;
        this.tabIndicator1 = tabIndicator1;
        this.tabIndicator2 = tabIndicator2;
        this.tabIndicator3 = tabIndicator3;
        this.tabIndicator4 = tabIndicator4;
        this.viewPager = viewPager;
    }
}
