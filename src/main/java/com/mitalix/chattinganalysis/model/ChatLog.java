/*
 * A per-participant slice of an analysis: a nickname, that participant's messages, and word, hour
 * and weekday tallies. As in AnalysisResult, each getter creates a missing value on first access
 * and each count method adds one to a tally. The class has no Parcel support.
 */
package com.mitalix.chattinganalysis.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatLog {

    // Model Field
    private String nick;
    private ArrayList<ChatMessage> messages;
    private Map<String, Integer> wordCounts;
    private Map<Integer, Integer> hourCounts;
    private int[] weekdayCounts;

    // Accessors
    public String getNick() {
        if (nick == null) nick = "";
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public ArrayList<ChatMessage> getMessages() {
        if (messages == null) messages = new ArrayList<ChatMessage>();
        return messages;
    }

    public void addMessage(ChatMessage message) {
        getMessages().add(message);
    }

    public Map<String, Integer> getWordCounts() {
        if (wordCounts == null) {
            wordCounts = new HashMap<String, Integer>();
        }
        return wordCounts;
    }

    /**
     * Replaces the whole tally with the given map. If null is passed, the next getWordCounts or
     * countWord call creates an empty map.
     */
    public void setWordCounts(Map<String, Integer> wordCounts) { this.wordCounts = wordCounts; }

    /**
     * The first sight of a word stores 1, and repeats add 1, so "hi" counted three times maps to
     * 3. KeywordFragment reads this map for its chart and list.
     */
    public void countWord(String word) {
        if (wordCounts == null) wordCounts = new HashMap<String, Integer>();
        if (wordCounts.containsKey(word)) {
            wordCounts.put(word, wordCounts.get(word) + 1);
        } else {
            wordCounts.put(word, 1);
        }
    }

    public Map<Integer, Integer> getHourCounts() {
        if (hourCounts == null) {
            hourCounts = new HashMap<Integer, Integer>();
        }
        return hourCounts;
    }

    public void countHour(int hour) {
        if (hourCounts == null) {
            hourCounts = new HashMap<Integer, Integer>();
        }
        if (hourCounts.containsKey(hour)) {
            hourCounts.put(hour, hourCounts.get(hour) + 1);
        } else {
            hourCounts.put(hour, 1);
        }
    }

    public int[] getWeekdayCounts() {
        if (weekdayCounts == null) weekdayCounts = new int[7];
        return weekdayCounts;
    }

    /**
     * weekday must lie in 0..6, the bounds of the seven-slot array, or the increment throws.
     */
    public void countWeekday(int weekday) {
        if (weekdayCounts == null) weekdayCounts = new int[7];
        weekdayCounts[weekday] = weekdayCounts[weekday] + 1;
    }
}
