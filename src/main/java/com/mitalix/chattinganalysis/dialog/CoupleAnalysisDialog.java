/*
 * Computes from the stored analysis messages how many conversations each side opened and how
 * quickly each side replies, then fills the summary labels; Share sends the same figures as text
 * through KakaoLink. onCreate wires the two buttons and then runs loadStatistics. That method
 * walks the messages once, keeping a reference message, the previous message and an isFirst flag,
 * and feeds countMessage and addResponseTime into two ChatStatistics objects. shareResult and
 * getPeriodText read the labels and date formats that loadStatistics leaves behind, so they need
 * onCreate to have run.
 */
package com.mitalix.chattinganalysis.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.kakao.network.ErrorResult;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.AnalysisSummaryBaseBinding;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.model.ChatStatistics;
import com.mitalix.chattinganalysis.util.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Two-person summary built from MyApplication.getAnalysisResult(). The author of the first message is
 * treated as "me" and every other author as "you".
 */
public class CoupleAnalysisDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener confirmListener;

    private AnalysisSummaryBaseBinding binding;

    private String myName = "";

    private SimpleDateFormat compactDateFormat;
    private SimpleDateFormat isoDateFormat;

    public CoupleAnalysisDialog(Context context) {
        super(context);
    }

    public CoupleAnalysisDialog setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_couple_analysis, null, false);
        setContentView(binding.getRoot());
        setupButtons();
        loadStatistics();
    }

    private void setupButtons() {
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareResult();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (confirmListener != null)
                    confirmListener.onConfirm();
                dismiss();
            }
        });
    }

    private void loadStatistics() {
        compactDateFormat = new SimpleDateFormat("yyyyMMdd");
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // meStats gathers figures for messages by myName, and youStats gathers them for every
        // other author.
        ChatStatistics meStats = new ChatStatistics();
        ChatStatistics youStats = new ChatStatistics();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Date referenceDate = null, messageDate = null;
        ArrayList<ChatMessage> messages = MyApplication.getAnalysisResult().getMessages();
        // Both start as empty messages. If the empty reference's time doesn't parse, the first
        // message goes to the catch branch and counts as a conversation start.
        ChatMessage previous = new ChatMessage();
        ChatMessage referenceMessage = new ChatMessage();
        boolean isFirst = true;

        // An empty message list fails here, so the result must hold at least one message.
        myName = messages.get(0).getAuthor();

        // A gap of 60 minutes or more starts a new conversation; otherwise a change of author counts as a response
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            try {
                // Message time is parsed as a yyyyMMddHHmm timestamp. diff is whole minutes
                // from the current reference message, e.g. 10:05 to 11:10 gives 65.
                referenceDate = simpleDateFormat.parse(referenceMessage.getTime());
                messageDate = simpleDateFormat.parse(message.getTime());
                long diff = ((messageDate.getTime() - referenceDate.getTime()) / 1000) / 60;
                // A message 60 or more minutes after the reference opens a new conversation: it
                // counts toward its author's starts, resets isFirst and becomes the reference,
                // with no response time recorded.
                if (diff >= 60) {
                    countMessage(meStats, youStats, message);
                    isFirst = true;
                    referenceMessage = message;
                } else {
                    // Consecutive messages by the same author add nothing and leave the reference
                    // in place, so a reply is timed from the first message of the other side's
                    // run; for example, A at 10:00, A at 10:20 and B at 10:30 give B a 30-minute
                    // reply.
                    if (!(previous.getAuthor().equals(message.getAuthor()))) {
                        if (message.getAuthor().equals(myName)) {
                            // With isFirst still true, this is the first reply since the
                            // conversation opened, so it also counts toward the first-response
                            // figures.
                            addResponseTime(isFirst, meStats, diff);
                        } else {
                            addResponseTime(isFirst, youStats, diff);
                        }
                        isFirst = false;
                        referenceMessage = message;
                    }
                }
            } catch (Exception e) {
                // Any exception, not only a parse failure, treats the message as a conversation
                // start, just as the 60-minute branch does.
                countMessage(meStats, youStats, message);
                isFirst = true;
                referenceMessage = message;
            }
            // previous advances on every message, unlike referenceMessage, which moves only on a
            // new conversation or a change of author.
            previous = message;
        }
        AppLogger.info("Me: " + meStats.getMessageCount() + " / " + meStats.getAverageLength() / meStats.getWordCount() + " / " + meStats.getRatio() / meStats.getEmojiCount());
        AppLogger.info("You: " + youStats.getMessageCount() + " / " + youStats.getAverageLength() / youStats.getWordCount() + " / " + youStats.getRatio() / youStats.getEmojiCount());

        // The shares are of conversation starts only; for example, 3 starts by me and 1 by you
        // give 75.00% and 25.00%.
        float allMessageCount = youStats.getMessageCount() + meStats.getMessageCount();
        double youRatio = (float) youStats.getMessageCount() * 100 / allMessageCount;
        double meRatio = (float) meStats.getMessageCount() * 100 / allMessageCount;

        Map<String, Integer> messagesPerAuthor = MyApplication.getAnalysisResult().getWordCounts();
        ArrayList<String> authors = new ArrayList<>(messagesPerAuthor.keySet());                // 보내는 사람 Key값 집합

        // If the first key equals myName, it is shown as my name and the second as yours;
        // otherwise the first is shown as yours and the second as mine. At least two keys are
        // needed, and keys past the second are not shown.
        if (authors.get(0).equals(myName)) {
            binding.tvYourName.setText(authors.get(1));
            binding.tvMyName.setText(authors.get(0));
        } else {
            binding.tvYourName.setText(authors.get(0));
            binding.tvMyName.setText(authors.get(1));
        }
        // Each count line reads as the count, then the unit_count string, then the percentage to
        // two decimals in brackets.
        binding.tvYourFirstMessageCount.setText(youStats.getMessageCount() + getContext().getString(R.string.unit_count) + "(" + String.format("%.2f", youRatio) + "%)");
        binding.tvMyFirstMessageCount.setText(meStats.getMessageCount() + getContext().getString(R.string.unit_count) + "(" + String.format("%.2f", meRatio) + "%)");

        // First-response average is ratio / emojiCount, e.g. first replies of 4 and 10 minutes
        // give 7.00; with no replies it is 0.00.
        binding.tvYourFirstResponseTime.setText(String.format("%.2f", average(youStats.getRatio(), youStats.getEmojiCount())) + getContext().getString(R.string.minute));
        binding.tvMyFirstResponseTime.setText(String.format("%.2f", average(meStats.getRatio(), meStats.getEmojiCount())) + getContext().getString(R.string.minute));

        // Every reply counts here; for example, replies of 4, 10 and 6 minutes give 20 / 3 = 6.67.
        binding.tvYourResponseTime.setText(String.format("%.2f", average(youStats.getAverageLength(), youStats.getWordCount())) + getContext().getString(R.string.minute));
        binding.tvMyResponseTime.setText(String.format("%.2f", average(meStats.getAverageLength(), meStats.getWordCount())) + getContext().getString(R.string.minute));

        // Room figures pool both sides' sums and counts instead of averaging the two averages; for
        // example, me with 10 minutes over 1 reply and you with 20 over 4 give 30 / 5 = 6.00, not
        // 7.50.
        binding.tvRoomFirstResponseTime.setText(String.format("%.2f", average(youStats.getRatio() + meStats.getRatio(), youStats.getEmojiCount() + meStats.getEmojiCount())) + getContext().getString(R.string.minute));
        binding.tvRoomResponseTime.setText(String.format("%.2f", average(youStats.getAverageLength() + meStats.getAverageLength(), youStats.getWordCount() + meStats.getWordCount())) + getContext().getString(R.string.minute));

    }

    /**
     * Minutes per reply; 0 when there was no reply to count.
     */
    private static double average(double minutes, int replies) {
        return replies == 0 ? 0 : minutes / replies;
    }

    /**
     * Called only when a message opens a conversation, so these counts are conversation starts,
     * not all messages.
     */
    private void countMessage(ChatStatistics myStats, ChatStatistics youStats, ChatMessage msg) {
        if (msg.getAuthor().equals(myName))
            myStats.setMessageCount(myStats.getMessageCount() + 1);
        else
            youStats.setMessageCount(youStats.getMessageCount() + 1);
    }

    private void addResponseTime(boolean isFirst, ChatStatistics stats, long diff) {
        // averageLength collects the sum of reply minutes and wordCount the number of replies;
        // when isFirst is set, ratio and emojiCount collect the same two figures for first
        // replies, and average turns each pair into minutes per reply.
        stats.setAverageLength(stats.getAverageLength()+diff);
        stats.setWordCount(stats.getWordCount()+1);
        if(isFirst){
            stats.setRatio(stats.getRatio()+diff);
            stats.setEmojiCount(stats.getEmojiCount()+1);
        }
    }

    private void shareResult() {
        // The share text is built from the room name, a heading, the period and the label texts
        // that loadStatistics has already set.
        String result = MyApplication.getAnalysisResult().getRoomName() + "\n" +
                getContext().getString(R.string.one_to_one_conversation_analysis_results) + "\n" +
                getPeriodText() + "\n\n";
        // If any lookup in this block throws, the text built so far is still sent.
        try {
            result += "☞" + getContext().getString(R.string.number_of_first_message) + "\n";
            result += binding.tvMyName.getText().toString() + ": " + binding.tvMyFirstMessageCount.getText().toString() + "\n";
            result += binding.tvYourName.getText().toString() + ": " + binding.tvYourFirstMessageCount.getText().toString() + "\n";

            result += "☞" + getContext().getString(R.string.avg_response_time_of_first_message) + "\n";
            result += binding.tvMyName.getText().toString() + ": " + binding.tvMyFirstResponseTime.getText().toString() + "\n";
            result += binding.tvYourName.getText().toString() + ": " + binding.tvYourFirstResponseTime.getText().toString() + "\n";

            result += "☞" + getContext().getString(R.string.avg_response_time_of_message) + "\n";
            result += binding.tvMyName.getText().toString() + ": " + binding.tvMyResponseTime.getText().toString() + "\n";
            result += binding.tvYourName.getText().toString() + ": " + binding.tvYourResponseTime.getText().toString() + "\n";

            result += "☞" + getContext().getString(R.string.room_avg_response_time_of_first_message) + ": " + binding.tvRoomFirstResponseTime.getText().toString() + "\n";
            result += "☞" + getContext().getString(R.string.room_avg_response_time_of_message) + ": " + binding.tvRoomResponseTime.getText().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text template carries an empty LinkObject, and the outcome of the send arrives in
        // the callback below as a toast.
        com.kakao.message.template.TextTemplate template = com.kakao.message.template.TextTemplate.newBuilder(result, com.kakao.message.template.LinkObject.newBuilder().build()).build();
        com.kakao.kakaolink.v2.KakaoLinkService.getInstance().sendDefault(getContext(), template, new com.kakao.network.callback.ResponseCallback<com.kakao.kakaolink.v2.KakaoLinkResponse>() {
                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        Toast.makeText(getContext(), "fail:" + errorResult, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(com.kakao.kakaolink.v2.KakaoLinkResponse response) {
                        Toast.makeText(getContext(), getContext().getString(R.string.kakao_share_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * "from" is parsed from getFromDate and "to" from getToDate, both as yyyyMMdd. A value that
     * doesn't parse shows R.string.all. The formats are created in loadStatistics, so this needs
     * onCreate to have run.
     */
    public String getPeriodText() {
        String from;
        try {
            from = isoDateFormat.format(compactDateFormat.parse(MyApplication.getAnalysisResult().getFromDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            from = getContext().getString(R.string.all);
        }

        String to;
        try {
            to = isoDateFormat.format(compactDateFormat.parse(MyApplication.getAnalysisResult().getToDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            to = getContext().getString(R.string.all);
        }

        // Example: an unparseable start date and a valid end date give the all string, then ~,
        // then the end date as yyyy-MM-dd.
        return from + "~" + to;
    }
}
