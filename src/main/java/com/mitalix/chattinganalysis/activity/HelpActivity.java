/*
 * Shows a help screen with two selectable tabs that switch the guide image in firstIcon, plus a
 * back icon that closes the screen. Each tab's click listener restyles both tabs: the selected one
 * gets the filled background and white text, the other the outlined background and black text. At
 * start, a simulated click on the first tab sets the initial selection before the banner is set
 * up.
 */
package com.mitalix.chattinganalysis.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.IconListBaseBinding;

public class HelpActivity extends BaseAdActivity {

    private IconListBaseBinding helpBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helpBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);

        setupTabs();
        showDefaultGuideAndBanner();
    }

    private void setupTabs() {
        helpBinding.secondIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The thirdLayout tab is paired with secondText, and the fourthLayout tab with thirdText;
        // both listeners must change the matching pairs to keep the two tabs in opposite states.
        helpBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpBinding.thirdLayout.setBackground(getDrawable(R.drawable.bg_rounded_side_area_30));
                helpBinding.secondText.setTextColor(getColor(R.color.white));

                helpBinding.fourthLayout.setBackground(getDrawable(R.drawable.bg_rounded_side_line_30));
                helpBinding.thirdText.setTextColor(getColor(R.color.black));

                // Shows the first guide drawable; the fourthLayout listener swaps in the second
                // one.
                helpBinding.firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.kakao_guide));
            }
        });

        helpBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpBinding.thirdLayout.setBackground(getDrawable(R.drawable.bg_rounded_side_line_30));
                helpBinding.secondText.setTextColor(getColor(R.color.black));

                helpBinding.fourthLayout.setBackground(getDrawable(R.drawable.bg_rounded_side_area_30));
                helpBinding.thirdText.setTextColor(getColor(R.color.white));

                helpBinding.firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.kakao_guide_pc));
            }
        });
    }

    private void showDefaultGuideAndBanner() {

        // The simulated click applies the first tab's styling and image; without it the tabs would
        // keep their layout defaults until one is tapped.
        helpBinding.thirdLayout.callOnClick();

        // Premium users get the ad layout hidden; for others, firstLayout is passed as the
        // container for the first banner.
        if (appPreferences.isPremium())
            helpBinding.adLayout.setVisibility(View.GONE);
        else
            addFacebookBanner(helpBinding.firstLayout, helpBinding.admobBanner);
    }

}
