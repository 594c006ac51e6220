/*
 * Holds final references to the settings layout's views so screen code can reach them without
 * lookups by id. Every reference arrives as a constructor argument from a subclass and is stored
 * once. The subclass's argument order alone decides which view ends up in which field. Several
 * fields share a type (nine ImageViews, fourteen TextViews), so those arguments can be swapped
 * without any compile error. The ad views here are the ones AdsTest searches the settings window
 * for when it checks that the AdMob banner is shown and loaded.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Base of the settings screen: toolbar row, menu rows, app version, developer app rows and the ad
 * area.
 */
public abstract class ActivitySettingBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout commonToolbar;

    public final ImageView ivAutoResponseAppIcon;

    public final ImageView ivSubwayEasyAppIcon;

    public final ImageView ivEvaluate;

    public final ImageView ivFrequentQuestion;

    public final ImageView ivHelp;

    public final ImageView btnBack;

    public final ImageView ivSetting;

    public final ImageView ivSharing;

    /**
     * The ad area holds the AdMob banner below (adViewAdMob) together with layoutAdContainer.
     */
    public final RelativeLayout layoutAd;

    /**
     * A Google Mobile Ads AdView. AdsTest expects exactly one view of this type in the settings
     * window, and expects it to be shown.
     */
    public final AdView adViewAdMob;

    public final LinearLayout layoutAdContainer;

    public final RelativeLayout loAppVersion;

    public final LinearLayout loBottom;

    public final RelativeLayout layoutAutoResponseApp;

    public final RelativeLayout layoutSubwayEasyApp;

    public final LinearLayout layoutDeveloperIntro;

    public final LinearLayout layoutRateApp;

    public final LinearLayout layoutFaq;

    public final LinearLayout layoutHelp;

    /**
     * The menu field is a ScrollView, so the menu rows scroll when they do not fit the screen.
     */
    public final ScrollView loMenu;

    public final LinearLayout layoutShareApp;

    public final TextView toolbarTitle;

    public final TextView tvVersion;

    public final TextView tvAppVersionTitle;

    public final TextView tvDeveloperApp1Title;

    public final TextView tvDeveloperApp2Title;

    public final TextView tvEvaluate;

    public final TextView tvFrequentQuestion;

    public final TextView tvHelp;

    /**
     * Despite its layout-style name, this field is typed TextView, and the same holds for
     * layoutPrivacyPolicy below. Code that treats it as a container of child views would not
     * compile.
     */
    public final TextView layoutOssLicense;

    public final TextView layoutPrivacyPolicy;

    public final TextView tvSharing;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which sizes its tracking of observed
     * local fields from it. Every other parameter maps to the field of the same name, and a null
     * argument stays null for good because the fields are final.
     */
    protected ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout commonToolbar
            , ImageView ivAutoResponseAppIcon
            , ImageView ivSubwayEasyAppIcon
            , ImageView ivEvaluate
            , ImageView ivFrequentQuestion
            , ImageView ivHelp
            , ImageView btnBack
            , ImageView ivSetting
            , ImageView ivSharing
            , RelativeLayout layoutAd
            , AdView adViewAdMob
            , LinearLayout layoutAdContainer
            , RelativeLayout loAppVersion
            , LinearLayout loBottom
            , RelativeLayout layoutAutoResponseApp
            , RelativeLayout layoutSubwayEasyApp
            , LinearLayout layoutDeveloperIntro
            , LinearLayout layoutRateApp
            , LinearLayout layoutFaq
            , LinearLayout layoutHelp
            , ScrollView loMenu
            , LinearLayout layoutShareApp
            , TextView toolbarTitle
            , TextView tvVersion
            , TextView tvAppVersionTitle
            , TextView tvDeveloperApp1Title
            , TextView tvDeveloperApp2Title
            , TextView tvEvaluate
            , TextView tvFrequentQuestion
            , TextView tvHelp
            , TextView layoutOssLicense
            , TextView layoutPrivacyPolicy
            , TextView tvSharing) {
        // Java requires the super call first. Each final field is then assigned exactly once, in
        // declaration order.
        super(bindingComponent, root, localFieldCount);
        this.commonToolbar = commonToolbar;
        this.ivAutoResponseAppIcon = ivAutoResponseAppIcon;
        this.ivSubwayEasyAppIcon = ivSubwayEasyAppIcon;
        this.ivEvaluate = ivEvaluate;
        this.ivFrequentQuestion = ivFrequentQuestion;
        this.ivHelp = ivHelp;
        this.btnBack = btnBack;
        this.ivSetting = ivSetting;
        this.ivSharing = ivSharing;
        this.layoutAd = layoutAd;
        this.adViewAdMob = adViewAdMob;
        this.layoutAdContainer = layoutAdContainer;
        this.loAppVersion = loAppVersion;
        this.loBottom = loBottom;
        this.layoutAutoResponseApp = layoutAutoResponseApp;
        this.layoutSubwayEasyApp = layoutSubwayEasyApp;
        this.layoutDeveloperIntro = layoutDeveloperIntro;
        this.layoutRateApp = layoutRateApp;
        this.layoutFaq = layoutFaq;
        this.layoutHelp = layoutHelp;
        this.loMenu = loMenu;
        this.layoutShareApp = layoutShareApp;
        this.toolbarTitle = toolbarTitle;
        this.tvVersion = tvVersion;
        this.tvAppVersionTitle = tvAppVersionTitle;
        this.tvDeveloperApp1Title = tvDeveloperApp1Title;
        this.tvDeveloperApp2Title = tvDeveloperApp2Title;
        this.tvEvaluate = tvEvaluate;
        this.tvFrequentQuestion = tvFrequentQuestion;
        this.tvHelp = tvHelp;
        this.layoutOssLicense = layoutOssLicense;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.tvSharing = tvSharing;
    }
}
