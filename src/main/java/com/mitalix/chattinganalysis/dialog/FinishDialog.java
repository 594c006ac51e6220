/*
 * Shows a closing dialog with close, rate, share and exit actions, and fills its ad area with a
 * native ad. onCreate inflates the layout, wires the buttons to the optional ActionListener, then
 * starts loadFacebookAd. If that request reports an error, loadAdmobAd requests a unified native
 * ad instead. Either loaded ad is bound into views held by the binding, which onCreate sets before
 * any request starts.
 */
package com.mitalix.chattinganalysis.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.NativeAdBaseBinding;
import com.mitalix.chattinganalysis.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class FinishDialog extends BaseDialog {

    private NativeAdBaseBinding binding;
    private ActionListener listener;
    /**
     * Context passed to the constructor; it serves the ad requests, the market id and the package
     * name, while layout inflation uses getContext().
     */
    private Context context;
    /**
     * Current Facebook ad request; onAdLoaded compares against it, so a callback for any other ad
     * object is ignored.
     */
    private NativeAd nativeAd;

    public FinishDialog(Context context) {
        super(context);
        this.context = context;
    }


    public FinishDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_finish, null, false);
        setContentView(binding.getRoot());

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon reports onConfirm before dismissing; the listener is optional and
                // may be null.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        binding.evaluateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page for the id held in the app_market_id string.
                AndroidUtil.openMarket(context,context.getString(R.string.app_market_id));
            }
        });
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the download prompt followed by a store address built from this app's
                // package name.
                AndroidUtil.shareText(getContext(),getContext().getString(R.string.download)+": https://play.google.com/store/apps/details?id="+context.getPackageName());
            }
        });

        binding.appFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit area only notifies onCancel; it does not dismiss the dialog here.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        // Ad loading starts after the binding exists, because both ad paths write into it from
        // their callbacks.
        loadFacebookAd();

    }

    private void loadFacebookAd() {
        nativeAd = new NativeAd(context, context.getString(R.string.ad_facebook_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Facebook load error switches to the AdMob request.
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops a load callback for an ad object other than the one this dialog requested.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                binding.facebookAdContainer.setVisibility(View.VISIBLE);
                bindAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        // MediaCacheFlag.ALL asks the SDK to cache the ad's media before reporting it loaded.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    private void bindAd(NativeAd ad) {
        // Clears any earlier view registration of this ad before binding it again.
        ad.unregisterView();

        // Add the ad options view into its container.
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), ad,  binding.facebookAdContainer);
        // The choices container is emptied first, so binding again does not stack several options
        // views.
        binding.facebookChoicesContainer.removeAllViews();
        binding.facebookChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        binding.facebookTitleText.setText(ad.getAdvertiserName());
        binding.facebookBodyText.setText(ad.getAdBodyText());
        binding.facebookSocialContextText.setText(ad.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        binding.callToActionButton.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        binding.callToActionButton.setText(ad.getAdCallToAction());
        binding.facebookSponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and call-to-action button are passed as clickable views; the container,
        // media view and icon are passed as the ad's own views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(binding.facebookTitleText);
        clickableViews.add(binding.callToActionButton);
        ad.registerViewForInteraction(binding.facebookAdContainer, binding.facebookMediaView, binding.adIconView, clickableViews);
    }

    private void loadAdmobAd() {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.ad_admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                // The template view renders the AdMob ad, and its layout is made visible only once
                // an ad has loaded.
                binding.admobMediumTemplate.setNativeAd(loadedAd);
                binding.admobNativeLayout.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // When the fallback fails too, only the progress bar is hidden; no ad view is made
                // visible.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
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
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Host callbacks: onConfirm comes from the close icon, onCancel from the exit area.
     */
    public interface ActionListener {
        void onConfirm();
        void onCancel();
    }
}
