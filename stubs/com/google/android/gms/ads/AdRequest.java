// Stand-in for Google Mobile Ads (not served by any registry here): an ad request built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    /** Reported to every listener here: there is no ad network to reach. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
