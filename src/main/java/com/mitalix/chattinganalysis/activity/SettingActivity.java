/*
 * Settings screen. It inflates a data-bound layout and wires each menu row either to an outside
 * action (store page, share sheet, web page) or to an in-app screen. It shows the app's version
 * name and adds a banner unless the user is premium. A result carrying request code 1 and
 * RESULT_OK is forwarded to this screen's own caller.
 */
package com.mitalix.chattinganalysis.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.ActivitySettingBinding;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.VersionUtils;

public class SettingActivity extends BaseAdActivity {
    private ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first so appPreferences is already set when setupVersionAndBanner reads the
        // premium flag.
        super.onCreate(savedInstanceState);

        // The binding must be assigned before the setup calls below, because both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupBackButton();
        setupVersionAndBanner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a child started with request code 1 returns RESULT_OK, the same data is handed to
        // this activity's caller and settings closes. Any other result only reaches super.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Also calls setupMenuListeners, so this single call wires every click listener on the screen.
     */
    private void setupBackButton() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupMenuListeners();
    }

    private void setupMenuListeners() {
        binding.layoutRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.openOwnStoreListing(SettingActivity.this);
            }
        });

        binding.layoutShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the localized download label, a colon and the store URL built
                // from the package name. For package a.b, the text ends with ...details?id=a.b.
                AndroidUtil.shareText(SettingActivity.this, getString(R.string.download) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
            }
        });

        // The icon is clipped to its view outline, which comes from the view's background shape,
        // so the square app image takes that shape.
        binding.ivAutoResponseAppIcon.setClipToOutline(true);
        binding.layoutAutoResponseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page of another app, identified by its package id.
                AndroidUtil.openMarket(SettingActivity.this, "com.example.messengerautoresponse");
            }
        });

        binding.ivSubwayEasyAppIcon.setClipToOutline(true);
        binding.layoutSubwayEasyApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.openMarket(SettingActivity.this, "com.example.subwayeasy");
            }
        });

        binding.layoutDeveloperIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both web rows open URLs read from string resources.
                AndroidUtil.openUrl(SettingActivity.this, getString(R.string.developer_intro_page));
            }
        });

        binding.layoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-app screens are started with plain startActivity and return no result.
                startActivity(new Intent(SettingActivity.this, HelpActivity.class));
            }
        });

        binding.layoutFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FrequentQuestionListActivity.class));
            }
        });

        binding.layoutOssLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, OssLicenseListActivity.class));
            }
        });

        binding.layoutPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.openUrl(SettingActivity.this, getString(R.string.url_privacy_policy));
            }
        });
    }

    /** 버전 표시 및 광고 설정 */
    private void setupVersionAndBanner() {
        // 앱의 버전명 출력
        binding.tvVersion.setText("Ver " + VersionUtils.getVersionName(this));

        // For premium users the whole ad area is hidden and no banner object is created, so
        // destroyBannerAd later finds the field null.
        if (appPreferences.isPremium()) { // 프리미엄인 경우 광고 영역 숨김.
            binding.layoutAd.setVisibility(View.GONE);
        } else {
            // 배너 광고 추가
            addFacebookBanner(binding.layoutAdContainer, binding.adViewAdMob);
        }
    }
}
