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

    public final ToolbarBaseBinding toolbar;

    public final RelativeLayout adLayout;

    public final AdView adContainer;

    public final LinearLayout adView;

    public final LinearLayout loBottom;

    public final LinearLayout loTab;

    public final RelativeLayout loTab1;

    public final RelativeLayout loTab2;

    public final RelativeLayout loTab3;

    public final RelativeLayout loTab4;

    public final LinearLayout loViewPager;

    public final TextView tabIcon1;

    public final TextView tabIcon2;

    public final TextView tabIcon3;

    public final TextView tabIcon4;

    public final View vDivider;

    public final View tabText1;

    public final View tabText2;

    public final View tabText3;

    public final View tabText4;

    public final NoSideDragViewPager viewPager;

    protected AnalysisTabsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBaseBinding toolbar
            , RelativeLayout adLayout
            , AdView adContainer
            , LinearLayout adView
            , LinearLayout loBottom
            , LinearLayout loTab
            , RelativeLayout loTab1
            , RelativeLayout loTab2
            , RelativeLayout loTab3
            , RelativeLayout loTab4
            , LinearLayout loViewPager
            , TextView tabIcon1
            , TextView tabIcon2
            , TextView tabIcon3
            , TextView tabIcon4
            , View vDivider
            , View tabText1
            , View tabText2
            , View tabText3
            , View tabText4
            , NoSideDragViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.adLayout = adLayout;
        this.adContainer = adContainer;
        this.adView = adView;
        this.loBottom = loBottom;
        this.loTab = loTab;
        this.loTab1 = loTab1;
        this.loTab2 = loTab2;
        this.loTab3 = loTab3;
        this.loTab4 = loTab4;
        this.loViewPager = loViewPager;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
        this.tabIcon4 = tabIcon4;
        this.vDivider = vDivider;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.viewPager = viewPager;
    }
}
