/*
 * Exposes the views of a native ad layout as final public fields: Facebook ad views (icon, media,
 * choices container, title, body, social context, sponsored label, call-to-action button and their
 * NativeAdLayout container), an AdMob layout and template view, and surrounding plain layouts, a
 * cover image, a close image and a progress bar. A subclass constructor supplies each view exactly
 * once.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

public abstract class NativeAdBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.Button callToActionButton;
    /**
     * This Facebook Audience Network icon view, together with facebookMediaView,
     * facebookAdContainer and facebookChoicesContainer, is typed to the Facebook ads library and
     * cannot be swapped for a plain view.
     */
    public final com.facebook.ads.AdIconView adIconView;
    public final android.widget.ImageView closeImage;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout admobNativeLayout;
    /**
     * A TemplateView from the AdMob native templates library, held separately from the plain
     * admobNativeLayout.
     */
    public final com.google.android.ads.nativetemplates.TemplateView admobMediumTemplate;
    public final com.facebook.ads.NativeAdLayout facebookAdContainer;
    public final android.widget.LinearLayout appFinishLayout;
    public final android.widget.LinearLayout evaluateLayout;
    public final android.widget.LinearLayout shareLayout;
    public final android.widget.LinearLayout nativeAdUnit;
    public final android.widget.ImageView coverImage;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView facebookBodyText;
    public final android.widget.LinearLayout facebookChoicesContainer;
    public final com.facebook.ads.MediaView facebookMediaView;
    public final android.widget.TextView facebookSponsoredLabel;
    public final android.widget.TextView facebookTitleText;
    public final android.widget.TextView facebookSocialContextText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields with it. The subclass passes 0.
     */
    protected NativeAdBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button callToActionButton
        , com.facebook.ads.AdIconView adIconView
        , android.widget.ImageView closeImage
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout admobNativeLayout
        , com.google.android.ads.nativetemplates.TemplateView admobMediumTemplate
        , com.facebook.ads.NativeAdLayout facebookAdContainer
        , android.widget.LinearLayout appFinishLayout
        , android.widget.LinearLayout evaluateLayout
        , android.widget.LinearLayout shareLayout
        , android.widget.LinearLayout nativeAdUnit
        , android.widget.ImageView coverImage
        , android.widget.ProgressBar progressBar
        , android.widget.TextView facebookBodyText
        , android.widget.LinearLayout facebookChoicesContainer
        , com.facebook.ads.MediaView facebookMediaView
        , android.widget.TextView facebookSponsoredLabel
        , android.widget.TextView facebookTitleText
        , android.widget.TextView facebookSocialContextText
    ) {
        // The superclass constructor must run first. The final fields below are then assigned
        // once, so they stay null while ViewDataBinding's own constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.callToActionButton = callToActionButton;
        this.adIconView = adIconView;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
        this.admobNativeLayout = admobNativeLayout;
        this.admobMediumTemplate = admobMediumTemplate;
        this.facebookAdContainer = facebookAdContainer;
        this.appFinishLayout = appFinishLayout;
        this.evaluateLayout = evaluateLayout;
        this.shareLayout = shareLayout;
        this.nativeAdUnit = nativeAdUnit;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.facebookBodyText = facebookBodyText;
        this.facebookChoicesContainer = facebookChoicesContainer;
        this.facebookMediaView = facebookMediaView;
        this.facebookSponsoredLabel = facebookSponsoredLabel;
        this.facebookTitleText = facebookTitleText;
        this.facebookSocialContextText = facebookSocialContextText;
    }

}
