/*
 * Displays a ranked list of nicknames passed in the launching intent, with a header that repeats
 * one fixed entry and totals for users and counts. The list and a date string arrive as the ITEMS
 * and DATE extras. onPostCreate sets up the views and adapter before loadNicknameRanks fills the
 * adapter. Each keystroke and each search action go through filterNicknames, which filters the
 * adapter, toggles the notice text and recomputes the totals. Tapping a row opens
 * AnalysisViewPerUserActivity with that row's keyword as the NICK_NAME extra.
 */
package com.mitalix.chattinganalysis.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.BestDetailAdapter;
import com.mitalix.chattinganalysis.binding.KeywordListBaseBinding;
import com.mitalix.chattinganalysis.binding.ToolbarBaseBinding;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.model.KeywordCount;

import java.util.ArrayList;

public class DetailNicknameListActivity extends BaseAdActivity {

    private KeywordListBaseBinding nicknameBinding;
    private ToolbarBaseBinding toolbarBinding;
    /**
     * Shared by the click listener, the filter and the initial load; it is created in
     * setupAdapter.
     */
    private BestDetailAdapter rankAdapter;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        nicknameBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail_nickname_list);
        toolbarBinding = DataBindingUtil.bind(nicknameBinding.includedToolbar.getRoot());

        setupViews();
        loadNicknameRanks();
    }

    private void setupViews() {
        setupToolbar(toolbarBinding, getString(R.string.nickname_rank_detail));

        // A search action repeats the same filtering that the text watcher already applies on
        // every change; the listener returns true for all actions.
        nicknameBinding.keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterNicknames();
                }
                return true;
            }
        });

        // onTextChanged filters on every edit, so the list follows the input as it is typed; the
        // other two callbacks are left empty.
        nicknameBinding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterNicknames();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setupAdapter();
        nicknameBinding.noticeText.setVisibility(View.GONE);
    }

    private void setupAdapter() {
        rankAdapter = new BestDetailAdapter(this);
        rankAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The adapter's item is cast to KeywordCount; the list always holds the parcelable
                // KeywordCount items set in loadNicknameRanks.
                KeywordCount keywordCount = (KeywordCount) rankAdapter.getItem(position);

                Intent intent = new Intent(DetailNicknameListActivity.this, AnalysisViewPerUserActivity.class);
                // The row's keyword is passed on as the nickname for the per-user screen.
                intent.putExtra("NICK_NAME", keywordCount.getKeyword());
                startActivity(intent);
            }
        });

        nicknameBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        nicknameBinding.recyclerView.setAdapter(rankAdapter);
    }

    /**
     * Reads the date and the ranked list from the intent, fills the header row and hands the list
     * to the adapter. The ad area is handled outside the try block, so it runs even if reading
     * fails.
     */
    private void loadNicknameRanks() {
        try {
            Intent intent = getIntent();
            // If the intent has no extras, getExtras returns null and the exception lands in the
            // catch, leaving the date and list empty.
            String date = intent.getExtras().getString("DATE");
            nicknameBinding.dateText.setText(date);

            // A missing ITEMS extra yields null, and the size call that follows throws into the
            // catch below.
            ArrayList<KeywordCount> rankList = intent.getParcelableArrayListExtra("ITEMS");
            for (int i = 0; i < rankList.size(); i++) {
                KeywordCount keywordCount = rankList.get(i);
                // Only the first item whose keyword equals this fixed label fills the header; the
                // break stops the search there, and if nothing matches the header keeps its layout
                // defaults.
                if (keywordCount.getKeyword().equals("회원님")) {
                    nicknameBinding.rankText.setText(String.valueOf(keywordCount.getRank()));
                    nicknameBinding.keyText.setText(keywordCount.getKeyword());
                    nicknameBinding.valueText.setText(keywordCount.getCount() + getString(R.string.unit_count));
                    break;
                }
            }
            // The complete list is set, including the entry shown in the header, so that entry
            // also appears in the rows.
            rankAdapter.setItems(rankList);
            updateTotals(rankList);
        } catch (Exception e) {
            showToast("fail: " + e.toString());
        }

        if (appPreferences.isPremium())
            nicknameBinding.adLayout.setVisibility(View.GONE);
        else
            addFacebookBanner(nicknameBinding.facebookBannerLayout, nicknameBinding.admobBanner);
    }

    /**
     * Filters by the current input text, shows the notice when nothing matches and updates the
     * totals from the filtered items; for example, three remaining rows with counts 4, 6 and 10
     * give formatNumber(3) users and formatNumber(20) counts.
     */
    private void filterNicknames() {
        rankAdapter.filter(nicknameBinding.keywordInput.getText().toString());
        rankAdapter.notifyDataSetChanged();
        if (rankAdapter.getItems().size() > 0){
            nicknameBinding.noticeText.setVisibility(View.GONE);
            nicknameBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            nicknameBinding.noticeText.setText("검색결과가 존재하지 않습니다.");
            nicknameBinding.noticeText.setVisibility(View.VISIBLE);
            nicknameBinding.recyclerView.setVisibility(View.GONE);
        }
        updateTotals(rankAdapter.getItems());
    }

    private void updateTotals(ArrayList<KeywordCount> items) {
        int totalCount = 0;
        for (int i = 0; i < items.size(); ++i) {
            totalCount+=items.get(i).getCount();
        }

        // The user total is the number of items, one per nickname row, not the sum of counts.
        nicknameBinding.userCountText.setText(AndroidUtil.formatNumber(items.size()) + getString(R.string.unit_user));
        nicknameBinding.totalCountText.setText(AndroidUtil.formatNumber(totalCount) + getString(R.string.unit_count));
    }

}
