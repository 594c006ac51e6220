// Stand-in for the Play Billing Library (not served by any registry here): a client that connects at once and answers unpaid: no purchases, no history, no products, and every purchase flow ends cancelled. Only a test may hand in owned purchases, through setTestPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    /** Owned purchases; empty unless a test hands some in. */
    private static List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchases the account owns from now on (null or empty: none). */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? new ArrayList<Purchase>() : new ArrayList<>(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(OK);
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(OK, new ArrayList<>(testPurchases));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(OK, new ArrayList<>(testPurchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(OK, new ArrayList<SkuDetails>());
    }

    /** Nothing can be bought here: the flow ends as cancelled, with no purchases. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        purchasesUpdatedListener.onPurchasesUpdated(USER_CANCELED, null);
        return USER_CANCELED;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
