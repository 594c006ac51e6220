// Stand-in for Facebook Audience Network (not served by any registry here): a banner view; with no ad network here every load reports an error to its listener and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, new AdError(1000, "Network Error"));
        }
    }

    public void destroy() {
        adListener = null;
    }
}
