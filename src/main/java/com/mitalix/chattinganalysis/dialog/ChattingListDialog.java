/*
 * Shows a window of chat messages from the stored analysis result around one selected message,
 * scrolled so that message is in view. onCreate inflates the list layout, builds a MessageAdapter
 * with the user name set as its filter name, and fills it with a copy of the messages around
 * centerIndex.
 */
package com.mitalix.chattinganalysis.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.MessageAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.RecyclerBaseBinding;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.util.AppLogger;

import java.util.ArrayList;

public class ChattingListDialog extends AlertDialog {

    private RecyclerBaseBinding binding;
    private MessageAdapter adapter;
    private int centerIndex;
    private String userName = "";

    /**
     * centerIndex counts from one here, because the selected message sits at list index
     * centerIndex - 1.
     */
    public ChattingListDialog(Context context, int centerIndex, String userName) {
        super(context);
        this.centerIndex = centerIndex;
        this.userName = userName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chatting_list, null, false);
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews(){
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        adapter = new MessageAdapter(getContext());
        adapter.setFilterName(userName);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);

        showMessagesAround();
    }

    // Shows up to 50 messages on each side of the selected one and scrolls to it
    private void showMessagesAround(){
        AnalysisResult result = MyApplication.getAnalysisResult();
        int showPosition = 50;
        // Example: centerIndex 100 gives items 49 to 149 with position 50 on screen. The end index
        // is exclusive, so it is one past the 50th item after the centre.
        int startId = centerIndex - 1 - 50;
        int endId = centerIndex + 50;
        // Near the top, the window starts at 0 and the selected message keeps its own index; for
        // example, centerIndex 20 gives startId 0 and showPosition 19.
        if(startId < 0) {
            startId = 0;
            showPosition = (centerIndex - 1);
        }
        // Near the end, the window is cut at the list size, so fewer than 50 messages follow the
        // selected one.
        if(endId >= result.getMessages().size())
            endId = result.getMessages().size();

        ArrayList<ChatMessage> subList = new ArrayList<>();
        // subList is a view of the result's list; addAll copies its elements so the adapter holds
        // a list of its own.
        subList.addAll(result.getMessages().subList(startId,endId));
        adapter.setItems(subList);
        binding.recyclerView.scrollToPosition(showPosition);
        AppLogger.info("startId:" + startId);
        AppLogger.info("endId:" + endId);
        AppLogger.info("showPosition:" + showPosition);
    }
}
