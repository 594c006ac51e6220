/*
 * A plain holder for message statistics (message count, average length, word count, ratio and
 * emoji count) with only getters and setters, so each value is whatever the caller last set.
 */
package com.mitalix.chattinganalysis.model;

public class ChatStatistics {

    // Model Field
    private int messageCount;
    private double averageLength;
    private int wordCount;
    /**
     * Stored exactly as given. No range is enforced here.
     */
    private double ratio;
    private int emojiCount;

    // Accessors
    public int getMessageCount() { return messageCount; }

    public void setMessageCount(int messageCount) { this.messageCount = messageCount; }

    public double getAverageLength() { return averageLength; }

    public void setAverageLength(double averageLength) { this.averageLength = averageLength; }

    public int getWordCount() { return wordCount; }

    public void setWordCount(int wordCount) { this.wordCount = wordCount; }

    public double getRatio() { return ratio; }

    public void setRatio(double ratio) { this.ratio = ratio; }

    public int getEmojiCount() { return emojiCount; }

    public void setEmojiCount(int emojiCount) { this.emojiCount = emojiCount; }

}
