// Stand-in for Facebook Audience Network (not served by any registry here): callbacks of a full-screen ad request.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
