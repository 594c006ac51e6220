/*
 * Keeps final references to the views of a screen with a toolbar row, three icons, five
 * LinearLayouts, three texts and an ad area holding an AdView. A subclass finds the views and
 * passes them to the protected constructor, which stores each in its field. The class itself binds
 * no data and has no state beyond these references.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class IconListBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout toolbarLayout;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final RelativeLayout adLayout;

    /**
     * An AdView from the Google Mobile Ads library; loading or showing an ad is left to code that
     * holds this binding.
     */
    public final AdView admobBanner;

    /**
     * There are five layouts but only three icons and three texts, so a position in one group does
     * not imply a matching view in another.
     */
    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final LinearLayout fourthLayout;

    public final LinearLayout fifthLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Fourteen views, each assigned once. Nothing is passed to setContainedBinding(...) here, because toolbarLayout
     * is a plain view, not an included binding.
     */
    protected IconListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout toolbarLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout adLayout, AdView admobBanner, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, TextView firstText, TextView secondText, TextView thirdText) {
        // The superclass gets the component, the root and localFieldCount before any field is set,
        // as Java requires the super call first.
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.adLayout = adLayout;
        this.admobBanner = admobBanner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
