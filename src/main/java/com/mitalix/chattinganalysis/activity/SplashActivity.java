/*
 * Startup gate. It connects to Google Play Billing and recomputes the premium flag from owned and
 * past in-app purchases. It then makes sure storage read and write permissions are granted and an
 * app directory exists before opening MainActivity. Each step starts the next from its callback:
 * the owned query runs synchronously, then the async history query's callback ends the billing
 * connection and only then calls checkPermissions. If billing setup fails or the service
 * disconnects, MainActivity opens at once, skipping the permission step.
 */
package com.mitalix.chattinganalysis.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.ViewBaseBinding;
import com.mitalix.chattinganalysis.dialog.PermissionLaunchDialog;
import com.mitalix.chattinganalysis.model.PurchaseInfo;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends BaseAdActivity {
    private ViewBaseBinding binding;
    /**
     * Created in startBillingConnection and closed with endConnection inside the purchase-history
     * callback.
     */
    private BillingClient billingClient;

    private List<String> productIds = new ArrayList<>(Arrays.asList("primium_krw_4900", "primium_krw_9900", "primium_krw_19000", "primium_krw_49000", "primium_krw_99000"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so appPreferences is ready for the billing callbacks that write the
        // premium flag.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // 구글 결제 모듈
        startBillingConnection();
    }

    private void startBillingConnection() {
        // 구글 결제를 위한 BillingClient 객체 생성
        billingClient = BillingClient.newBuilder(SplashActivity.this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> list) {
                switch (responseCode) {
                    case 0: // 응답 코드 0: 성공
                        if (list != null) {
                            for (Purchase purchase : list) {}
                        }
                        break;
                }
            }
        }).build();

        // 결제 모듈을 등록하고 등록 절차를 수행.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Only response code 0 goes on to the purchase checks. Any other code shows a
                // toast and goes straight to MainActivity.
                if (responseCode == 0) {
                    AppLogger.info("결제모듈 준비완료");

                    // The flag is reset before recomputing, so a value stored by an earlier launch
                    // survives only if a purchase below sets it again.
                    appPreferences.setPremium(false);

                    // queryPurchases returns synchronously with the owned purchases of type inapp.
                    List<Purchase> purchases = billingClient.queryPurchases("inapp").getPurchasesList();
                    Gson gson = new Gson();

                    for (Purchase purchase : purchases) {
                        // Each purchase's original JSON is parsed with Gson into PurchaseInfo to
                        // read its order id, product id and purchase state.
                        PurchaseInfo purchaseInfo = gson.fromJson(purchase.getOriginalJson(), PurchaseInfo.class);
                        AppLogger.info(purchaseInfo.getOrderId() + " / " + purchaseInfo.getProductId() + " / " + purchaseInfo.getPurchaseState());
                        // purchaseState 0 marks a completed purchase. Any one such entry makes the
                        // user premium, whatever its product id.
                        if (purchaseInfo.getPurchaseState() == 0) {
                            appPreferences.setPremium(true);
                        }
                    }

                    // Every history entry sets premium to true, so a non-empty history makes the
                    // user premium even when the owned query found nothing. An empty list keeps
                    // the owned-query result.
                    billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchases) {
                            if (responseCode == 0 && purchases != null) {
                                AppLogger.info("구매결과 수신");

                                for (Purchase purchase : purchases) {
                                    appPreferences.setPremium(true);

                                    AppLogger.info("구매히스토리 : " + purchase.getSku());
                                }
                            } else {
                                // On failure a toast is shown, but the flow still continues, and
                                // the premium flag keeps the value from the owned query.
                                AppLogger.info("구매결과 수신실패");
                                showToast(getString(R.string.purchase_check_fail));
                            }
                            // Both branches end the connection and then move on, so the permission
                            // step runs exactly once per history response.
                            billingClient.endConnection();
                            checkPermissions();
                        }
                    });
                } else {
                    // When setup fails, the reset above was never reached, so the premium flag
                    // keeps whatever an earlier launch stored.
                    showToast("결제모듈 준비실패에 실패하였습니다.");
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect takes the same route as a failed setup: toast, then MainActivity,
                // then finish.
                showToast("결제모듈 준비실패에 실패하였습니다.");
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    private void checkPermissions() {
        // Both storage permissions must already be granted to skip the explanation dialog and go
        // straight on.
        if (AndroidUtil.isPermissionGranted(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && AndroidUtil.isPermissionGranted(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            createAppDirectory();
            startMainActivity();
        } else {
            try {
                // A dialog explains the need before the system prompt appears. Confirming requests
                // the permissions, and cancelling closes the splash with a toast.
                PermissionLaunchDialog launchDialog = new PermissionLaunchDialog(this);
                launchDialog.setListener(new PermissionLaunchDialog.PermissionListener() {
                    @Override
                    public void onConfirm() {
                        requestStoragePermissions();
                    }

                    @Override
                    public void onCancel() {
                        showToast(getString(R.string.deny_permission));
                        finish();
                    }
                });
                launchDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /** 권한 요청 */
    private void requestStoragePermissions() {
        // Shows the system prompt for both permissions. The denial message and the settings button
        // text are shown if the user refuses.
        new TedPermission(this).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                createAppDirectory();
                startMainActivity();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                showToast(getString(R.string.permission_deny));
                finish();
            }

        }).setDeniedMessage(getString(R.string.ted_permission_denied_message)).setGotoSettingButtonText(getString(R.string.ted_permission_go_to_setting_button_text)).setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
    }


    /** 앱 디렉토리 생성 */
    private void createAppDirectory() {
        // The path is the external storage root followed by /chattinganalysis/pc.
        File appDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "chattinganalysis" + "/" + "pc");
        if (!appDirectory.isDirectory()) {
            // Runs only when the path is not yet a directory. mkdirs also creates a missing
            // chattinganalysis parent.
            appDirectory.mkdirs();
        }
    }

    /**
     * Finishing here keeps the splash off the back stack, so back from MainActivity does not
     * return to it.
     */
    private void startMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // 스플래시 화면에서는 뒤로 가기를 막음
    }
}
