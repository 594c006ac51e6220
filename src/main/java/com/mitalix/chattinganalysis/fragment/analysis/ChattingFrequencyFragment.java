/*
 * Lists the analysis result's chat logs, each carrying a nickname, lets the user filter them by
 * keyword and sort them by nickname or last date, and opens the per-user screen on tap.
 * onActivityCreated binds the view, then wires the listeners and creates the adapter in
 * setupRecyclerView, and only then does loadUsers fill it. The sort handlers and the filter all
 * work on that adapter. sortMode records the current order, so each sort button toggles between
 * its two directions.
 */
package com.mitalix.chattinganalysis.fragment.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.UserFrequencyAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.ChattingFrequencyBaseBinding;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.ChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChattingFrequencyFragment extends BaseFragment {

    private ChattingFrequencyBaseBinding binding;
    private UserFrequencyAdapter adapter;
    /**
     * Sort code: 10 is NameComparator, 11 is NameDescComparator, 21 is LastDateComparator and 20
     * is LastDateDescComparator; it starts at 10 to match the name sort in loadUsers.
     */
    private int sortMode = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analysis_chatting_frequency, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = ChattingFrequencyBaseBinding.bind(getView());
        setupListeners();
        loadUsers();
    }

    private void setupListeners() {
        binding.keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action applies the filter; returning true consumes every editor
                // action, search or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applyFilter();
                }
                return true;
            }
        });
        binding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filtering on each text change keeps the list in step while typing, and the
                // search key runs the same filter.
                applyFilter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.sortByNicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Right after loading the mode is 10, so the first nickname tap sorts descending
                // (11); the next tap goes back to ascending (10), and so on.
                if (sortMode != 10) {
                    Collections.sort(adapter.getItems(), new UserFrequencyAdapter.NameComparator());
                    sortMode = 10;
                    showToast(getString(R.string.nick_name) + " " + getString(R.string.asc));
                } else {
                    Collections.sort(adapter.getItems(), new UserFrequencyAdapter.NameDescComparator());
                    sortMode = 11;
                    showToast(getString(R.string.nick_name) + " " + getString(R.string.desc));
                }
                // Redraws the rows after sorting and scrolls to the top so the new first item is
                // in view.
                adapter.notifyDataSetChanged();
                binding.recyclerView.getLayoutManager().scrollToPosition(0);
            }
        });

        binding.sortByDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From any mode other than 21, a date tap sorts with LastDateComparator and sets
                // 21; a second tap switches to the descending comparator (20), and a third returns
                // to 21.
                if (sortMode != 21) {
                    Collections.sort(adapter.getItems(), new UserFrequencyAdapter.LastDateComparator());
                    sortMode = 21;
                    showToast(getString(R.string.date) + " " + getString(R.string.sort_past));
                } else {
                    Collections.sort(adapter.getItems(), new UserFrequencyAdapter.LastDateDescComparator());
                    sortMode = 20;
                    showToast(getString(R.string.date) + " " + getString(R.string.sort_recently));
                }
                adapter.notifyDataSetChanged();
                binding.recyclerView.getLayoutManager().scrollToPosition(0);

            }
        });

        // The recycler view is set up last, so the adapter exists before loadUsers runs.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new UserFrequencyAdapter(getContext());

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped log's nickname is passed as the NICK_NAME extra to open that user's
                // screen.
                ChatLog log = adapter.getItem(position);

                Intent intent = new Intent(getContext(), AnalysisViewPerUserActivity.class);
                intent.putExtra("NICK_NAME", log.getNick());
                startActivity(intent);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }


    private void loadUsers() {
        // The logs are copied into a new list, so sorting here does not reorder the list held by
        // the analysis result.
        ArrayList<ChatLog> items = new ArrayList<>();
        items.addAll(MyApplication.getAnalysisResult().getChatLogs());

        // The initial name sort matches the starting sortMode of 10.
        Collections.sort(items, new UserFrequencyAdapter.NameComparator());
        adapter.setItems(items);
        updateCount(adapter.getItemCount());
    }

    private void applyFilter() {
        // The filter text is read from the input on each call, and the item count afterwards is
        // the number shown.
        adapter.filter(binding.keywordInput.getText().toString());
        adapter.notifyDataSetChanged();
        updateCount(adapter.getItemCount());
    }

    private void updateCount(int count) {
        // Shows the count followed by the unit_user string, so 5 becomes "5" plus that unit.
        binding.userCountText.setText(count + getString(R.string.unit_user));
    }
}
