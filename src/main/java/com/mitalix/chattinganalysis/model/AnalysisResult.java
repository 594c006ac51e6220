/*
 * Holds the outcome of a chat analysis: export and locale types, room name, dates and range flag,
 * all messages, word, keyword, hourly and weekday tallies, and per-participant ChatLog entries.
 * Getters create a missing collection, an empty string or a seven-slot weekday array on first
 * access, so none of them returns null. The count methods increment tallies in place. Instances
 * can pass through a Parcel, but writeToParcel writes only the scalar and string fields, so a
 * rebuilt copy starts with empty messages, tallies and chat logs.
 */
package com.mitalix.chattinganalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnalysisResult implements Parcelable {

    // Model Field
    private int exportType;
    private int localeType;
    private String elapsedTime;
    private String roomName;

    private String savedDate;
    private String fromDate;
    private boolean rangeChosen;

    private ArrayList<ChatMessage> messages;
    private Map<String, Integer> wordCounts;
    private Map<String, Integer> keywordCounts;
    private Map<Integer, Integer> hourCounts;
    /**
     * Seven slots, indexed by the weekday value passed to countWeekday.
     */
    private int[] weekdayCounts;

    /**
     * Per-participant logs, each with its own messages and tallies.
     */
    private ArrayList<ChatLog> chatLogs;
    private String toDate;

    public AnalysisResult() { }

    // Parcel 생성자
    protected AnalysisResult(Parcel in) {
        // Reads in exactly the order writeToParcel writes, and the two must stay in step.
        exportType = in.readInt();
        localeType = in.readInt();
        elapsedTime = in.readString();
        roomName = in.readString();
        savedDate = in.readString();
        fromDate = in.readString();
        // rangeChosen travels as a byte of 1 or 0.
        rangeChosen = in.readByte() != 0;
        toDate = in.readString();
    }

    // Parcel 속성 순서와 일치
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes metadata only. The message list, the maps, the weekday array and the chat logs
        // are not written.
        dest.writeInt(exportType);
        dest.writeInt(localeType);
        dest.writeString(elapsedTime);
        dest.writeString(roomName);
        dest.writeString(savedDate);
        dest.writeString(fromDate);
        dest.writeByte((byte) (rangeChosen ? 1 : 0));
        // toDate comes after the flag byte on both sides. Moving it on one side only shifts every
        // later read.
        dest.writeString(toDate);
    }

    // Accessors
    public int getExportType() { return exportType; }

    public void setExportType(int exportType) { this.exportType = exportType; }

    public int getLocaleType() { return localeType; }

    public void setLocaleType(int localeType) { this.localeType = localeType; }

    /**
     * A null value is replaced with an empty string and stored, so this and later calls return "".
     */
    public String getElapsedTime() {
        if (elapsedTime == null) elapsedTime = "";
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) { this.elapsedTime = elapsedTime; }

    public String getRoomName() {
        if (roomName == null) roomName = "";
        return roomName;
    }

    public void setRoomName(String roomName) { this.roomName = roomName; }

    public String getSavedDate() {
        if (savedDate == null) savedDate = "";
        return savedDate;
    }

    public void setSavedDate(String savedDate) { this.savedDate = savedDate; }

    public String getFromDate() {
        if (fromDate == null) fromDate = "";
        return fromDate;
    }

    public void setFromDate(String fromDate) { this.fromDate = fromDate; }

    public boolean isRangeChosen() { return rangeChosen; }

    public void setRangeChosen(boolean rangeChosen) { this.rangeChosen = rangeChosen; }

    public String getToDate() {
        if (toDate == null) toDate = "";
        return toDate;
    }

    public void setToDate(String toDate) { this.toDate = toDate; }

    public ArrayList<ChatMessage> getMessages() {
        if (messages == null) messages = new ArrayList<ChatMessage>();
        return messages;
    }

    /**
     * Goes through getMessages so the list exists before the add.
     */
    public void addMessage(ChatMessage message) { getMessages().add(message); }

    public Map<Integer, Integer> getHourCounts() {
        if (hourCounts == null) {
            hourCounts = new HashMap<Integer, Integer>();
        }
        return hourCounts;
    }

    /**
     * Stores the given map as is. If null is passed, the next getKeywordCounts or countKeyword
     * call creates a new empty map.
     */
    public void setKeywordCounts(Map<String, Integer> keywords) { this.keywordCounts = keywords; }

    public Map<String, Integer> getWordCounts() {
        if (wordCounts == null) {
            wordCounts = new HashMap<String, Integer>();
        }
        return wordCounts;
    }

    public void setWordCounts(Map<String, Integer> wordCounts) { this.wordCounts = wordCounts; }

    public Map<String, Integer> getKeywordCounts() {
        if (keywordCounts == null) {
            keywordCounts = new HashMap<String, Integer>();
        }
        return keywordCounts;
    }

    public ArrayList<ChatLog> getChatLogs() {
        if (chatLogs == null) chatLogs = new ArrayList<ChatLog>();
        return chatLogs;
    }

    public int[] getWeekdayCounts() {
        if (weekdayCounts == null) weekdayCounts = new int[7];
        return weekdayCounts;
    }

    /**
     * The first occurrence of an hour stores 1, and later ones add 1. For example, countHour(9)
     * called twice leaves 9 mapped to 2.
     */
    public void countHour(int hour) {
        if (hourCounts == null) hourCounts = new HashMap<Integer, Integer>();
        if (hourCounts.containsKey(hour)) {
            hourCounts.put(hour, hourCounts.get(hour) + 1);
        } else {
            hourCounts.put(hour, 1);
        }
    }

    public void countWeekday(int weekday) {
        if (weekdayCounts == null) weekdayCounts = new int[7];
        // weekday must be 0 to 6. Any other value throws ArrayIndexOutOfBoundsException.
        weekdayCounts[weekday] = weekdayCounts[weekday] + 1;
    }

    /**
     * Same tally pattern as countHour, keyed by the exact word string.
     */
    public void countWord(String word) {
        if (wordCounts == null) wordCounts = new HashMap<String, Integer>();
        if (wordCounts.containsKey(word)) {
            wordCounts.put(word, wordCounts.get(word) + 1);
        } else {
            wordCounts.put(word, 1);
        }
    }

    /**
     * Separate from wordCounts: each call adds to this map only.
     */
    public void countKeyword(String word) {
        if (keywordCounts == null) keywordCounts = new HashMap<String, Integer>();
        if (keywordCounts.containsKey(word)) {
            keywordCounts.put(word, keywordCounts.get(word) + 1);
        } else {
            keywordCounts.put(word, 1);
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AnalysisResult> CREATOR = new Parcelable.Creator<AnalysisResult>() {
        @Override
        public AnalysisResult createFromParcel(Parcel in) {
            return new AnalysisResult(in);
        }

        @Override
        public AnalysisResult[] newArray(int size) {
            return new AnalysisResult[size];
        }
    };
}
