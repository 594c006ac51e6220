/*
 * Lists the selected chat partner's messages and lets the user filter them by keyword. When the
 * activity is created, setupListeners wires the search box and the scroll buttons and builds the
 * list through setupMessageList. loadMessages then fills the list with up to the 10,000 newest
 * messages in chronological order. The initial load and each search both look up the same ChatLog
 * through ChatIndex.findGroup with the activity's static nickName, replace the adapter items,
 * update the count text and scroll to the last item. Tapping a message opens a ChattingListDialog
 * for its type and author.
 */
package com.mitalix.chattinganalysis.fragment.analysis2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.MessageAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisPerUserViewMessageBinding;
import com.mitalix.chattinganalysis.dialog.ChattingListDialog;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.AppLogger;
import com.mitalix.chattinganalysis.util.ChatIndex;

import java.util.ArrayList;
import java.util.Collections;

public class MessageFragment extends BaseFragment {

    private FragmentAnalysisPerUserViewMessageBinding binding;
    private MessageAdapter messageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analysis_per_user_view_message, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = FragmentAnalysisPerUserViewMessageBinding.bind(getView());

        // setupListeners must run first: it creates messageAdapter inside setupMessageList, and
        // loadMessages then fills that adapter.
        setupListeners();
        loadMessages();
    }

    private void setupListeners(){
        binding.keywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action runs the filter, but the listener returns true for every
                // action, so the event is consumed either way.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = binding.keywordEditText.getText().toString();

                    // Rejects exactly one character. An empty keyword passes, and because every
                    // string contains the empty string, it matches all messages.
                    if(keyword.length() <= 1 && keyword.length() > 0){
                        binding.messageCountText.setText("0"+getString(R.string.unit_count));
                        showToast("검색할 키워드를 2자 이상 입력해주세요");
                        showEmptyMessage("검색할 키워드를 2자 이상 입력해주세요");
                        return true;
                    }

                    ArrayList<ChatMessage> searchedList = new ArrayList<>();
                    ChatLog chatLog = ChatIndex.findGroup(MyApplication.getAnalysisResult(), AnalysisViewPerUserActivity.nickName);

                    // Matching is a case-sensitive substring test on each message's content, and
                    // matches keep the log's message order.
                    for(int i =0; i < chatLog.getMessages().size(); i ++){
                        ChatMessage msg = chatLog.getMessages().get(i);
                        if(msg.getContent().contains(keyword)){
                            searchedList.add(msg);
                        }
                    }
                    messageAdapter.setItems(searchedList);

                    // A successful search must show the list again, because an earlier
                    // showEmptyMessage may have hidden it.
                    if(searchedList.size() > 0){
                        binding.noticeText.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        showToast("검색결과가 존재하지 않습니다.");
                        showEmptyMessage("검색결과가 존재하지 않습니다.");
                    }

                    binding.messageCountText.setText(AndroidUtil.formatNumber(searchedList.size())+"건");

                    // Scrolls to the last match, matching where the initial load leaves the list.
                    binding.recyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
                }
                return true;
            }
        });

        // The scroll buttons start hidden. The scroll listener in setupMessageList shows them
        // while the list moves.
        binding.scrollButtonLayout.setVisibility(View.GONE);


        binding.scrollToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.getLayoutManager().scrollToPosition(0);
            }
        });

        binding.scrollToBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });

        // Creates messageAdapter, which the search listener and the scroll buttons use when they
        // fire.
        setupMessageList();
        binding.noticeText.setVisibility(View.GONE);
    }

    private void setupMessageList() {
        messageAdapter = new MessageAdapter(getContext());
        messageAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // The item is cast to ChatMessage. Any exception from the lookup, the cast or the
                // dialog is logged, and the tap is ignored.
                try {
                    final ChatMessage message = (ChatMessage) messageAdapter.getItem(position);
                    new ChattingListDialog(getContext(), message.getType(), message.getAuthor()).show();
                } catch (Exception ex) {
                    AppLogger.info(ex.toString());
                }
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The buttons are visible only while the list is dragging or settling.
                binding.scrollButtonLayout.setVisibility(newState==RecyclerView.SCROLL_STATE_IDLE ? View.GONE : View.VISIBLE);

                AppLogger.info("Scroll Change:"+newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                AppLogger.info("Scrolled: ");
            }
        });
        binding.recyclerView.setAdapter(messageAdapter);
    }

    /**
     * Delegates to loadRecentMessages for the initial fill.
     */
    private void loadMessages(){
        loadRecentMessages();
    }


    private void loadRecentMessages() {
        ChatLog chatLog = ChatIndex.findGroup(MyApplication.getAnalysisResult(), AnalysisViewPerUserActivity.nickName);
        int messageCount = chatLog.getMessages().size();
        ArrayList<ChatMessage> viewMessages = new ArrayList<>();

        // At most 10,000 messages are taken, starting from the newest.
        int loadCount = 10000;
        int startNum = 0;

        // collect from the newest message backwards until the list runs out
        try {
            // With 3 messages, i = 0, 1, 2 read indices 2, 1, 0. At i = 3 the index is -1, get
            // throws, and the empty catch ends the loop with 3 collected.
            for(int i=startNum; i<loadCount; i++){
                viewMessages.add(chatLog.getMessages().get(messageCount-i-1));
            }
        }catch (Exception ex) {
        }
        // Messages are collected newest-first, so reversing them restores oldest-first, the log's
        // own order.
        Collections.reverse(viewMessages);
        binding.messageCountText.setText(AndroidUtil.formatNumber(viewMessages.size())+"건");
        messageAdapter.setItems(viewMessages);
        binding.recyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Swaps the list for a notice. A later search with results restores the list.
     */
    private void showEmptyMessage(String message){
        binding.noticeText.setText(message);
        binding.noticeText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
