/*
 * Displays a ranked, searchable list of keyword counts taken from the shared analysis result held
 * by MyApplication. If the launching intent carries extras, the counts come from the group that
 * ChatIndex.findGroup returns for the NICK_NAME value; otherwise they are the counts for the whole
 * result. onPostCreate binds the layout and then runs setupViews before loadKeywordRanks, because
 * loading fills the adapter that setupViews creates. A search action filters that same adapter,
 * recomputes the total and switches between the list and a notice text.
 */
package com.mitalix.chattinganalysis.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.BestDetailAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.SearchListBaseBinding;
import com.mitalix.chattinganalysis.binding.ToolbarBaseBinding;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.ChatIndex;
import com.mitalix.chattinganalysis.model.KeywordCount;

import java.util.ArrayList;
import java.util.Map;

public class DetailKeywordListActivity extends BaseAdActivity {

    /**
     * Binding for the list layout; the toolbar binding below is bound from its included toolbar
     * root.
     */
    private SearchListBaseBinding keywordBinding;
    private ToolbarBaseBinding toolbarBinding;
    /**
     * Created in setupAdapter; both the initial load and the search listener work on this one
     * instance.
     */
    private BestDetailAdapter rankAdapter;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        keywordBinding = DataBindingUtil.setContentView(DetailKeywordListActivity.this, R.layout.activity_detail_keyword_list);
        // The toolbar is bound separately from the included view's root so setupToolbar can
        // receive its own binding.
        toolbarBinding = DataBindingUtil.bind(keywordBinding.includedToolbar.getRoot());

        setupViews();
        loadKeywordRanks();
    }

    private void setupViews() {
        setupToolbar(toolbarBinding, getString(R.string.keyword_rank_detail));

        // The IME search action filters the list by the typed text; other editor actions do
        // nothing, but the listener still returns true.
        keywordBinding.keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = keywordBinding.keywordInput.getText().toString();

                    // The filter runs on the adapter's own data, so the items read back right
                    // after this reflect the typed text.
                    rankAdapter.filter(keyword);
                    rankAdapter.notifyDataSetChanged();
                    // The total is recomputed before the visibility check, so even an empty result
                    // updates the label, showing zero.
                    updateTotalCount(rankAdapter.getItems());
                    if (rankAdapter.getItems().size() > 0){
                        keywordBinding.noticeText.setVisibility(View.GONE);
                        keywordBinding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty filter result gives both a toast and the notice text, and
                        // showMessage also hides the list.
                        showToast("검색결과가 존재하지 않습니다.");
                        showMessage("검색결과가 존재하지 않습니다.");
                    }
                }
                return true;
            }
        });
        setupAdapter();
        // The notice starts hidden; it becomes visible only when a search returns no items.
        keywordBinding.noticeText.setVisibility(View.GONE);
    }

    private void setupAdapter() {
        rankAdapter = new BestDetailAdapter(this);

        keywordBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        keywordBinding.recyclerView.setAdapter(rankAdapter);
    }

    /**
     * Builds one KeywordCount per map key and hands the list to the adapter. The ad area is
     * handled after the try block, so it is set up even when loading fails.
     */
    private void loadKeywordRanks() {
        try {
            Intent intent = getIntent();
            Map<String, Integer> wordFreq;

            // With extras present, a NICK_NAME value is read and the counts come from the matching
            // group; if the extras lack that key or no group is found, the exception ends up in
            // the catch below.
            if (intent.getExtras() != null) {
                String nickname = intent.getExtras().getString("NICK_NAME");
                wordFreq = ChatIndex.findGroup(MyApplication.getAnalysisResult(), nickname).getWordCounts();
            } else {
                wordFreq = MyApplication.getAnalysisResult().getKeywordCounts();
            }
            // Ranks follow the map's key iteration order: the first key gets rank 1, the second
            // rank 2, and so on.
            ArrayList<String> keywords = new ArrayList<>(wordFreq.keySet());
            ArrayList<KeywordCount> rankList = new ArrayList<>();
            for (int i = 0; i < keywords.size(); i++) {
                KeywordCount item = new KeywordCount();

                item.setRank(i + 1);
                item.setKeyword(keywords.get(i));
                // The Integer from the map is passed to setCount; every key comes from the same
                // map, so each lookup finds a value.
                item.setCount(wordFreq.get(keywords.get(i)));
                rankList.add(item);
            }
            rankAdapter.setItems(rankList);
            updateTotalCount(rankList);
        } catch (Exception e) {
            // Any failure in loading only shows a toast with the exception text, and the list
            // stays empty.
            showToast("fail: " + e.toString());
        }

        // Premium users get the whole ad layout hidden; everyone else gets banners added into the
        // two bound containers.
        if (appPreferences.isPremium())
            keywordBinding.adLayout.setVisibility(View.GONE);
        else
            addFacebookBanner(keywordBinding.facebookBannerLayout, keywordBinding.admobBanner);

    }

    /**
     * Sums the counts of the given items; for counts 5, 3 and 2 the label reads formatNumber(10)
     * followed by the unit string.
     */
    private void updateTotalCount(ArrayList<KeywordCount> items) {
        int totalCount = 0;
        for (int i = 0; i < items.size(); ++i) {
            totalCount += items.get(i).getCount();
        }

        keywordBinding.totalCountText.setText(AndroidUtil.formatNumber(totalCount) + getString(R.string.unit_count));
    }

    /**
     * Shows the message in place of the list by making the notice visible and hiding the recycler
     * view.
     */
    private void showMessage(String message) {
        keywordBinding.noticeText.setText(message);
        keywordBinding.noticeText.setVisibility(View.VISIBLE);
        keywordBinding.recyclerView.setVisibility(View.GONE);
    }

}
