// Stand-in for the Play Billing Library (not served by any registry here): result of connecting the client.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
