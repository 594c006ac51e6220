/*
 * Holds one parsed chat line: an integer type, the author, the content and the time text. The
 * string fields start as empty strings, and each string getter replaces a null left by its setter
 * with "" before returning, so callers never get null from a getter.
 */
package com.mitalix.chattinganalysis.model;

public class ChatMessage {
    private int type = 0;               // 메시지 타입
    private String author = "";         // 작성자
    private String content = "";        // 메시지 내용
    private String time = "";           // 시간

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getAuthor() {
        if (this.author == null) this.author = "";

        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        if (this.content == null) this.content = "";

        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        if (this.time == null) this.time = "";

        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
