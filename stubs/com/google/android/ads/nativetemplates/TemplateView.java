// Stand-in for the Google Mobile Ads native templates (not served by any registry here): a view that layouts inflate and that would show a native ad; it stays empty.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
