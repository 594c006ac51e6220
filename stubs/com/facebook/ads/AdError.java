// Stand-in for Facebook Audience Network (not served by any registry here): the error reported to a listener when a request gets no ad.
package com.facebook.ads;

public class AdError {

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
