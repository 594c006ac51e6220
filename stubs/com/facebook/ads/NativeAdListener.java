// Stand-in for Facebook Audience Network (not served by any registry here): callbacks of a native ad request.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
