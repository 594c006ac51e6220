/*
 * Shows a fixed list of three question and answer pairs built from string resources in a
 * RecyclerView, and a tap on a question toggles that item's checked state in the adapter. The left
 * icon closes the screen. onCreate builds the list first and then sets up the banner according to
 * the premium flag.
 */
package com.mitalix.chattinganalysis.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.FrequentQuestionAdapter;
import com.mitalix.chattinganalysis.binding.ToolbarListBaseBinding;
import com.mitalix.chattinganalysis.model.StringPair;

import java.util.ArrayList;

public class FrequentQuestionListActivity extends BaseAdActivity {

    private ToolbarListBaseBinding faqBinding;
    private FrequentQuestionAdapter faqAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        faqBinding = DataBindingUtil.setContentView(this, R.layout.activity_frequent_question);

        setupViews();
        setupBanner();
    }

    private void setupViews() {
        faqBinding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each StringPair keeps a question with its answer; their order here is the order shown in
        // the list.
        ArrayList<StringPair> questionList = new ArrayList<>();
        questionList.add(new StringPair(getString(R.string.frequent_question_question1), getString(R.string.frequent_question_answer1)));
        questionList.add(new StringPair(getString(R.string.frequent_question_question2), getString(R.string.frequent_question_answer2)));
        questionList.add(new StringPair(getString(R.string.frequent_question_question3), getString(R.string.frequent_question_answer3)));

        faqAdapter = new FrequentQuestionAdapter(this);
        faqAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only clicks on the question view toggle the item; clicks reported for other
                // views in the row are ignored.
                if (v.getId() == R.id.lo_question) {
                    faqAdapter.toggleChecked(position);
                }
            }
        });

        // The layout manager and adapter are attached before setItems, so the items fill a list
        // that is already bound.
        faqBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        faqBinding.recyclerView.setAdapter(faqAdapter);
        faqAdapter.setItems(questionList);
    }

    /**
     * Premium users get the ad layout hidden; others get banners added into the bound containers.
     */
    private void setupBanner() {
        if (appPreferences.isPremium())
            faqBinding.adLayout.setVisibility(View.GONE);
        else
            addFacebookBanner(faqBinding.facebookBannerLayout, faqBinding.admobBanner);
    }

}
