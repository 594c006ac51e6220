/*
 * Keeps the per-author message groups of an AnalysisResult sorted by nick and searches them by
 * binary search. insertMessage either adds the message and its weekday count to the group whose
 * nick equals the author, or has insertIntoGroup create a new group at the position that keeps the
 * list ordered. findGroup relies on the same ordering to look up a nick. findMatchingPrefix
 * separately reports which media or system label from a LocaleConfig a message starts with.
 */
package com.mitalix.chattinganalysis.util;

import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.model.LocaleConfig;

import java.util.ArrayList;

public class ChatIndex {
    /**
     * Labels are tried in array order and the first match wins. An empty result means no label
     * matched.
     */
    public static String findMatchingPrefix(LocaleConfig localeConfig, String message) {
        for (int i = 0; i < localeConfig.getMediaLabels().length; i++){
            if (message.startsWith(localeConfig.getMediaLabels()[i])){
                return localeConfig.getMediaLabels()[i];
            }
        }
        return "";
    }

    public static void insertMessage(AnalysisResult analysisResult, ChatMessage chatMessage, int dayOfWeek) {
        ArrayList<ChatLog> nickGroups = analysisResult.getChatLogs();

        int lo = 0;
        if (nickGroups.size() > 0) {
            int hi = nickGroups.size() - 1;
            int mi;
            int cmp;

            do {
                mi = (lo + hi) / 2;
                ChatLog chatGroup = nickGroups.get(mi);
                cmp = chatGroup.getNick().compareTo(chatMessage.getAuthor());
                if (cmp < 0) {
                    lo = mi + 1;
                } else if (cmp > 0) {
                    hi = mi - 1;
                } else {
                    // 기존 그룹에 메시지 추가
                    chatGroup.addMessage(chatMessage);

                    // 요일별 채팅 카운트
                    chatGroup.countWeekday(dayOfWeek);

                    // 빠르게 결과 반환
                    return;
                }
            } while (lo <= hi);

            // When the loop ends without a match, mi is the last index probed. The new group goes
            // after mi if that nick sorts before the author, otherwise at mi. With nicks [A, C]
            // and author B, the probes are 0 and then 1; C sorts after B, so B is inserted at 1.
            int insertAt = mi;
            if (cmp < 0) insertAt++;

            insertIntoGroup(nickGroups, insertAt, chatMessage, dayOfWeek);
        } else {
            insertIntoGroup(nickGroups, 0, chatMessage, dayOfWeek);
        }
    }

    public static void insertIntoGroup(ArrayList<ChatLog> nickGroups, int insertAt, ChatMessage chatMessage, int dayOfWeek) {
        ChatLog chatGroup = new ChatLog();
        chatGroup.setNick(chatMessage.getAuthor());
        chatGroup.getMessages().add(chatMessage);

        // 요일별 채팅 카운트
        chatGroup.countWeekday(dayOfWeek);

        // Either branch places the group at insertAt, which keeps the nick order that both binary
        // searches depend on.
        if (nickGroups.size() == insertAt) {
            nickGroups.add(chatGroup);
        } else {
            nickGroups.add(insertAt, chatGroup);
        }
    }

    public static ChatLog findGroup(AnalysisResult analysisResult, String nick) {
        try {
            ArrayList<ChatLog> nickGroups = analysisResult.getChatLogs();

            // An empty list gives hi = -1, and get(0) then throws. The catch turns that, like any
            // other failure, into null, the same result as a nick that is not found.
            int lo = 0;
            int hi = nickGroups.size() - 1;

            do {
                int mi = (lo + hi) / 2;
                ChatLog group = nickGroups.get(mi);
                int cmp = group.getNick().compareTo(nick);
                if (cmp < 0) {
                    lo = mi + 1;
                } else if (cmp > 0) {
                    hi = mi - 1;
                } else {
                    return group;
                }
            } while (lo <= hi);
        } catch (Exception ignore) { }

        return null;
    }
}
