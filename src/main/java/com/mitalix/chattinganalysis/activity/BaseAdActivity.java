/*
 * Shared base for the app's activities. onCreate initializes both ad SDKs and caches the
 * application object and the preferences singleton, so subclasses can use them once super.onCreate
 * has run. Banners and interstitials first try the Audience Network. They fall back to AdMob only
 * from its error callback, so a subclass calls just the Audience Network entry method.
 * Interstitials are shown the moment they finish loading. onDestroy destroys the Audience Network
 * banner and interstitial held in fields, and small toolbar and tab-colour helpers give subclasses
 * a common look.
 */
package com.mitalix.chattinganalysis.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.app.SettingPreferences;
import com.mitalix.chattinganalysis.binding.ToolbarBaseBinding;

public class BaseAdActivity extends AppCompatActivity {
    /**
     * Created only by addFacebookBanner and null until then, which is why destroyBannerAd checks
     * it before destroying.
     */
    protected AdView bannerAdView;
    private InterstitialAd interstitialAd;
    /**
     * Written fully qualified because the imported InterstitialAd name already refers to the
     * Audience Network class.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Both fields are assigned in onCreate, so a subclass must call super.onCreate before reading
     * them.
     */
    protected MyApplication myApplication;
    protected SettingPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Facebook 광고 초기화
        AudienceNetworkAds.initialize(this);

        // AdMob 광고 초기화
        MobileAds.initialize(this);

        myApplication = (MyApplication) getApplicationContext();
        appPreferences = SettingPreferences.getInstance(this);
    }

    /**
     * The ads are destroyed before super.onDestroy, while the activity and its views still exist.
     */
    @Override
    protected void onDestroy() {
        // 배너 광고 제거
        destroyBannerAd();

        // 전면 광고 제거
        destroyInterstitialAd();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow that setupToolbar enables, so tapping it closes this screen.
        // The item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 액션바 초기화
     */
    protected void setupToolbar(ToolbarBaseBinding binding, String title) {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_common_back);
        // The action bar's own title is hidden because the title text goes into the binding's
        // tvTitle view instead.
        actionBar.setDisplayShowTitleEnabled(false);
        binding.tvTitle.setText(title);
    }

    protected void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An unselected tab's indicator is painted white, so it blends into the background. A selected
     * tab gives text and indicator the same colour.
     */
    protected void setTabUnselected(TextView textView, View indicator) {
        textView.setTextColor(getResources().getColor(R.color.tab_select_false));
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
    }

    protected void setTabSelected(TextView textView, View indicator) {
        textView.setTextColor(getResources().getColor(R.color.tab_select_true));
        indicator.setBackgroundColor(getResources().getColor(R.color.tab_select_true));
    }

    // ════════════════════════════════════════════════════════════════════════════════════
    //
    // 배너 광고 관련
    //
    // ════════════════════════════════════════════════════════════════════════════════════

    /**
     * Facebook Banner 광고 추가
     */
    protected void addFacebookBanner(LinearLayout adContainer, com.google.android.gms.ads.AdView adMobBanner) {
        // The unit id comes from a string resource, and the banner size is fixed at a 50dp height.
        bannerAdView = new AdView(this, getString(R.string.ad_facebook_banner), AdSize.BANNER_HEIGHT_50);

        bannerAdView.setAdListener(new AdListener() {
            // On any load failure the AdMob view passed in is loaded instead. That view must
            // already sit in the layout, since this code only loads it and never adds it.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Facebook 광고 로드에 실패하였으므로 AdMob 광고 추가 시도
                loadAdMobBanner(adMobBanner);
            }

            @Override
            public void onAdLoaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });

        // The banner is attached to the container before loadAd, so it appears in place once
        // filled.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }

    /**
     * 배너 광고 제거
     */
    protected void destroyBannerAd() {
        // When no banner was ever added, for example for premium users, this check lets onDestroy
        // run without error.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Loads the given AdMob view with a default request. Every listener callback is empty, so a
     * failed load simply leaves the view without an ad.
     */
    protected void loadAdMobBanner(com.google.android.gms.ads.AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Each call replaces the interstitial field with a new ad. Because onAdLoaded shows it at
     * once, calling this means showing an interstitial as soon as one is ready.
     */
    protected void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(this, getString(R.string.ad_facebook_interstitial));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On an Audience Network error, the AdMob interstitial is loaded instead.
                loadAdMobInterstitial();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onInterstitialDisplayed(Ad ad) {}
        });

        interstitialAd.loadAd();
    }

    protected void destroyInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    protected void loadAdMobInterstitial() {
        // A new AdMob interstitial is created on every call, loaded with a default request and
        // shown from onAdLoaded. A load failure is silently ignored.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.ad_admob_interstitial));
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                adMobInterstitial.show();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });

        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
