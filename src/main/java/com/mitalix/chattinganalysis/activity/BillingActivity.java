/*
 * Runs an in-app purchase that removes ads. onCreate wires the toolbar and the purchase click,
 * then connects a Play Billing client. The PurchasesUpdatedListener, registered when the client is
 * built, is the one place that reacts to a completed purchase: it sets the premium preference that
 * ad-showing screens check, returns RESULT_OK and closes the screen. Once the connection reports
 * success, the purchase history and the SKU details are queried, and both results are only logged.
 */
package com.mitalix.chattinganalysis.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.SelectItemBaseBinding;
import com.mitalix.chattinganalysis.binding.ToolbarBaseBinding;
import com.mitalix.chattinganalysis.util.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingActivity extends BaseAdActivity {
    private SelectItemBaseBinding billingBinding;
    private ToolbarBaseBinding contentBinding;
    private BillingClient billingClient;
    /**
     * Five product ids, of which only the first is passed to a billing flow here.
     */
    private List<String> skus = new ArrayList<>(Arrays.asList("primium_krw_4900", "primium_krw_9900",
                "primium_krw_19000", "primium_krw_49000", "primium_krw_99000"));
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingBinding = DataBindingUtil.setContentView(this, R.layout.activity_billing);
        contentBinding = DataBindingUtil.bind(billingBinding.includedToolbar.getRoot());
        setupViews();
        setupBilling();
    }

    private void setupViews(){
        setupToolbar(contentBinding, "광고제거");
        // Clicks on selectLayout reach purchaseClickListener, which acts only when the clicked
        // view's id is lo_select1.
        billingBinding.selectLayout.setOnClickListener(purchaseClickListener);
    }

    private void setupBilling(){
        billingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                        // Codes follow Play Billing's response values: 0 is OK, 1 is a user
                        // cancel, and anything else shows a generic failure toast. An OK call with
                        // a null or empty purchase list changes nothing and keeps the screen open.
                        switch(responseCode){
                            case 0:
                                if (purchases != null && !purchases.isEmpty()) {
                                    showToast(getString(R.string.premium_upgrade_thank_msg));
                                    // Persists premium status, which makes
                                    // AnalysisViewPerUserActivity hide its ad area on its next
                                    // load.
                                    appPreferences.setPremium(true);
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }
                                break;
                            case 1:
                                AppLogger.info("purchase cancel");
                                break;
                            default:
                                showToast("billing fail");
                                break;
                        }
                    }
                })
                .build();

        // The two queries inside run only after a setup that reports code 0, and other setup codes
        // are ignored silently.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == 0) {
                    AppLogger.info("결제모듈 준비완료");
                    billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
                            // Only logs the SKU of each past purchase. Premium status is not
                            // restored from history here.
                            if (responseCode == 0 && purchasesList != null) {
                                for (Purchase purchaseItem : purchasesList) {
                                    AppLogger.info("구매 히스토리: "+purchaseItem.getSku());
                                }
                            }
                        }
                    });
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skus).setType("inapp");
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                            // Logs how many of the five ids returned details, with a null list
                            // counted as 0. The details themselves are not used.
                            AppLogger.info("리스트수: "+(skuDetailsList == null ? 0 : skuDetailsList.size()));
                        }
                    });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                AppLogger.warn("결제모듈 준비실패");
            }
        });
    }

    /**
     * Only lo_select1 is handled. It buys skus.get(0) as a one-time inapp product, and the outcome
     * arrives in the PurchasesUpdatedListener above.
     */
    private View.OnClickListener purchaseClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.lo_select1:
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSku(skus.get(0)).setType("inapp").build();
                    billingClient.launchBillingFlow(BillingActivity.this, params);
                    break;
            }
        }
    };

}
